/*
 * Loads the user's calendar and per-day detail from the server and hands them to a CalendarView,
 * keeping the current UserCalendarForm in calendarForm as state shared between calls. loadCalendar
 * fetches the date list, builds a form through buildCalendarForm and stores it; the new form
 * carries over the previous selected date and scroll flag. loadDateInfo then uses that form to
 * work out today's screen position, the stage name and hidden-mode data for one day. Logged-out
 * users get empty forms without a request, and failed requests show a toast. createSchedule posts
 * a new schedule and switches the view's loading state on and off around it.
 */
package calendar;

import app.base.BasePresenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback.HttpObserver;
import app.util.UserManager;

import com.rendalor.h2.model.Food;
import com.rendalor.h2.model.PeriodDetailInfo;
import com.rendalor.h2.model.PracticeStage;
import com.rendalor.h2.model.PreviousSchedule;
import com.rendalor.h2.model.UserCalendarDateBean;
import com.rendalor.h2.model.UserCalendarDateInfoBean;
import com.rendalor.h2.model.UserCalendarForm;
import com.rendalor.h2.model.UserCalendarIntelligenceBean;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import config.ApiConfig;

import ui.toast.ToastUtils;

public class CalendarPresenter extends BasePresenter<CalendarView> {

    public CalendarPresenter(@NonNull @NotNull CalendarView baseView) {
        super(baseView);
    }

    /**
     * Null until the first loadCalendar result or fallback; loadDateInfo and updateParam do
     * nothing while it is null.
     */
    public UserCalendarForm calendarForm;
    /**
     * Formats millisecond times as yyyyMMdd, the format of the selected-date string kept on the
     * form.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

    /**
     * Reset current calendar selected date to real today
     */
    public void resetSelectDate() {
        // Does nothing before a form exists. The date set here is the one buildCalendarForm
        // carries into the next reload.
        if (calendarForm != null) {
            String selectDate = dateFormat.format(System.currentTimeMillis());
            calendarForm.setUserCalendarSelectDate(selectDate);
        }
    }

    /**
     * show calendar
     *
     * @param scrollToday should scrollToday
     */
    public void loadCalendar(boolean scrollToday) {
        // Logged-out users get an empty form at once and no request is made.
        if (!UserManager.isLoggedIn()) {
            calendarForm = new UserCalendarForm(new UserCalendarDateBean());
            view.showCalendar(calendarForm, scrollToday);
            return;
        }
        // The response becomes a form in map, before the scheduler switch, so onNext receives a
        // finished form.
        YogaHttp.get("user/calendar/date")
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(UserCalendarDateBean.class)
                // 数据解析
                .map(this::buildCalendarForm)
                //rxjava 切换。
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider()))
                .subscribe(new HttpObserver<UserCalendarForm>() {
                    @Override
                    public void onNext(UserCalendarForm calendarForm) {
                        // Results that arrive after the view is gone are dropped without touching
                        // the stored form.
                        if (view == null) return;

                        // The parameter shadows the field, hence the explicit outer reference.
                        CalendarPresenter.this.calendarForm = calendarForm;
                        view.showCalendar(calendarForm, scrollToday);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (view == null) return;

                        ToastUtils.showToast(e.getMessage());

                        // On failure the calendar is still shown, built from an empty bean, so the
                        // screen always gets a form.
                        calendarForm = new UserCalendarForm(new UserCalendarDateBean());
                        view.showCalendar(calendarForm, scrollToday);
                    }
                });
    }

    /**
     * reload calendar
     */
    public void reloadCalendar() {
        loadCalendar(false);
    }

    /**
     * build CalendarForm
     *
     * @param dateBean bean
     * @return form
     * @throws Exception Exception
     */
    private UserCalendarForm buildCalendarForm(UserCalendarDateBean dateBean) throws Exception {
        // Hidden calendars have their date and program lists emptied before the form is built, so
        // nothing appears in them.
        if (dateBean.isHidden()) {
            dateBean.setHasContentDate(new ArrayList<>());
            dateBean.setDoneDate(new ArrayList<>());
            dateBean.setCurrentProgram(new ArrayList<>());
        }
        UserCalendarForm userCalendarForm = new UserCalendarForm(dateBean);

        List<UserCalendarForm.UserCalendarItemBean> calendarItemList = userCalendarForm.getCalendarItemList();
        // Records the first item flagged as today; if no item is flagged, the form's today index
        // is left as constructed.
        for (int i = 0, size = calendarItemList.size(); i < size; i++) {
            UserCalendarForm.UserCalendarItemBean itemData = calendarItemList.get(i);
            if (itemData.getToday()) {
                userCalendarForm.setMTodayCalendarIndex(i);
                break;
            }
        }

        // update date
        String selectDate = dateFormat.format(System.currentTimeMillis());
        // A reload keeps the previous selected date and scroll flag. Today's date is used only on
        // the first load or when the previous date is empty.
        if (calendarForm != null) {
            if (!TextUtils.isEmpty(calendarForm.getUserCalendarSelectDate())) {
                selectDate = calendarForm.getUserCalendarSelectDate();
            }
            userCalendarForm.setPeriodNeedScrollToTop(calendarForm.getPeriodNeedScrollToTop());
        }
        userCalendarForm.setUserCalendarSelectDate(selectDate);

        return userCalendarForm;
    }

    public void scrollToToday() {
        // Expects calendarForm to be set by an earlier load. The flag survives the reload because
        // buildCalendarForm copies it from the current form into the new one.
        calendarForm.setPeriodNeedScrollToTop(true);
        reloadCalendar();
    }

    /**
     * Show date detail info
     *
     * @param dateStamp date of instance
     */
    public void loadDateInfo(long dateStamp, boolean allowExceed) {
        // Needs the form from loadCalendar, because today's stamp, today's index and the practice
        // stages are read from it.
        if (calendarForm == null) return;
        if (!UserManager.isLoggedIn()) {
            calendarForm.setUserCalendarDateInfoBean(new UserCalendarDateInfoBean());
            view.showDateInfo(calendarForm, allowExceed);
            return;
        }
        HttpParams paramsMap = new HttpParams();
        paramsMap.put("date_stamp", dateStamp);
        //请求方式
        YogaHttp.get("user/calendar/date/info")
                .params(paramsMap)
                .baseUrl(ApiConfig.getBaseUrl())
                .generateObservable(UserCalendarDateInfoBean.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider()))
                .subscribe(new HttpObserver<UserCalendarDateInfoBean>() {
                    @Override
                    public void onNext(UserCalendarDateInfoBean infoBean) {
                        if (view == null) return;
                        if (calendarForm == null) return;

                        // A session exists only when the schedule id is non-empty and not "0".
                        boolean hasSession = !TextUtils.isEmpty(infoBean.getIntelligence().getUserScheduleId())
                                && !TextUtils.equals("0", infoBean.getIntelligence().getUserScheduleId());
                        int dayOrder = infoBean.getIntelligence().getSessionList().getDayOrder();
                        // update screen index
                        if (dateStamp * 1000L == calendarForm.getMTodayStamp()) {
                            // This block runs only for today: dateStamp is in seconds and is
                            // multiplied by 1000 to compare with the form's millisecond stamp. The
                            // index defaults to 4. With a session, a day order of 3 or less is
                            // used as is, and one above 25 becomes 7 - (28 - dayOrder), so day 27
                            // gives 6. Any other day order keeps 4.
                            int index = 4;
                            if (hasSession) {
                                if (dayOrder <= 3) {
                                    index = dayOrder;
                                } else if (dayOrder > 25) {
                                    index = 7 - (28 - dayOrder);
                                }
                            }
                            // The offset is today's list index minus the screen index plus one,
                            // clamped at zero. For example, today at index 10 with screen index 4
                            // gives 7, and today at index 2 gives 0.
                            int offset = calendarForm.getMTodayCalendarIndex() - index + 1;
                            calendarForm.setMTodayRecyclerOffset(Math.max(offset, 0));
                            calendarForm.setMTodayScreenIndex(index);
                        }

                        // rebuild stage name
                        if (hasSession) {
                            // Picks the first stage, in list order, whose last day is not below
                            // dayOrder; if none qualifies, the stage fields stay as received.
                            List<PracticeStage> practiceStages = calendarForm.getUserCalendarBean().getPracticeStage();
                            for (int i = 0; i < practiceStages.size(); i++) {
                                PracticeStage practiceStage = practiceStages.get(i);
                                if (dayOrder <= practiceStage.getLastDay()) {
                                    infoBean.setStageIndex(practiceStage.getStage());
                                    infoBean.setStageName(practiceStage.getName());
                                    break;
                                }
                            }
                        }

                        // Convert date data to fit the client logic
                        if (calendarForm.getUserCalendarBean().isHidden()) {
                            // In hidden mode the detail is replaced with date type 2 and empty
                            // objects, which matches the calendar emptied in buildCalendarForm.
                            infoBean.setDateType(2);
                            infoBean.setPreviousSchedule(new PreviousSchedule());
                            infoBean.setIntelligence(new UserCalendarIntelligenceBean());
                            infoBean.setDateProgram(new ArrayList<>());
                            infoBean.setPeriodDetailInfo(new PeriodDetailInfo());
                            infoBean.setFood(new Food());
                        }

                        // The stamp is set from the request rather than the response, so the bean
                        // always carries the date that was asked for.
                        infoBean.setDateStamp(dateStamp);
                        calendarForm.setUserCalendarDateInfoBean(infoBean);
                        view.showDateInfo(calendarForm, allowExceed);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // Unlike loadCalendar, a failed detail request leaves the previous detail
                        // in place and does not refresh the view.
                        if (view == null) return;

                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * create schedule
     */
    public void createSchedule(String scheduleId) {
        // Returns early without a view, because both the loading state and the lifecycle come from
        // it.
        if (view == null) return;

        // Loading is switched off again on both success and error.
        view.setLoading(true);

        HttpParams paramsMap = new HttpParams();
        paramsMap.put("schedule_id", scheduleId);
        paramsMap.put("restart_type", "2");
        //请求方式
        YogaHttp.post("session/IntelligenceSchedule/createSchedule")
                .params(paramsMap)
                .generateObservable(String.class)
                .compose(RxScheduler.applyGlobalSchedulers(view.lifecycleProvider()))
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onNext(String dataBean) {
                        if (view == null) return;

                        view.setLoading(false);
                        view.onScheduleCreated();
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (view == null) return;

                        view.setLoading(false);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Keeps the day card's analytics detail on the current form.
     */
    public void updateParam(String param) {
        // Ignored until a form exists. A reload builds a new form and does not copy this value
        // across.
        if (calendarForm != null) {
            calendarForm.setMIntelligenceBlockDetail(param);
        }
    }

    public UserCalendarForm getCalendarForm() {
        return calendarForm;
    }

}
