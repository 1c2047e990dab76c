package service;

import com.rendalor.h2.model.CustomSerInfoBean;
import com.rendalor.h2.model.CustomSerNoticeBean;
import com.rendalor.h2.model.CustomServiceQueBean;

import java.util.List;

import app.base.BaseView;

/**
 * The help centre screen as CustomServicePresenter drives it.
 */
public interface CustomServiceView extends BaseView {
    void setLoading2(boolean isLoading);

    /** A failed question load; the message is shown as a toast. */
    void onCreatedError(String toastError);

    /** A failed page load; the message is shown on the error page. */
    void onHint(String message);

    void showInfo(CustomSerInfoBean customSerInfoBean);

    void showContacts(List<CustomSerInfoBean.ContactInfo> contactList);

    void showCategories(List<CustomSerInfoBean.CategoryInfo> categoryList, boolean hasMore);

    void showQuestions(List<CustomServiceQueBean> questionList, boolean isFirstPage);

    void onNoticeLoaded(CustomSerNoticeBean customSerNoticeBean);
}
