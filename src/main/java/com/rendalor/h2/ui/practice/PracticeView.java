/*
 * Declares the callbacks the practice screen receives: list delivery, scrolling, upload filtering
 * and intelligence schedule results. The nested filter class keeps only pending uploads that have
 * not yet been uploaded.
 */
package com.rendalor.h2.ui.practice;

import app.base.BaseView;

import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.UnifyUploadBean;

import java.util.Iterator;
import java.util.List;

public interface PracticeView extends BaseView, app.util.UserManager.UserCheckCallback {

    void onPracticeListLoaded(List<Object> practiceList, boolean isFromRefresh);

    void scrollToPosition(int position);

    class UploadFilter {
        public List<UnifyUploadBean> uploadBeans;

        /**
         * 移除与uploaded中primary_key_time相同的数据
         */
        public void removeUploaded(List<UnifyUploadBean> uploaded) {
            // A null pending list is left as it is.
            if (this.uploadBeans == null) {
                return;
            }
            Iterator<UnifyUploadBean> uploadIterator = this.uploadBeans.iterator();
            while (uploadIterator.hasNext()) {
                UnifyUploadBean uploadBean = uploadIterator.next();
                // Each pending bean whose primary_key_time matches, with ==, that of any bean in
                // uploaded is removed through the iterator, so the loop stays valid.
                for (UnifyUploadBean uploadedBean : uploaded) {
                    if (uploadBean.primary_key_time == uploadedBean.primary_key_time) {
                        uploadIterator.remove();
                        break;
                    }
                }
            }
        }
    }

    void bindUploadCallback(UploadFilter uploadCallback);

    void onIntelligenceSchedule(PracticeIntelligenceForm.ReportIntelligenceSchedule intentSchedule);

    void scrollToTop();
}
