package intelligence;

import app.base.BaseView;

import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.UserCalendarDateBean;

/**
 * The smart-schedule page, fed by IntelligencePresenter.
 */
public interface IntelligenceDetailListener extends BaseView {
    /**
     * @param flag 0 for the cached schedule, 1 for the one just loaded
     */
    void onIntelligenceLoaded(PracticeIntelligenceForm intelligenceForm, int flag);

    void onCalendarLoaded(UserCalendarDateBean calendarDate);

    void onMessage(String message);
}
