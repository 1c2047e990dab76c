/*
 * View callback that receives the questionnaire bean the presenter loaded.
 */
package onboarding

import app.base.BaseView
import com.rendalor.cn.model.bean.ObQuestionBean

interface ObQuestionView : BaseView {
    fun showQuestionnaire(bean: ObQuestionBean)
}
