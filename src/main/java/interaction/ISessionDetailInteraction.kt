package interaction

import app.util.UserManager
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail
import com.rendalor.h2.model.Intensity

/**
 * What the parts of the session detail page (bottom bar, list rows, action sheet) ask of the page.
 */
interface ISessionDetailInteraction : UserManager.UserCheckCallback {
    fun openVipPurchase()

    fun collect()

    /** needDownload is true when the package is missing or stale, so the player downloads first. */
    fun startPractice(intensity: Intensity, needDownload: Boolean)

    fun startMeditation(language: String, needDownload: Boolean)

    fun onFloatingDownloadStart()

    fun showActionList(actions: ArrayList<Action>, isVip: Boolean, sessionId: String)

    fun showActionDetail(detail: ActionDetail, isVip: Boolean, sessionId: String, actionId: String)
}
