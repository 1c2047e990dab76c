/*
 * Shows one of two popup dialogs chosen by type. Type 0 is an image box with a close icon and an
 * optional ad tag; type 1 is a rating prompt with praise, later and complaint options. The
 * constructor stores the settings and loads an enter animation. onCreate inflates the matching
 * layout and wires clicks to onClick, and onStart plays the animation on the window's content
 * container each time the dialog starts. Box clicks are reported through BoxListener, while the
 * rating actions open the store or the service chat directly.
 */
package com.rendalor.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import image.ImageLoader;
import app.util3.CommentPrompt;
import app.util.CustomServiceManager;
import ui.toast.ToastUtils;

public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    private SimpleDraweeView boxImage;
    private ImageView closeView;
    private TextView complaintView, laterView, favorableView;
    private ImageView adTagView;
    private final BoxListener listener;
    private final String imageUrl;
    /**
     * Must be set before the first show, because onCreate reads it only once; type 0 loads it when
     * the file exists.
     */
    public File imageFile;
    private View contentView;
    private final AnimationSet enterAnimation;
    /**
     * 0 or 1 picks the layout; any other value inflates nothing.
     */
    public int type = 0;
    private final boolean showAd;

    public SweetAlertDialog(Context context, int type, BoxListener listener, boolean showAd) {
        this(context, type, listener, null, showAd);
    }


    /**
     * Starts cancelable without outside-touch cancel, and onCreate overrides both per type. The
     * cast requires the anim resource's root to be a set.
     */
    public SweetAlertDialog(Context context, int type, BoxListener listener, String imageUrl, boolean showAd) {
        super(context, R.style.cn_yoga_sweert_alert_dialog_style);
        this.showAd = showAd;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.imageUrl = imageUrl;
        this.type = type;
        this.listener = listener;
        enterAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_scale_1);
    }

    /**
     * Returns without effect when onCreate found no content view; any animation error is only
     * logged.
     */
    private void playEnterAnimation() {
        try {
            if (contentView == null)
                return;
            if (enterAnimation == null)
                return;
            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(enterAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        playEnterAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Takes the window's content container, which setContentView fills, so the animation
            // moves the whole dialog body.
            View rootView = getWindow().getDecorView();
            if (rootView == null) {
                return;
            }
            this.contentView = rootView.findViewById(android.R.id.content);
            if (this.contentView == null) {
                return;
            }
            switch (type) {
                case 0://弹层
                    setContentView(R.layout.dialog_sweet_alert);
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    boxImage = (SimpleDraweeView) findViewById(R.id.sdv_box);
                    closeView = (ImageView) findViewById(R.id.iv_box_close);
                    adTagView = (ImageView) findViewById(R.id.iv_tuiguang);
                    adTagView.setVisibility(showAd ? View.VISIBLE : View.GONE);
                    // A file and a URL can both be set; the URL load is requested second.
                    if (imageFile != null && imageFile.exists()) {
                        ImageLoader.loadFile(boxImage, imageFile);
                    }
                    if (imageUrl != null)
                        ImageLoader.loadUrl(boxImage, imageUrl);
                    boxImage.setOnClickListener(this);
                    closeView.setOnClickListener(this);
                    // Only the type 0 layout reports dismissal to BoxListener.
                    SweetAlertDialog.this.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (listener == null) return;
                            listener.onDismiss();
                        }
                    });
                    break;
                case 1://评论
                    setContentView(R.layout.dialog_favorable_comment);
                    // The rating prompt can be cancelled by back press or an outside touch.
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    complaintView = (TextView) findViewById(R.id.tv_make_complaints);
                    laterView = (TextView) findViewById(R.id.tv_later_comment);
                    favorableView = (TextView) findViewById(R.id.tv_favorable_comment);
                    complaintView.setOnClickListener(this);
                    laterView.setOnClickListener(this);
                    favorableView.setOnClickListener(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged, and setup stops at the failing step.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Box and close clicks notify the listener before dismissing; the rating buttons call
        // helpers that dismiss on their own.
        switch (v.getId()) {
            case R.id.sdv_box:
                if (listener != null) {
                    listener.onBoxClick();
                }
                dismiss();
                break;
            case R.id.iv_box_close:
                if (listener != null) {
                    listener.onCloseClick();
                }
                dismiss();
                break;
            case R.id.tv_favorable_comment:
                favorableComment();
                break;
            case R.id.tv_later_comment:
                laterComment();
                break;
            case R.id.tv_make_complaints:
                makeComplaints();
                break;
            default:
                break;
        }
    }

    /**
     * 给好评
     */
    private void favorableComment() {
        // Opens the store details page through a market URI, and NEW_TASK lets the start work from
        // a non-activity context. The click is recorded only if startActivity did not throw; when
        // no store app handles the URI, a toast is shown instead. Dismisses either way.
        try {
            Uri uri = Uri.parse("market://details?id=com.rendalor.cn.lite");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            CommentPrompt.markCommentClicked();
        } catch (Exception e) {
            ToastUtils.showToastRes(R.string.favarable_no_market_str);
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 以后再说
     */
    private void laterComment() {
        dismiss();
    }

    /**
     * 我要投诉
     */
    private void makeComplaints() {
        // Passes submitComplaint as the callback and dismisses right away, without waiting for it.
        CustomServiceManager.getInstance().openChatErrorOnly(getContext(), 5, this::submitComplaint);
        dismiss();
    }

    /**
     * Ignores the given error and opens the default chat with the same 5 argument.
     */
    private void submitComplaint(Throwable e) throws Exception {
        CustomServiceManager.getInstance().openDefaultChat(getContext(), 5, null);
    }

    /**
     * Only type 0 dialogs call these methods.
     */
    public interface BoxListener {

        void onCloseClick();

        void onBoxClick();

        void onDismiss();
    }
}
