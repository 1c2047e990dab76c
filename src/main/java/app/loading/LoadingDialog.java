/*
 * Shows a themed dialog whose layout holds a loading indicator; show and dismiss start and stop
 * the indicator around the dialog calls and print any exception rather than throw it.
 */
package app.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {
    public final Context context;
    /**
     * Null until onCreate has run, and still null if the layout lacks av_dialog_loading, hence the
     * null checks in show and dismiss.
     */
    public AVLoadingIndicatorView loadingIndicator;

    public LoadingDialog(Context context) {
        super(context,R.style.style_yoga_loading_dialog);
        this.context=context;
    }


    @Override
    public void dismiss() {
        try {
            if(loadingIndicator!=null){
                loadingIndicator.setVisibility(View.GONE);
                loadingIndicator.hide();
            }
            // The indicator is hidden before the window goes away; if hiding throws, super.dismiss
            // is skipped and the dialog stays up.
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since its findViewById searches only the
        // content set here.
        setContentView(R.layout.dialog_yoga_loading);
        initViews();
        initListeners();
        initData();
    }

    /**
     * super.show() must come first, because the first call runs onCreate, which sets
     * loadingIndicator. A dialog that is already showing is left alone, so show() is not called
     * again.
     */
    @Override
    public void show() {
        try {
            if(!super.isShowing()){
                super.show();
                if(loadingIndicator!=null){
                    loadingIndicator.setVisibility(View.VISIBLE);
                    loadingIndicator.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void initListeners() {

    }

    public final void initData() {

    }

    public final void initViews() {

        loadingIndicator=findViewById(R.id.av_dialog_loading);
    }
}
