/*
 * Drives the help-centre screen through CustomServiceView. loadData sends the info and notice
 * requests separately. The info answer fills categories and selects the first one, which sets the
 * categoryId and currentType that question requests use. Each select() bumps a counter, and each
 * question request remembers that counter and its page, so an answer for a category no longer
 * selected is dropped. loadQuestions needs categories filled first, since select indexes into that
 * list.
 */
package service;

import android.text.TextUtils;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;
import com.google.gson.annotations.SerializedName;
import com.rendalor.h2.model.CustomSerInfoBean;
import com.rendalor.h2.model.CustomSerNoticeBean;
import com.rendalor.h2.model.CustomServiceQueBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.callback.HttpObserver;
import config.ApiConfig;

/**
 * Loads the help centre: page info (avatar, categories, contacts, first questions) and notices
 * for the launch type, then the questions of the selected category page by page.
 */
public class CustomServicePresenter extends BasePresenter<CustomServiceView> {
    /** Categories shown before "more" is pressed: two rows of the four-column grid. */
    public static final int FOLDED_CATEGORIES = 8;
    public static final int PAGE_SIZE = 20;

    public final int type;
    public int currentType;
    /**
     * Empty until select runs; every question request sends it.
     */
    public String categoryId = "";
    /**
     * Last page asked for in the selected category; raised before each load-more and lowered again
     * if that page fails.
     */
    public int page = 1;
    /**
     * Once set by getAllCategories, select stops folding the grid; nothing clears it.
     */
    public boolean showAllCategories;
    public List<CustomSerInfoBean.CategoryInfo> categories = new ArrayList<>();
    /**
     * Counts select calls, so question callbacks can tell whether the category changed since their
     * request.
     */
    private int selection;

    public static class QuestionList {
        @SerializedName("list")
        public List<CustomServiceQueBean> list;
    }

    public CustomServicePresenter(CustomServiceView view, int type) {
        super(view);
        this.type = type;
        currentType = type;
    }

    /** The source type of the selected category; the launch type until one is picked. */
    public int getCurrentType() {
        return currentType;
    }

    /** From here on every category is shown. */
    public List<CustomSerInfoBean.CategoryInfo> getAllCategories() {
        // Only later select calls see the flag; the returned list is the presenter's own, not a
        // copy.
        showAllCategories = true;
        return categories;
    }

    public void loadData() {
        // Only the info request clears this, on success or on error.
        view.setLoading2(true);
        YogaHttp.get("customer_service/index/info").baseUrl(ApiConfig.getBaseUrl())
                .params("source_type", type)
                .generateObservable(CustomSerInfoBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<CustomSerInfoBean>() {
                    @Override
                    public void onNext(CustomSerInfoBean info) {
                        view.setLoading2(false);
                        view.showInfo(info);
                        if (info.contact_list != null) {
                            info.filter();
                            if (!info.contact_list.isEmpty()) {
                                view.showContacts(info.contact_list);
                            }
                        }
                        // A missing category list becomes empty, so select is not called and later
                        // size checks need no null test.
                        categories = info.category_list == null ? new ArrayList<>() : info.category_list;
                        if (!categories.isEmpty()) {
                            select(0);
                        }
                        // The info answer stands as page 1 of the first category, so the next
                        // load-more asks for page 2.
                        page = 1;
                        view.showQuestions(info.question_list == null ? new ArrayList<>() : info.question_list, true);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        view.setLoading2(false);
                        view.onHint(e.getMessage());
                    }
                });
        YogaHttp.get("customer_service/notice/list").baseUrl(ApiConfig.getBaseUrl())
                .params("source_type", type)
                .generateObservable(CustomSerNoticeBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<CustomSerNoticeBean>() {
                    @Override
                    public void onNext(CustomSerNoticeBean notices) {
                        view.onNoticeLoaded(notices);
                    }
                });
    }

    /**
     * A category id selects the category at position and loads its first page; an empty id loads
     * the next page of the selected category.
     */
    public void loadQuestions(String id, int position) {
        // The id only chooses this branch; the request sends the categoryId of the category at
        // position.
        if (!TextUtils.isEmpty(id)) {
            select(position);
            page = 1;
        } else {
            page++;
        }
        // Copied so the callbacks judge by the values at request time, not by ones changed by
        // later calls.
        int requested = page;
        int requestedSelection = selection;
        YogaHttp.get("customer_service/question/list").baseUrl(ApiConfig.getBaseUrl())
                .params("category_id", categoryId)
                .params("page", requested)
                .params("page_size", PAGE_SIZE)
                .generateObservable(QuestionList.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<QuestionList>() {
                    @Override
                    public void onNext(QuestionList questions) {
                        // Another category was picked meanwhile, e.g. selection 3 at request and 4
                        // now, so the answer is dropped; errors are dropped the same way.
                        if (requestedSelection != selection) {
                            return;
                        }
                        view.showQuestions(questions.list == null ? new ArrayList<>() : questions.list, requested == 1);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        if (requestedSelection != selection) {
                            return;
                        }
                        // The failed page is asked for again on the next load-more.
                        if (requested > 1) {
                            // E.g. page 3 fails: page goes back to 2 and the next load-more asks
                            // for 3 again; a failed page 1 leaves page at 1.
                            page--;
                        }
                        view.onCreatedError(e.getMessage());
                    }
                });
    }

    private void select(int position) {
        selection++;
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).select = i == position;
        }
        // position must index categories; get throws otherwise, e.g. on an empty list.
        CustomSerInfoBean.CategoryInfo category = categories.get(position);
        categoryId = category.id;
        currentType = category.source_type;
        // E.g. ten categories, not yet unfolded: the first eight are shown with hasMore true;
        // eight or fewer are all shown with false.
        boolean folded = !showAllCategories && categories.size() > FOLDED_CATEGORIES;
        view.showCategories(folded ? categories.subList(0, FOLDED_CATEGORIES) : categories, folded);
    }
}
