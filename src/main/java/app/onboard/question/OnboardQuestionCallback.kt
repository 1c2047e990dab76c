package app.onboard.question

import com.rendalor.cn.model.bean.ObQuestionOptionBean

/**
 * Onboard 问题回调接口
 */
interface OnboardQuestionCallback {

    /**
     * 选项选中回调
     *
     * @param option 当前选中/取消的选项
     */
    fun onOptionSelected(option: ObQuestionOptionBean)

    /**
     * 问题完成回调
     */
    fun onQuestionFinished()
}
