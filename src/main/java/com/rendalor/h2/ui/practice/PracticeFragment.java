/*
 * Runs the practice screen: a pull-to-refresh list of practice items under an app bar holding a
 * header, a horizontal calendar bar and a toolbar whose title fades in as the bar collapses. The
 * fragment is the view for several presenters created in lazyLoadFirst; refreshData fans requests
 * out to them, and their callbacks feed the adapter, the calendar bar and the header. The scroll
 * listener and the header helpers share calendarBarHeight, the bar's translationY, the app bar's
 * layout height and two skip flags, which the touch listener clears when a gesture ends. Views
 * must be bound in onCreateView before lazyLoadFirst uses them.
 */
package com.rendalor.h2.ui.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.analytics.ClickEventBuilder;

import calendar.CalendarPresenter;
import calendar.CalendarView;
import calendar2.CalendarCallback;
import calendarbar.CalendarBarListener;

import app.callback.HttpObserver;

import click.ClickBinder;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.IncludeUserCalendarBarBinding;
import com.rendalor.cn.model.UserPracticeDataBean;
import com.rendalor.cn.model.bean.PaymentBean;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.widget.refresh.WhiteRefreshHeader;
import com.rendalor.h2.basic.BasicFragment;
import com.rendalor.h2.model.LeaveInfo;
import com.rendalor.h2.model.MemberProduct;
import com.rendalor.h2.model.PeriodHistoryBean;
import com.rendalor.h2.model.PeriodInfo;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.UserCalendarForm;
import com.rendalor.h2.ui.practice.calendar.UserCalendarSettingActivity;
import com.rendalor.h2.ui.practice.holder.UserPracticeDataAbView;
import com.rendalor.h2.ui.practice.holder.calendar.bar.UserCalendarBarViewHolder;
import com.rendalor.h2.widget.SmoothLinearLayoutManager;
import com.rendalor.h2.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import app.util3.BuglyUtil;
import app.util3.CommonUtil;

import config.ApiConfig;

import dialog.IntelligenceDialog;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.navigation.AppNavigator;

import org.jetbrains.annotations.NotNull;

import app.period.PeriodSchedulePresenter;
import app.period.PeriodScheduleView;

import app.personal.PersonalInfoPresenter;
import app.personal.PersonalInfoView;
import app.personal.PersonalViewCallbacks;
import app.personal.PracticeDataPresenter;
import app.personal.PracticeDataView;

import valritix.ValriTixView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ui.toast.ToastUtils;

import app.util.UploadManager;
import app.util.UserManager;

import density.DensityUtils;
import app.common.extensions.RecyclerScrollUtils;

public class PracticeFragment extends BasicFragment
    implements PersonalInfoView, PracticeView, PracticeDataView, CalendarView, CalendarBarListener,
    CalendarCallback, PeriodScheduleView {
  private AppBarLayout appBarLayout;
  private UserPracticeDataAbView practiceDataAbView;
  private ConstraintLayout headerContainer;
  private ConstraintLayout calendarBarLayout;
  private ImageView courseAbImage;
  private TextView courseToolbarText;
  /**
   * Holds the value of UserManager.getUid() taken at first load; refreshContent compares it with
   * the current value to decide whether to jump back to the top.
   */
  private String currentDate;
  private PersonalInfoPresenter dataPresenter;
  private PracticePresenter intelligencePresenter;
  private PracticeDataPresenter practiceDataPresenter;
  private CalendarPresenter calendarPresenter;
  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private Toolbar toolbar;
  private Toolbar fakeToolbar;
  private PracticeAdapter adapter;
  private RecyclerView calendarRecyclerView;
  private UserCalendarBarViewHolder calendarBarViewHolder;
  /**
   * Copied from the bar's layout params in showDateInfo; until then it is 0, so the header math
   * uses only headerContainer's height.
   */
  private int calendarBarHeight; //日历栏的高度
  /**
   * Cleared by the first showDateInfo, so the calendar bar is scrolled to today only once.
   */
  private boolean firstLoad = true;
  private ValriTixView practiceGuide;
  /**
   * Receives session, type and display changes coming from the calendar bar callbacks.
   */
  private PeriodSchedulePresenter calendarActionPresenter;

  /**
   * Toolbar淡出的滚动高度阈值
   */
  private float toolbarFadeHeight = 0;

  /**
   * 当前滚动偏移量
   */
  private int currentScrollOffset = 0;

  /**
   * Forwards the filter to the practice record view; a call made before initCalendarBar has run is
   * dropped because practiceGuide is still null.
   */
  @Override
  public void bindUploadCallback(UploadFilter uploadCallback) {
    if (practiceGuide != null) {
      practiceGuide.setUploadData(uploadCallback);
    }
  }

  public static PracticeFragment newInstance() {
    return new PracticeFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fr_practice, container, false);
    bindViews(view);
    // Runs after bindViews because it wraps calendarBarLayout in the bar binding, and
    // bindListeners later needs the holder it creates.
    initCalendarBar(view);
    return view;
  }

  private void bindViews(View view) {
    appBarLayout = view.findViewById(R.id.appBarLayout);
    recyclerView = view.findViewById(R.id.recyclerView);
    refreshLayout = view.findViewById(R.id.smartRefreshLayout);
    toolbar = view.findViewById(R.id.toolbar);
    practiceDataAbView = view.findViewById(R.id.view_practice_data_ab);
    courseToolbarText = view.findViewById(R.id.tv_practice_course_toolbar);
    calendarBarLayout = view.findViewById(R.id.cl_user_calendar_bar);
    // rv_calendar is looked up inside the bar layout, so cl_user_calendar_bar must exist in
    // fr_practice.
    calendarRecyclerView = calendarBarLayout.findViewById(R.id.rv_calendar);
    headerContainer = view.findViewById(R.id.cl_header_container);
    courseAbImage = view.findViewById(R.id.iv_practice_course_ab);
    fakeToolbar = view.findViewById(R.id.toolbar_fake);
  }

  /**
   * One-time setup: clears the shared date list, records the uid, builds the list and refresh
   * header, then creates every presenter before refreshData, which returns early while
   * intelligencePresenter is null. Cached intelligence data is shown first, then fresh data is
   * requested.
   */
  @Override
  public void lazyLoadFirst() {
    super.lazyLoadFirst();
    selectedDateList.clear();
    currentDate = UserManager.getUid();
    toolbar.setSubtitle(getString(R.string.my_practice));
    WhiteRefreshHeader refreshHeader = new WhiteRefreshHeader(getContext());
    refreshHeader.setBgColor(R.color.cn_white_base_color);
    refreshLayout.setRefreshHeader(refreshHeader);
    refreshLayout.setEnableLoadmore(false);
    recyclerView.setLayoutManager(new SmoothLinearLayoutManager(getContext()).setFastScroll(true));
    // Change animations are turned off, so items updated by setItems redraw in place instead of
    // cross-fading.
    if (recyclerView.getItemAnimator() != null) {
      ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    adapter = new PracticeAdapter(this);
    recyclerView.setAdapter(adapter);
    dataPresenter = new PersonalInfoPresenter(this);
    practiceDataPresenter = new PracticeDataPresenter(this);
    calendarPresenter = new CalendarPresenter(this);
    intelligencePresenter = new PracticePresenter(this);
    calendarActionPresenter = new PeriodSchedulePresenter(this);
    intelligencePresenter.refreshFromCache();
    refreshData(true);
    // Must run after the presenters exist and after initCalendarBar, because it registers
    // listeners on calendarBarViewHolder.
    bindListeners();
    //Toolbar淡出阈值
    toolbarFadeHeight = CommonUtil.dpToPx(getContext(), 134F) / 2;
  }

  @Override
  public void onTypeChanged() {
    calendarPresenter.reloadCalendar();
  }

  @Override
  public void onIntelligenceSchedule(PracticeIntelligenceForm.ReportIntelligenceSchedule intelligenceSchedule) {
    if (getContext() == null || intelligenceSchedule == null) {
      return;
    }
    // The feedback dialog takes precedence over scrolling; it is posted to the main scheduler two
    // seconds later, and showIntelligenceDialog rechecks isAdded because the fragment may have
    // left by then.
    if (intelligenceSchedule.showIntelligenceScheduleFeedbackDialog) {
      // 显示 智能 日程使用反馈 dialog
      RxScheduler.main().scheduleDirect(this::showIntelligenceDialog, 2L, TimeUnit.SECONDS);
    } else if (intelligenceSchedule.scrollIntelligenceToTop) {
      scrollToTop();
    }
  }

  /**
   * An empty item list hides the bar, removes the calendar header row, resets the bar's
   * translation and lets the app bar wrap its content again. Otherwise the selected date's info is
   * requested and arrives later in showDateInfo.
   */
  @Override
  public void showCalendar(UserCalendarForm calendarForm, boolean isFromRefresh) {
    if (calendarForm == null) {
      return;
    }
    if (calendarBarViewHolder == null || adapter == null || calendarRecyclerView == null) {
      return;
    }
    if (calendarBarLayout == null) {
      return;
    }
    if (calendarForm.getCalendarItemList().size() <= 0) {
      calendarBarViewHolder.hide();
      adapter.removeCalendarHeader();
      fakeToolbar.setVisibility(View.GONE);
      calendarBarLayout.setTranslationY(0F);
      this.resetHeaderHeight();
      return;
    }
    calendarPresenter.loadDateInfo(calendarForm.getUserCalendarSelectDateStamp(), isFromRefresh);
    fakeToolbar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPracticeListLoaded(List<Object> list, boolean isFromRefresh) {
    if (adapter == null || refreshLayout == null || list == null) {
      return;
    }
    // A lost adapter or layout manager is reattached and reported through Bugly before the items
    // are replaced; finishRefresh then ends any pull-to-refresh spinner.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(adapter);
      BuglyUtil.reportCaughtMessage("mRecyclerView.getAdapter() == null");
    }
    if (recyclerView.getLayoutManager() == null) {
      recyclerView.setLayoutManager(
          new SmoothLinearLayoutManager(getContext()).setFastScroll(true));
      BuglyUtil.reportCaughtMessage("mRecyclerView.getLayoutManager() == null");
    }
    adapter.setItems(list);
    refreshLayout.finishRefresh();
  }

  @Override
  public void scrollToPosition(int position) {
    if (recyclerView == null || adapter == null) {
      return;
    }
    recyclerView.scrollToPosition(position);
  }

  /**
   * Only a date that differs from the form's current selection updates the form and reloads that
   * date's info; the bar is redrawn either way. Needs calendarPresenter, which lazyLoadFirst
   * creates.
   */
  @Override
  public void onDateChanged(String selectedDate) {
    UserCalendarForm calendarForm = calendarPresenter.getCalendarForm();
    if (calendarForm != null) {
      if (!TextUtils.equals(selectedDate, calendarForm.getUserCalendarSelectDate())) {
        calendarForm.setUserCalendarSelectDate(selectedDate);
        calendarPresenter.loadDateInfo(calendarForm.getUserCalendarSelectDateStamp(), true);
      }
    }
    if (calendarBarViewHolder != null) {
      calendarBarViewHolder.refresh();
    }
  }

  @Override
  public void onCalendarParamChanged(@NotNull String param) {
    if (calendarPresenter != null) {
      calendarPresenter.updateParam(param);
    }
  }

  /**
   * Changes the session for the selected date stamp; getCalendarForm's result is used without a
   * null check, so the form must already be loaded.
   */
  @Override
  public void onRefresh() {
    UserCalendarForm calendarForm = calendarPresenter.getCalendarForm();
    calendarActionPresenter.changeSession(calendarForm.getUserCalendarSelectDateStamp());
  }

  @Override
  public void onSelect(String date) {
    onDateChanged(date);
  }

  @Override
  public void onDisplaySwitched() {
    // Passing true makes the presenter reload the calendar as a refresh after the display mode
    // switches.
    calendarPresenter.loadCalendar(true);
  }

  @Override
  public void onSessionChanged() {
    calendarPresenter.scrollToToday();
  }

  @Override
  public void onCountChanged(int selectCount) {
    calendarActionPresenter.changeType(selectCount);
  }

  @Override
  public void onHistoryLoaded(PeriodHistoryBean periodHistoryBean) {

  }

  @Override
  public void onOnOffChanged(boolean pause) {

  }

  @Override
  public void onSettingDaySaved(boolean isSetting, @androidx.annotation.NonNull String dateStamp, @androidx.annotation.NonNull String today) {

  }


  @Override
  public void onScheduleSaved(long startDate, long endDate, int status) {

  }

  /**
   * Resets the selection to today and scrolls the bar there, then reloads the calendar as a
   * refresh.
   */
  @Override
  public void onPullDataRefresh() {
    this.reloadCalendar();
    calendarPresenter.loadCalendar(true);
  }

  @Override
  public void refreshContent() {
    super.refreshContent();
    // When the uid has changed since first load, the list and header return to the top before data
    // is reloaded without the refresh flag.
    if (!TextUtils.equals(currentDate, UserManager.getUid())) {
      currentDate = UserManager.getUid();
      scrollToTop();
    }
    refreshData(false);
  }

  /**
   * Restores the app bar to header height plus the bar's layout-param height and puts the bar back
   * at translation 0, but only when one of them differs; the list is scrolled to the top in any
   * case. Example: a 300px header and a 200px bar give 500px.
   */
  private void expandHeader() {
    int height = headerContainer.getHeight() + calendarBarLayout.getLayoutParams().height;
    if (calendarBarLayout.getTranslationY() != 0 || appBarLayout.getHeight() != height) {
      headerCollapsed = false;
      calendarBarLayout.setTranslationY(0);
      ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
      params.height = height;
      appBarLayout.setLayoutParams(params);
    }
    RecyclerScrollUtils.scrollToTop(recyclerView);
  }

  /**
   * headerCollapsed makes the scroll listener skip one upward step after the full header is
   * restored, and contentScrolled skips one downward step after the bar is hidden; onRecyclerTouch
   * clears both.
   */
  private boolean headerCollapsed = false;
  private boolean contentScrolled = false;

  /**
   * Shows the full header, with the bar untranslated and the app bar at calendarBarHeight plus the
   * header height. It sets headerCollapsed only when something actually changed; an unchanged
   * header leaves the flag false. A total of 0 or less means nothing has been measured yet, so it
   * returns.
   */
  private void collapseHeader() {
    if (calendarBarLayout == null || appBarLayout == null) {
      return;
    }
    int height = calendarBarHeight + headerContainer.getHeight();
    if (height <= 0) {
      return;
    }
    float offset = calendarBarLayout.getTranslationY();
    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
    if (offset != 0 || appBarLayout.getHeight() != height) {
      headerCollapsed = true;
      calendarBarLayout.setTranslationY(0);
      params.height = height;
      appBarLayout.setLayoutParams(params);
    } else {
      headerCollapsed = false;
    }
  }

  /**
   * Hides the bar completely by moving it up by its full height and shrinking the app bar to the
   * header height alone; contentScrolled is set only when this changes something.
   */
  private void adjustHeaderForScroll() {
    if (calendarBarLayout == null || appBarLayout == null) {
      return;
    }
    int height = headerContainer.getHeight();
    if (height <= 0) {
      return;
    }
    float offset = calendarBarLayout.getTranslationY();
    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
    // Being at or above -calendarBarHeight means the bar is already fully hidden; together with a
    // height that already equals the header's, there is nothing to change.
    if (!(offset > -calendarBarHeight) && params.height == height) {
      contentScrolled = false;
    } else {
      contentScrolled = true;
      calendarBarLayout.setTranslationY(-calendarBarHeight);
      params.height = height;
      appBarLayout.setLayoutParams(params);
    }
  }

  /**
   * WRAP_CONTENT lets the app bar size itself to its children again instead of keeping a fixed
   * height from the scroll logic.
   */
  private void resetHeaderHeight() {
    if (appBarLayout == null) {
      return;
    }
    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    appBarLayout.setLayoutParams(params);
  }

  /**
   * Hides the fake toolbar and restores the full header, then switches the app bar to wrap content
   * before expanding it and scrolling the list. The stored offset is zeroed so the title starts
   * hidden.
   */
  @Override
  public void scrollToTop() {
    if (appBarLayout != null && recyclerView != null) {
      fakeToolbar.setVisibility(View.GONE);
      collapseHeader();
      resetHeaderHeight();
      appBarLayout.setExpanded(true);
      RecyclerScrollUtils.scrollToTop(recyclerView);
      //滚动到顶部后重置滚动偏移量并隐藏Toolbar标题
      currentScrollOffset = 0;
      hideToolbarTitle();
    }
  }

  /**
   * 根据滚动偏移更新Toolbar标题透明度
   */
  private void updateToolbarAlpha() {
    if (getContext() == null || toolbar == null || calendarBarLayout == null) {
      return;
    }

    // When the practice data view reports itself visible, the title's alpha follows the app bar
    // offset; otherwise only the bar's translation decides.
    if (isCalendarVisible()) {
      if (currentScrollOffset == 0) {
        hideToolbarTitle();
      } else if (currentScrollOffset >= toolbarFadeHeight) {
        // 滚动超过阈值，标题完全显示
        showToolbarTitle();
      } else {
        // 透明度随 offset 线性变化
        float alpha = (float) currentScrollOffset / toolbarFadeHeight;
        // Example: an offset of 100px against a fade height of 200px gives alpha 0.5. The fade
        // height is half of 134dp, which is 201px on a 3x screen.
        toolbar.setAlpha(alpha);
        toolbar.setVisibility(View.VISIBLE);
      }
    } else {
      // 日历栏偏移小于10dp时隐藏标题，否则显示
      int translationY = (int) Math.abs(calendarBarLayout.getTranslationY());
      // Compares the absolute translation with 10dp in pixels, 30px on a 3x screen; any smaller
      // shift hides the title.
      if (translationY < CommonUtil.dpToPx(getContext(), 10F)) {
        hideToolbarTitle();
      } else {
        showToolbarTitle();
      }
    }
  }

  /**
   * True only when the view exists, is VISIBLE, and its own getVisible() also returns true.
   */
  private boolean isCalendarVisible() {
    return practiceDataAbView != null
        && practiceDataAbView.getVisibility() == View.VISIBLE
        && practiceDataAbView.getVisible();

  }

  /**
   * 隐藏Toolbar标题
   */
  private void hideToolbarTitle() {
    toolbar.setAlpha(0f);
    toolbar.setVisibility(View.GONE);
  }

  /**
   * 显示Toolbar标题
   */
  private void showToolbarTitle() {
    toolbar.setAlpha(1f);
    toolbar.setVisibility(View.VISIBLE);
  }

  private void bindListeners() {
    practiceDataAbView.setMIPracticeView(this);
    // verticalOffset from the app bar drives the title alpha and whether pull-to-refresh is
    // allowed.
    appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
    recyclerView.setOnTouchListener(this::onRecyclerTouch);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (refreshLayout == null || appBarLayout == null || headerContainer == null || calendarBarLayout == null) {
          return;
        }

        // 调用visibility判断主方法，无论显示时还是不显示时
        updateToolbarAlpha();

        // updateToolbarAlpha has already run, so steps with dy of 0 or a GONE bar still refresh
        // the title before returning.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
          if (dy == 0) {
            return;
          }
          // visibility==gone代表不显示日历栏，不需要执行后续操作
          if (calendarBarLayout.getVisibility() == View.GONE) {
            return;
          }

          // The shift applied is the raw dy, so each pixel of list scroll moves the bar and
          // changes the app bar height by one pixel.
          float eachShrinkHeight = 0F;// 每滑动相应距离需要收缩的高度
          LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
          int headerHeight = headerContainer.getHeight();
          int totalHeight = headerContainer.getHeight() + calendarBarHeight;
          ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
          // findViewByPosition(0) returns null once item 0 is off screen, which leads to
          // adjustHeaderForScroll and a fully hidden bar.
          View firstView = layoutManager.findViewByPosition(0);
          float translation = calendarBarLayout.getTranslationY();
          //第一个item是否为日历视图
          if (firstView != null && firstView.findViewById(R.id.ll_user_calendar_root) != null) {
            int bottom = firstView.getBottom();
            if (dy > 0) {//向上滑动
              // Upward steps shrink the header only while the calendar row is on screen, its
              // bottom plus 20dp is less than the bar height, and the bar is not fully hidden.
              // Example: with a 200px bar, dy 30 and translation -50, the bar moves to max(-200,
              // -80) = -80 and the app bar loses 30px, never going below the header height.
              if (bottom > 0 && (bottom + DensityUtils.dp2px(20)) < calendarBarHeight && (translation > -calendarBarHeight)) {
                if (headerCollapsed) {
                  headerCollapsed = false;
                  return;
                }
                contentScrolled = true;
                eachShrinkHeight = dy;
                calendarBarLayout.setTranslationY(Math.max(-calendarBarHeight, translation - eachShrinkHeight));
                params.height = Math.max(headerHeight, appBarLayout.getHeight() - (int) eachShrinkHeight);
                appBarLayout.setLayoutParams(params);
              } else {
                // Once the list is past its first item the bar is snapped fully hidden; while item
                // 0 is still first, only the flag is cleared.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                  adjustHeaderForScroll();
                } else {
                  contentScrolled = false;
                }
              }
            } else {//向下滑动
              // Downward steps grow the header back while the row's bottom is within the bar
              // height and the bar is partly hidden. Because dy is negative, subtracting it moves
              // the bar toward 0 and adds height, capped at 0 and at totalHeight. Example:
              // translation -80 with dy -30 becomes -50.
              if (bottom > 0 && bottom < calendarBarHeight && translation < 0) {
                if (contentScrolled) {
                  contentScrolled = false;
                  return;
                }
                headerCollapsed = true;
                eachShrinkHeight = dy;
                calendarBarLayout.setTranslationY(Math.min(0, translation - eachShrinkHeight));
                params.height = Math.min(totalHeight, appBarLayout.getHeight() - (int) eachShrinkHeight);
                appBarLayout.setLayoutParams(params);
              } else {
                // When the row's bottom is already below the bar height, the full header is
                // restored in one step.
                if (firstView.getBottom() > calendarBarHeight) {
                  collapseHeader();
                }else {
                  headerCollapsed = false;
                }
              }
            }
          } else {
            adjustHeaderForScroll();
          }
        }
      }
    });
    // This uses the private overload that takes the RefreshLayout, not the no-argument onRefresh
    // callback.
    refreshLayout.setOnRefreshListener(this::onRefresh);
    calendarBarViewHolder.setListener(this);
    ClickBinder.bind(this::onCourseClick, courseToolbarText, courseAbImage);
  }



  private void initCalendarBar(View view) {
    // The bar layout is bound as the included bar binding; the practice record view is built over
    // the whole root view and given the fragment.
    calendarBarViewHolder = new UserCalendarBarViewHolder(IncludeUserCalendarBarBinding.bind(calendarBarLayout), getContext());
    // 练习记录视图
    practiceGuide = new ValriTixView(view, getContext(), this);
  }

  @Override
  public void onCalendarItemClick(int position) {
    UserCalendarForm calendarForm = calendarPresenter.getCalendarForm();
    // Uses the selected date stamp of the loaded form; the form must exist at this point.
    calendarActionPresenter.changeDisplay(position, calendarForm.getUserCalendarSelectDateStamp());
  }

  @Override
  public void onOpenCalendarSettings() {
    this.expandHeader();
    this.openCalendarSetting();
  }

  /**
   * Anonymous users are redirected and go no further. Without a loaded form, the settings screen
   * gets null leave and period info, an empty date list and type 0; otherwise all four come from
   * the form's calendar bean.
   */
  private void openCalendarSetting() {
    if (getContext() == null) {
      return;
    }
    if (UserManager.redirectIfAnonymous(getContext())) {
      return;
    }
    LeaveInfo leaveInfo = null;
    PeriodInfo periodInfo = null;
    ArrayList<String> stringList = new ArrayList<>();
    int livePeriodType = 0;
    if (calendarPresenter.getCalendarForm() != null) {
      leaveInfo = calendarPresenter.getCalendarForm().getUserCalendarBean().getLeaveInfo();
      periodInfo = calendarPresenter.getCalendarForm().getUserCalendarBean().getPeriodInfo();
      stringList.addAll(calendarPresenter.getCalendarForm().getUserCalendarBean().getHasContentDate());
      livePeriodType = calendarPresenter.getCalendarForm().getUserCalendarBean().getCurrentIntelligenceId();
    }
    startActivity(UserCalendarSettingActivity.createIntent(getContext(), leaveInfo, periodInfo, stringList, livePeriodType));
  }

  /**
   * Static, so every instance of the fragment shares these contents; lazyLoadFirst clears them.
   */
  public static List<String> selectedDateList = new ArrayList<>();

  /**
   * Besides reloading with the refresh flag, each pull starts an upload of all data with a null
   * callback.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    refreshData(true);
    // 下拉刷新时上传全部数据
    UploadManager.uploadAll(null);
  }

  private void onCourseClick(View view) throws Exception {
    // The click event is reported before the login checks, so it is sent even when the user is
    // stopped afterward.
    ClickEventBuilder.create(600005).report();
    switch (view.getId()) {
      case R.id.tv_practice_course_toolbar:
      case R.id.iv_practice_course_ab:
        if (!UserManager.ensureLoggedIn(getContext(), null)) {
          return;
        }
        if (UserManager.redirectIfAnonymous(getContext())) {
          return;
        }
        AppNavigator.openWebPage(getContext(), ApiConfig.getCourseUrl(), true, "", 0);
        break;
      default:
        break;
    }
  }

  /**
   * Does nothing until lazyLoadFirst has created the presenters. After that, intelligence,
   * practice data and the calendar are always reloaded, while user info, privacy setup and payment
   * are fetched only for a logged-in user.
   */
  public void refreshData(boolean isRefresh) {
    if (intelligencePresenter == null) {
      return;
    }
    intelligencePresenter.refreshData(isRefresh);
    practiceDataPresenter.refreshPracticeData();
    calendarPresenter.reloadCalendar();
    if (UserManager.isLoggedIn()) {
      dataPresenter.loadUserByKey("1");
      YogaHttpCommonRequest.fetchPrivacySetup(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()),
          new HttpObserver<>());
      YogaHttpCommonRequest.fetchPayment(bindUntilDestroy(), new HttpParams(), new HttpObserver<PaymentBean>() {
      });
    }
  }

  @Override
  public void showUser(User user) {
    // A user flagged as logged out triggers a full refresh so the screen drops that account's
    // data.
    if (user.isLogout()) {
      refreshData(true); //如果退出登录，刷新数据
    }
  }

  private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (toolbar == null || calendarBarLayout == null) {
      return;
    }
    // verticalOffset is 0 when fully expanded and negative while collapsing, so its absolute value
    // is the scroll distance. Example: -120 stores 120 and turns pull-to-refresh off.
    int targetOffset = Math.abs(verticalOffset);
    // 只有偏移为0时才允许下拉刷新
    refreshLayout.setEnableRefresh(targetOffset == 0);
    // 保存当前滚动偏移量
    currentScrollOffset = targetOffset;
    // 调用visibility判断主方法，无论显示时还是不显示时
    updateToolbarAlpha();
  }

  /**
   * Clears both skip flags when a gesture ends and returns false, so the list still handles the
   * touch itself.
   */
  private boolean onRecyclerTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      headerCollapsed = contentScrolled = false;
    }
    return false;
  }

  private void showIntelligenceDialog() {
    // Runs two seconds after scheduling, so it checks again that the fragment is attached.
    if (isAdded() && getContext() != null) {
      new IntelligenceDialog(getContext()).show();
    }
  }


  @Override
  public void showModifyError(YogaApiException yogaApiException) {
    PersonalViewCallbacks.onUserUpdateError(this, yogaApiException);
  }

  @Override
  public void showUserLoadError(YogaApiException yogaApiException) {
    PersonalViewCallbacks.onMemberProductError(this, yogaApiException);
  }

  @Override
  public void showUserUpdated(User user, boolean fromSyncMember) {
    PersonalViewCallbacks.notifyUserUpdated(this, user, fromSyncMember);
  }

  @Override
  public void showMemberProduct(MemberProduct memberProduct) {
    PersonalViewCallbacks.onMemberProductLoaded(this, memberProduct);
  }

  @Override
  public void onPracticeData(UserPracticeDataBean userPracticeDataBean) {
    if (practiceDataAbView == null) {
      return;
    }
    practiceDataAbView.updateData(userPracticeDataBean);
  }

  /**
   * Binds the form to the bar, then reads the bar's layout-param height into calendarBarHeight for
   * the scroll and collapse helpers. A refresh expands the header, the calendar row is set in the
   * adapter, and only the very first call scrolls the bar to today.
   */
  @Override
  public void showDateInfo(UserCalendarForm form, boolean isFromRefresh) {
    if (form != null) {
      calendarBarViewHolder.bind(form);
      //记录日历栏高度
      calendarBarHeight = calendarBarLayout.getLayoutParams().height;
      if (isFromRefresh) {
        this.expandHeader();
      }
      adapter.setCalendarHeader(form);
      if (firstLoad) {
        firstLoad = false;
        //首次加载时滚动到今天
        scrollCalendarToToday();
      }
    }
  }

  @Override
  public void onScheduleCreated() {
    // After the toast, the calendar is reloaded so the new schedule shows up in the bar.
    ToastUtils.showToastRes(R.string.intelligence_has_create_go_to_practice);
    if (calendarPresenter != null) {
      calendarPresenter.reloadCalendar();
    }
  }


  @Override
  public void pauseCalendarBar() {
    if (calendarBarViewHolder != null) {
      calendarBarViewHolder.hideRedPoint();
    }
  }

  /**
   * Resets the selected date and redraws the bar when the presenter exists, then scrolls the bar
   * to today.
   */
  public void reloadCalendar() {
    if (calendarPresenter != null) {
      calendarPresenter.resetSelectDate();
      if (calendarBarViewHolder != null) {
        calendarBarViewHolder.refresh();
      }
    }
    this.scrollCalendarToToday();
  }

  /**
   * Uses the today offset and screen index stored in the form; nothing happens until the
   * presenter, the bar holder and the form all exist.
   */
  private void scrollCalendarToToday() {
    //取到当前日期的偏移量和位置并滚动过去
    if (calendarPresenter == null) {
      return;
    }
    UserCalendarForm calendarForm = calendarPresenter.getCalendarForm();
    if (calendarBarViewHolder == null || calendarForm == null) {
      return;
    }
    calendarBarViewHolder.scrollToPosition(calendarForm.getMTodayRecyclerOffset(),
        calendarForm.getMTodayScreenIndex());
  }
}
