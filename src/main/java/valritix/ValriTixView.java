/*
 * Drives a panel that shows how many cached uploads are pending and lets the user sync them. A
 * click on the sync label, once login is ensured, starts a chain of uploads. Each success removes
 * the matching bean and requests the next upload until pendingUploads is empty, and any failure
 * stops the chain. updateViews redraws the panel from pendingUploads and syncing after each
 * change.
 */
package valritix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.avLoading.AVLoadingIndicatorView;
import com.rendalor.h2.model.UnifyUploadBean;
import com.rendalor.h2.ui.practice.PracticeView;

import app.util.UploadManager;
import app.util.UserManager;
import app.util3.BuglyUtil;
import ui.toast.ToastUtils;
import upload.callback.UploadCallback;
import click.ClickBinder;

import java.util.Iterator;
import java.util.List;

/**
 * 更多记录
 */
public class ValriTixView {

    public TextView recordText;
    public TextView syncText;
    public AVLoadingIndicatorView loadingIndicator;
    public View containerView;
    public final Context context;

    public List<UnifyUploadBean> pendingUploads;
    public boolean syncing;

    public ValriTixView(View view, Context context, PracticeView practiceView) {
        this.context = context;
        // Views must be bound first because the click listener attaches to the syncText found
        // here.
        bindViews(view);
        ClickBinder.bindClick(clickedView -> onSyncClick(practiceView, clickedView), syncText);
    }

    private void onSyncClick(PracticeView practiceView, View clickedView) throws Exception {
        if (this.syncing) return;
        if (!UserManager.ensureLoggedIn(this.context, practiceView)) return;
        startSync();
        updateViews();
    }

    public final void bindViews(View view) {
        this.recordText = view.findViewById(R.id.tv_practice_record_text);
        this.syncText = view.findViewById(R.id.tv_practice_record_sync);
        this.loadingIndicator = view.findViewById(R.id.av_loading_practice_record);
        this.containerView = view.findViewById(R.id.ll_practice_record);
    }

    public final void updateViews() {
        if (this.recordText == null || this.context == null) {
            return;
        }
        // With three pending beans the panel is shown and the format string receives 3. A null or
        // empty list hides the panel.
        if (this.pendingUploads != null && this.pendingUploads.size() > 0) {
            this.containerView.setVisibility(View.VISIBLE);
            this.recordText.setText(String.format(this.context.getResources().getString(R.string.cn_sync_project_cache_text), this.pendingUploads.size()));
        } else {
            this.containerView.setVisibility(View.GONE);
        }
        if (this.syncing) {
            this.syncText.setText(this.context.getString(R.string.cn_sync_cache_doing_text));
            this.loadingIndicator.setVisibility(View.VISIBLE);
            this.loadingIndicator.startAnimation();
        } else {
            this.syncText.setText(this.context.getString(R.string.cn_sync_click_text));
            this.loadingIndicator.setVisibility(View.GONE);
            this.loadingIndicator.stopAnimation();
        }
    }

    public void setUploadData(PracticeView.UploadFilter filter) {
        if (filter != null) {
            // The filter's own list is stored, not a copy, so removals made during a sync also
            // change filter.uploadBeans. A null filter leaves the current list and the views
            // untouched.
            this.pendingUploads = filter.uploadBeans;
            updateViews();
        }
    }

    public final void removeUploaded(UnifyUploadBean target) {
        if (pendingUploads == null) {
            return;
        }
        // Removing through the iterator lets entries be dropped while looping. Every entry with a
        // matching primary_key_time is removed, and a null target removes nothing.
        Iterator<UnifyUploadBean> iter = pendingUploads.iterator();
        while (iter.hasNext()) {
            UnifyUploadBean item = iter.next();
            if (item != null && target != null && item.primary_key_time == target.primary_key_time) {
                iter.remove();
            }
        }
    }


    public final void startSync() {
        if (this.syncing) return;
        // The flag is set before the first upload is requested, so clicks during a sync are
        // ignored here and in onSyncClick.
        this.syncing = true;
        UploadManager.loadAndUploadFirst(new UploadCallback() {
            @Override
            public void onUploadSucceeded(UnifyUploadBean uploadBean) {
                // A null list or a null bean ends the sync as a success and clears any remaining
                // entries.
                if (pendingUploads == null || uploadBean == null) {
                    if (pendingUploads != null) pendingUploads.clear();
                    syncing = false;
                    ToastUtils.showToastRes(R.string.start_sync_project_cache_success_text);
                    updateViews();
                    return;
                }
                removeUploaded(uploadBean);
                if (pendingUploads.isEmpty()) {
                    syncing = false;
                    ToastUtils.showToastRes(R.string.start_sync_project_cache_success_text);
                    updateViews();
                } else {
                    // Passing this reuses the same callback to continue the chain. With three
                    // pending beans, the first two successes each remove one bean and request the
                    // next, and the third empties the list and ends the sync.
                    UploadManager.loadAndUploadFirst(this);
                }
            }

            @Override
            public void onUploadFailed(UnifyUploadBean uploadBean) {
                // One failure ends the whole sync. The failed bean and any beans not yet uploaded
                // stay in pendingUploads and are shown again.
                ToastUtils.showToastRes(R.string.start_sync_project_cache_failed_text);
                syncing = false;
                updateViews();
                BuglyUtil.reportCaughtMessage("PracticeUpload");
            }
        });
    }
}
