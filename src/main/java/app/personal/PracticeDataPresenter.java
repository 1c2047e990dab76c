/*
 * Supplies today's practice summary to a PracticeDataView in two stages. First it shows a local
 * value: a placeholder when logged out, or the bean cached in KVDataStore for the current uid.
 * Then it refreshes from three server calls. The server results are merged into one bean, cached
 * under the same keys the local load reads, and shown again. defaultDuration and defaultCalories
 * are shared between the stages: the merge overwrites them, and later local loads show those
 * values as today's numbers.
 */
package app.personal;

import app.base.BasePresenter;

import androidx.annotation.NonNull;

import app.callback.HttpObserver;
import config.ApiConfig;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import app.util.UserManager;
import ui.toast.ToastUtils;

import com.rendalor.cn.model.UserPracticeDataBean;
import com.rendalor.cn.model.bean.GoalDurationBean;
import com.rendalor.h2.components.datastore.KVDataStore;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.model.UserCalendarDateInfoBean;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

public class PracticeDataPresenter extends BasePresenter<PracticeDataView> {
    /**
     * Starts at 30 and 80. mergePracticeData replaces them with the last non-zero server totals,
     * so a later refresh within this presenter shows those instead.
     */
    public int defaultDuration = 30;
    public int defaultCalories = 80;

    public PracticeDataPresenter(@NonNull PracticeDataView view) {
        super(view);
    }

    public void refreshPracticeData() {
        if (view == null) {
            return;
        }
        // A logged-out user gets a goal of 10 and the current defaults, and no cache read or
        // network call is made.
        if (!UserManager.isLoggedIn()) {
            UserPracticeDataBean bean = new UserPracticeDataBean();
            bean.localGoalDuration = 10;
            bean.todayDuration = defaultDuration;
            bean.todayCalories = defaultCalories;
            view.onPracticeData(bean);
            return;
        }
        // Reads the cache inside an Observable on the shared schedulers, so the KVDataStore
        // lookups run wherever applyGlobalSchedulers sends them.
        Observable.create(this::loadLocalPracticeData)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()))
                .subscribe(new HttpObserver<UserPracticeDataBean>() {
                    @Override
                    public void onNext(@NonNull UserPracticeDataBean userPracticeDataBean) {
                        super.onNext(userPracticeDataBean);
                        if (view == null) {
                            return;
                        }
                        // The server refresh starts only after the cached bean has arrived. A
                        // second onPracticeData with merged data follows when all three requests
                        // succeed.
                        requestPracticeData();
                        view.onPracticeData(userPracticeDataBean);
                    }
                });
    }

    private void loadLocalPracticeData( ObservableEmitter<UserPracticeDataBean> observableEmitter) throws Exception {
        String uid = UserManager.getUid();
        // Keys are the bean's class name plus the uid, which keeps each user's cache separate.
        // requestPracticeData writes to the same keys.
        UserPracticeDataBean practiceData = KVDataStore.getInstance().get(UserPracticeDataBean.class.getName()+uid, UserPracticeDataBean.class);
        Integer goalDuration = KVDataStore.getInstance().get(GoalDurationBean.class.getName()+uid, int.class);
        if (practiceData == null) {
            practiceData = new UserPracticeDataBean();
        }
        // A missing or zero stored goal falls back to 10 minutes.
        practiceData.localGoalDuration = goalDuration == null || goalDuration == 0 ? 10 : goalDuration;
        // Today's figures in the cache are always replaced by the presenter's defaults, not by the
        // cached bean's own values.
        practiceData.todayDuration = defaultDuration;
        practiceData.todayCalories = defaultCalories;
        observableEmitter.onNext(practiceData);
        observableEmitter.onComplete();
    }

    /**
     * Used as the zip function for the three responses. If any of them is null, practice is
     * returned unchanged. Example: sessions with actionTimes 12 and 18 and calories 40 and 50 give
     * 30 and 90. If both sums are zero, for instance with no sessions, the result falls back to 30
     * and 80.
     */
    private UserPracticeDataBean mergePracticeData(UserPracticeDataBean practice, GoalDurationBean goalDurationBean, UserCalendarDateInfoBean calendarBean) throws Exception {
        if (practice != null && goalDurationBean != null && calendarBean != null) {
            practice.localGoalDuration = goalDurationBean.getGoalDuration();
            int totalTime = 0;
            int calorie = 0;
            // Goes through intelligence, then the session list, then sessions, and adds up action
            // times and calories across every session.
            for (Session session : calendarBean.getIntelligence().getSessionList().getSessions()) {
                totalTime += session.getActionTimes();
                calorie += session.getCalorie();
            }
            int todayCount = totalTime == 0 ?  30: totalTime;
            int todayCal = calorie == 0 ? 80: calorie;
            defaultDuration = todayCount;
            defaultCalories = todayCal;
            practice.todayDuration = todayCount;
            practice.todayCalories = todayCal;
        }
        return practice;
    }

    public final void requestPracticeData() {
        HttpParams httpParams = new HttpParams();
        // The same params object, with date_type 4, is sent to both the practice-data POST and the
        // goal-duration GET.
        httpParams.put("date_type", 4);
        Observable<UserPracticeDataBean> userPracticeData = YogaHttp.post("user/practice/getUserPracticeDataNew").params(httpParams)
                .generateObservable(UserPracticeDataBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()));
        Observable<GoalDurationBean> goalDurationObservable =  YogaHttp.get("practice/query/duration")
                .baseUrl(ApiConfig.getBaseUrl())
                .params(httpParams)
                .generateObservable(GoalDurationBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()));
        HttpParams calendarParams = new HttpParams();
        // Today is given as a Unix timestamp in seconds, not milliseconds.
        calendarParams.put("date_stamp", System.currentTimeMillis() / 1000);
        Observable<UserCalendarDateInfoBean> calendarObservable = YogaHttp.get("user/calendar/date/info")
                .params(calendarParams)
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(UserCalendarDateInfoBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.bindUntilDestroy()));

        // zip emits one merged bean once each source has emitted. An error from any of the three
        // requests goes to onError, which shows its message as a toast.
        Observable.zip(userPracticeData, goalDurationObservable, calendarObservable,
                this::mergePracticeData)
                .subscribe(new HttpObserver<UserPracticeDataBean>() {
                    @Override
                    public void onNext(@NonNull UserPracticeDataBean userPracticeDataBean) {
                        if (view == null) {
                            return;
                        }
                        String uid = UserManager.getUid();
                        KVDataStore.getInstance().put(UserPracticeDataBean.class.getName()+uid,userPracticeDataBean);
                        // Stores only the goal as an integer, which loadLocalPracticeData reads
                        // back with int.class.
                        KVDataStore.getInstance().put(GoalDurationBean.class.getName()+uid,userPracticeDataBean.localGoalDuration);
                        view.onPracticeData(userPracticeDataBean);
                    }
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
