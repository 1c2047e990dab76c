/*
 * Two requests feed the schedule page. start shows any usable cached schedule at once with flag 0,
 * then fetches the calendar. loadIntelligence fetches the fresh schedule and hands it over with
 * flag 1. start does not fetch the schedule itself, so the page has to call loadIntelligence as
 * well.
 */
package intelligence;

import app.base.BasePresenter;
import app.callback.HttpObserver;

import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.UserCalendarDateBean;

import config.ApiConfig;

/**
 * Loads the current smart schedule (shown from the cache first) and the practice calendar that
 * the calendar settings need.
 */
public class IntelligencePresenter extends BasePresenter<IntelligenceDetailListener> {

    public IntelligencePresenter(IntelligenceDetailListener view) {
        super(view);
    }

    public void start() {
        PracticeIntelligenceForm cached = PracticeIntelligenceForm.get();
        // A cached form that is missing or not available is skipped, so the page stays empty until
        // loadIntelligence answers.
        if (cached != null && cached.available()) {
            cached.calculationScrollPosition();
            view.onIntelligenceLoaded(cached, 0);
        }
        // There is no onError override here, so a calendar failure gets only HttpObserver's
        // default handling and the view hears nothing.
        YogaHttp.get("user/calendar/date").baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(UserCalendarDateBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider()))
                .subscribe(new HttpObserver<UserCalendarDateBean>() {
                    @Override
                    public void onNext(UserCalendarDateBean calendarDate) {
                        if (view != null) view.onCalendarLoaded(calendarDate);
                    }
                });
    }

    /**
     * @param gotoPosition whether the page scrolls to the day to practise
     */
    public void loadIntelligence(boolean gotoPosition) {
        YogaHttp.get("session/IntelligenceSchedule/detail").baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(PracticeIntelligenceForm.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider()))
                .subscribe(new HttpObserver<PracticeIntelligenceForm>() {
                    @Override
                    public void onNext(PracticeIntelligenceForm form) {
                        if (view == null) return;
                        // The flag is set before the scroll position is computed and before the
                        // form is saved.
                        form.isGotoPosition = gotoPosition;
                        form.calculationScrollPosition();
                        PracticeIntelligenceForm.save(form);
                        view.onIntelligenceLoaded(form, 1);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // The view is checked again because it may be gone by the time the error
                        // arrives.
                        if (view != null) view.onMessage(e.getMessage());
                    }
                });
    }
}
