/*
 * Exposes a source string and the locally collected onboarding info.
 */
package onboarding

import com.rendalor.cn.model.bean.ObLocalBean

interface ObLocalInfoSource {
    fun getSource(): String
    val localInfo: ObLocalBean
}
