/*
 * Hosts a collection screen. onCreate inflates the view binding, runs initData to set up the
 * shared MyCollectViewModel and the header buttons, and then places a MyPracticeFragment in the
 * fragment container. The view model receives three things: the tab position from the launching
 * intent, a locally cached recently-practised record for the logged-in user, and a request to
 * refresh that record. Errors from the view model's exception LiveData are shown as toasts. The
 * "more" button opens a one-item action sheet whose selection can launch ManageCollectActivity
 * with the view model's current collect data.
 */
package com.rendalor.cn.module.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ActivityCollectBinding;
import com.rendalor.cn.module.my.viewmodel.MyCollectEntity;
import com.rendalor.cn.module.my.viewmodel.MyCollectViewModel;
import com.rendalor.cn.widget.dialog.ActionSheetDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.RecentlyPracticeBean;
import com.rendalor.h2.ui.practice.holder.RecentlyPracticeViewHolderV9;
import com.rendalor.http.exception.ResponseException;
import com.rendalor.kotlin.extensions.ActivityKt;

import app.util3.DataStoreHelper;

import app.util.UserManager;

import ui.toast.ToastUtils;

import click.ClickBinder;

public class MyCollectActivity extends BasicActivity {

    public ActivityCollectBinding binding;
    public MyCollectViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyCollectActivity.class);
    }

    /**
     * Stores the type under "select_type", which initData reads back; an intent built by
     * createIntent has no such extra, so the position falls back to -1.
     */
    public static Intent createIntentWithType(Context context, int type) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        intent.putExtra("select_type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run after setContentView because it attaches click listeners to views held
        // by the binding.
        initData();
        MyPracticeFragment myPracticeFragment = MyPracticeFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragmentContainer.getId(), myPracticeFragment)
                .commitAllowingStateLoss();
    }

    public void initData() {
        int selectType = getIntent().getIntExtra("select_type", -1);
        viewModel = ActivityKt.viewModels(this, MyCollectViewModel.class).getValue();
        viewModel.setPosition(selectType);

        String[] menu = {getString(R.string.manage_collect)};
        ClickBinder.bind(v -> showManageMenu(menu, v), binding.ivMore);
        ClickBinder.bind(this::onBackClick, binding.ivBack);

        String uid = UserManager.getUid();
        // The cache key is this view holder's class name followed by the uid; when no user is
        // logged in the lookup is skipped and null is passed to the view model instead.
        RecentlyPracticeBean practiceBean = UserManager.isLoggedIn() ?
                DataStoreHelper.getInstance().getObject(RecentlyPracticeViewHolderV9.class.getName() + uid,
                        RecentlyPracticeBean.class) : null;

        viewModel.setRecentlyPractice(practiceBean);
        viewModel.fetchRecentlyPractice();
        // Observing with the activity as owner means toasts stop once the activity is destroyed.
        viewModel.getExceptionLiveData().observe(this, MyCollectActivity::showError);
    }

    public static void showError(ResponseException e) {
        ToastUtils.showToast(e.getResponse());
    }

    private void onBackClick(View view) throws Exception {
        onBackPressed();
    }

    private void showManageMenu(String[] menu, View view) throws Exception {
        ActionSheetDialog.builder(this)
                .items(menu).onItemClick(which -> {
                    openManageCollect(which);
                })
                .build()
                .show();
    }

    private void openManageCollect(int which) {
        // Only an index of 1 opens the manage screen, and only when the collect LiveData holds a
        // non-null entity; otherwise the tap does nothing.
        if (which == 1) {
            MyCollectEntity entity = viewModel.getCollectLiveData().getValue();
            if (entity != null) {
                startActivity(ManageCollectActivity.createIntent(this, entity));
            }
        }
    }
}
