/*
 * Builds the practice tab's item list from three sources: a recently-practiced record, the
 * practice index and a recommend list. refreshData requests all three from the network, zips them,
 * stores them in fields and marks remoteRefresh. refreshFromCache reads the same three objects
 * from local storage, but its result is dropped once remoteRefresh is set, so a slow cache read
 * cannot overwrite network data. Both paths end in updateView, which rebuilds items through
 * fillItems and may apply a pending scroll. A static PublishSubject relays schedule events to the
 * view, and loadLocalData separately reports downloaded entries that are not pending upload.
 */
package com.rendalor.h2.ui.practice;

import app.base.BasePresenter;

import androidx.annotation.NonNull;

import com.rendalor.cn.model.bean.CollectBean;
import com.rendalor.cn.model.bean.CollectionData;
import com.rendalor.h2.database.YogaDatabase;
import com.rendalor.h2.model.PracticeIndex;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.PracticeRecommendListBean;
import com.rendalor.h2.model.RecentlyPracticeBean;
import com.rendalor.h2.model.UnifyUploadBean;
import com.rendalor.h2.ui.practice.holder.RecentlyPracticeViewHolderV9;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import app.util.UserManager;
import app.util.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import privacy.PrivacyManager;

import app.util3.BuglyUtil;
import app.util3.DataStoreHelper;

import app.callback.HttpObserver;

import config.ApiConfig;

public class PracticePresenter extends BasePresenter<PracticeView> {
    public static final String TAG = "com.rendalor.h2.ui.practice.b";

    /**
     * Carries the three results together, so the zip and the cache read each deliver a single
     * object to onNext.
     */
    public static class PracticeData {
        public RecentlyPracticeBean recentlyPractice;
        public PracticeIndex practiceIndex;
        public PracticeRecommendListBean recommendList;
    }

    public static PublishSubject<Object> refreshSubject;

    /**
     * Created lazily on first call and held statically, so every presenter and every sender share
     * one subject.
     */
    public static PublishSubject<Object> getRefreshSubject() {
        if (refreshSubject == null) {
            refreshSubject = PublishSubject.create();
        }
        return refreshSubject;
    }

    public PracticePresenter(@NonNull PracticeView mvpView) {
        super(mvpView);
        // The lifecycle transformer ends the subscription with the view, so events stop reaching a
        // destroyed view; the returned disposable is not kept.
        getRefreshSubject()
                .compose(mvpView.lifecycleTransformer())
                .subscribe(this::handleEvent)
                .isDisposed();
    }

    /**
     * Only ReportIntelligenceSchedule events are forwarded; any other object posted to the subject
     * is ignored.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof PracticeIntelligenceForm.ReportIntelligenceSchedule) {
            notifySchedule((PracticeIntelligenceForm.ReportIntelligenceSchedule) event);
        }
    }

    public final void notifySchedule(PracticeIntelligenceForm.ReportIntelligenceSchedule schedule) {
        if (view != null && schedule != null) {
            view.onIntelligenceSchedule(schedule);
        }
    }

    /**
     * The view receives this same list instance on every update, because updateView clears and
     * refills it rather than replacing it.
     */
    public final List<Object> items = new ArrayList<>();
    /**
     * -1 means no pending scroll; updateView applies it once it lies within the rebuilt list.
     */
    public int scrollPosition = -1;
    public RecentlyPracticeBean recentlyPractice;
    public PracticeIndex practiceIndex;
    public PracticeRecommendListBean recommendList;

    /**
     * The emitter's work runs on the schedulers set by applyGlobalSchedulers, and the result is
     * dropped if the view has gone.
     */
    public final void loadLocalData() {
        Observable.create(PracticePresenter::emitLocalData)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer()))
                .subscribe(new HttpObserver<PracticeView.UploadFilter>() {
                    @Override
                    public void onNext(@NonNull PracticeView.UploadFilter filter) {
                        if (view == null) return;
                        view.bindUploadCallback(filter);
                    }
                });
    }

    public void refreshData(boolean enableRefresh) {
        //加载最近练习
        Observable<RecentlyPracticeBean> recentlyPracticeObservable = requestRecentlyPractice();
        //加载正常课程
        Observable<PracticeIndex> practiceObservable = requestIndex();
        //加载推荐
        Observable<PracticeRecommendListBean> recommendObservable = requestRecommendList();
        //加载本地数据
        loadLocalData();
        // zip emits only after each request has emitted once. Only the index observable gets
        // schedulers here because the other two apply them inside their request methods. If any
        // request fails, onError redraws from whatever the fields already hold, for example
        // earlier cache data.
        Observable.zip(
                recentlyPracticeObservable,
                practiceObservable.compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer())),
                recommendObservable,
                PracticePresenter::combineResults)
                .subscribe(new HttpObserver<PracticeData>() {
                    @Override
                    public void onNext(@NonNull PracticeData data) {
                        // Set before updateView so that a cache emission arriving later is
                        // filtered out by shouldRefresh.
                        remoteRefresh = true;
                        recentlyPractice = data.recentlyPractice;
                        practiceIndex = data.practiceIndex;
                        recommendList = data.recommendList;
                        BuglyUtil.logDebug(TAG, "接口刷新");
                        updateView(true);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        refreshView();
                    }
                });
    }

    /**
     * Calls filterCourse on each bean in place, then packs the three into one PracticeData.
     */
    public static PracticeData combineResults(RecentlyPracticeBean recentlyPractice, PracticeIndex practiceIndex,
                                              PracticeRecommendListBean recommendList) throws Exception {
        PracticeData data = new PracticeData();
        recentlyPractice.filterCourse();
        practiceIndex.filterCourse();
        recommendList.filterCourse();
        data.recentlyPractice = recentlyPractice;
        data.practiceIndex = practiceIndex;
        data.recommendList = recommendList;
        return data;
    }

    /**
     * Each response is written to the cache before delivery, so the next refreshFromCache sees the
     * latest list.
     */
    public final Observable<PracticeRecommendListBean> requestRecommendList() {
        return YogaHttp.get("practice/recommend/list").baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(PracticeRecommendListBean.class)
                .doOnNext(PracticePresenter::cacheRecommendList)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer()));
    }

    /**
     * The body is fetched as a raw string and parsed by PracticeIndex.parsePracticeData. Unlike
     * the other two requests it sets no baseUrl and no schedulers; refreshData adds the
     * schedulers.
     */
    public static Observable<PracticeIndex> requestIndex() {
        return YogaHttp.get("session/Practice/getIndex")
                .generateObservable(String.class)
                .map(PracticeIndex::parsePracticeData);
    }


    public boolean remoteRefresh;/*是否已经接口刷新*/

    /**
     * Typically gives a quick first render from stored data; shouldRefresh discards it if the
     * network result has already arrived.
     */
    public void refreshFromCache() {
        if (view == null) return;
        Observable.create(PracticePresenter::emitCachedData)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer()))
                .filter(this::shouldRefresh)
                .subscribe(new HttpObserver<PracticePresenter.PracticeData>() {
                    @Override
                    public void onNext(@NonNull PracticePresenter.PracticeData data) {
                        recentlyPractice = data.recentlyPractice;
                        practiceIndex = data.practiceIndex;
                        recommendList = data.recommendList;
                        BuglyUtil.logDebug(TAG, "缓存刷新-mRemoteRefresh:" + remoteRefresh);
                        refreshView();
                    }
                });
    }

    /**
     * The data itself is not inspected; the only gate is whether a network refresh has already
     * happened.
     */
    private boolean shouldRefresh(PracticeData data) throws Exception {
        return !remoteRefresh;
    }

    /**
     * Logged-out users get an empty bean at once, with no request and no cache write. The uid is
     * read before the request, so the cache key belongs to the user who made it.
     */
    public final Observable<RecentlyPracticeBean> requestRecentlyPractice() {
        if (!UserManager.isLoggedIn()) return Observable.just(new RecentlyPracticeBean());
        String uid = UserManager.getUid();
        return YogaHttp.get("user/recently/practice").baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(RecentlyPracticeBean.class)
                .doOnNext(recentlyPracticeBean -> cacheRecentlyPractice(uid, recentlyPracticeBean))
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleTransformer()));
    }

    /**
     * The key is the holder class name plus the uid, matching cacheRecentlyPractice. When logged
     * out, recentlyPractice is null and fillItems skips it; a recommend list that was never cached
     * is also null, and addRecommend returns early.
     */
    public static void emitCachedData(ObservableEmitter<PracticeData> emitter) throws Exception {
        PracticeData cacheData = new PracticeData();
        cacheData.recentlyPractice = UserManager.isLoggedIn() ? DataStoreHelper.getInstance().getObject(RecentlyPracticeViewHolderV9.class.getName() + UserManager.getUid(), RecentlyPracticeBean.class) : null;
        cacheData.practiceIndex = PracticeIndex.get();
        cacheData.recommendList = DataStoreHelper.getInstance().getObject(PracticeRecommendListBean.class.getName(), PracticeRecommendListBean.class);
        emitter.onNext(cacheData);
        emitter.onComplete();
    }

    /**
     * Queries every downloaded row from the database, then removes the entries found in the
     * pending upload list before emitting.
     */
    public static void emitLocalData(ObservableEmitter<PracticeView.UploadFilter> emitter) throws Exception {
        PracticeView.UploadFilter uploadFilter = new PracticeView.UploadFilter();
        List<UnifyUploadBean> pendingList = UploadManager.getPendingUploadList();
        uploadFilter.uploadBeans = YogaDatabase.getInstance().getDownloadDao().queryAll();
        uploadFilter.removeUploaded(pendingList);
        emitter.onNext(uploadFilter);
        emitter.onComplete();
    }

    public static void cacheRecommendList(PracticeRecommendListBean recommendListBean) throws Exception {
        DataStoreHelper.getInstance().putObject(PracticeRecommendListBean.class.getName(), recommendListBean);
    }

    public static void cacheRecentlyPractice(String uid, RecentlyPracticeBean recentlyPracticeBean) throws Exception {
        DataStoreHelper.getInstance().putObject(RecentlyPracticeViewHolderV9.class.getName() + uid, recentlyPracticeBean);
    }

    public void refreshView() {
        updateView(false);
    }

    /**
     * Needs practiceIndex to be non-null, which fillItems ensures. It adds a PracticeIndex built
     * with 7 ahead of the CollectBean that wraps the collection list.
     */
    public final void addCollection() {
        List<CollectionData> collectionList = practiceIndex.collectionList;
        if (collectionList == null || collectionList.isEmpty()) return;
        items.add(new PracticeIndex(7));
        CollectBean collectBean = new CollectBean(practiceIndex.collectionList);
        items.add(collectBean);
    }

    public final void addRecommend() {
        if (recommendList == null) return;
        // Logged-in users follow the server's isRecommend flag; logged-out users see the list only
        // while privacy has not been agreed.
        boolean needAddRecommend = UserManager.isLoggedIn() ? recommendList.isRecommend : (!PrivacyManager.getInstance().isAgreed());
        if (needAddRecommend) {
            items.add(recommendList);
        }
    }

    /**
     * A scroll position beyond the rebuilt list is not cleared and stays pending for a later
     * update. One that fits is applied once and then reset.
     */
    public void updateView(boolean fromNetwork) {
        items.clear();
        fillItems();
        view.onPracticeListLoaded(items, fromNetwork);
        if (scrollPosition >= 0 && scrollPosition < items.size()) {
            view.scrollToPosition(scrollPosition);
            scrollPosition = -1;
        }
    }

    /**
     * With no practice index the list stays empty, and the view is still told about it. The
     * recent-practice row is added only when its list has entries.
     */
    public final void fillItems() {
        if (practiceIndex == null) return;
        if (recentlyPractice != null) {
            List<RecentlyPracticeBean.ListBean> dataList = recentlyPractice.list;
            if (dataList != null && dataList.size() > 0) {
                items.add(recentlyPractice);
            }
        }
        // the recommend list goes before or after the collection depending on the account state
        if (!UserManager.isAccountOlderThanWeek()) addRecommend();
        addCollection();
        if (UserManager.isAccountOlderThanWeek()) addRecommend();
    }
}
