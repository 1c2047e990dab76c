/*
 * Hosts a customer-service chat screen that embeds the Unicorn SDK's ServiceMessageFragment.
 * onCreate reads the service type, title and an optional CustomBean from the intent, then initView
 * picks a toolbar subtitle and, when the SDK is initialised, builds a ConsultSource from the bean.
 * It places the resulting fragment in the fl_container layout slot and passes rightContainer to
 * the SDK.
 */
package com.rendalor.h2.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.CustomBean;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.widget.Toolbar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

/**
 * 客服中心
 */
public class YxmCustomServiceActivity extends BasicActivity {

    public Toolbar toolbar;

    public LinearLayout rightContainer;

    /**
     * Optional routing settings from the intent. When null, the ConsultSource carries only the
     * title.
     */
    public CustomBean customBean;

    /**
     * Starts at 5 and is overwritten from the "type" extra, which also defaults to 5. Type 5 falls
     * into the default case of the title switch.
     */
    public int serviceType=5;

    public String title;

    public static Intent newIntent(Context context, int type, String title,CustomBean bean) {
        Intent intent = new Intent(context, YxmCustomServiceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        intent.putExtra("title", title);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_yxm_custom_service);
        findViews();
        Intent intent = getIntent();
        // With no intent, initView never runs, so the toolbar subtitle stays unset and no chat
        // fragment is added.
        if(intent==null) return;
        serviceType = intent.getIntExtra("type",5);
        customBean = (CustomBean) intent.getSerializableExtra("bean");
        title = intent.getStringExtra("title");
        initView();
    }

    public final void findViews(){
        toolbar = findViewById(R.id.toolbar);
        rightContainer = findViewById(R.id.ll_right);
    }

    public final void initView(){
        String titleStr="";
        // An explicit title always wins. Otherwise type 2, 3 or 6 selects its own string resource,
        // and any other type, including 5, uses the general chat title.
        if (TextUtils.isEmpty(title)){
            switch (serviceType){
                case 2:
                    titleStr = getString(R.string.o2_custom_service_underline_title);
                    break;
                case 3:
                    titleStr = getString(R.string.o2_custom_service_title);
                    break;
                case 6:
                    titleStr = getString(R.string.city_wide_studio_title);
                    break;
                default:
                    titleStr = getString(R.string.yxm_chat_title);
                    break;
            }
        }else {
            titleStr = title;
        }
        toolbar.setSubtitle(titleStr);
        // If the SDK is not initialised, only the subtitle is set and the container stays empty.
        if (Unicorn.isInit()){
            ConsultSource source = new ConsultSource("",titleStr,"");
            if (customBean!=null) {
                // Copies every routing and VIP-staff field from the bean into the source. The
                // product detail carries the screen title and is marked to be sent every time,
                // including to the robot.
                source.groupId = customBean.group_id;
                source.staffId = customBean.staff_id;
                source.robotFirst = customBean.robot_first;
                source.robotId = customBean.robot_id;
                source.faqGroupId = customBean.faq_group_id;
                source.vipStaffid = customBean.vip_staff_id;
                source.prompt = customBean.prompt;
                source.vipStaffName = customBean.vip_staff_name;
                source.VIPStaffAvatarUrl = customBean.vip_staff_avatar_url;
                source.vipStaffWelcomeMsg = customBean.vip_staff_welcome_msg;
                source.isSendProductonRobot = true;
                source.productDetail = new ProductDetail.Builder()
                        .setTitle(titleStr).setAlwaysSend(true).build();
            }
            // rightContainer is passed to the SDK together with the source, so the fragment can
            // use the toolbar's right-hand area.
            ServiceMessageFragment fragment = Unicorn.newServiceFragment("", source, rightContainer);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fl_container, fragment);
            try {
                // Commits even after the state has been saved, so a late onCreate does not throw
                // IllegalStateException. Any other exception is only printed.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
