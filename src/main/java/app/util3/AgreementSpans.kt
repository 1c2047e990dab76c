/*
 * Builds agreement prompts as spannable text: a colored lead-in followed by a colored, clickable
 * phrase that opens a web page. appendColoredText and appendSpan each record the builder's length
 * before appending, then span exactly the appended range. appendWebLink wraps appendSpan with a
 * click span that launches WebBrowserActivity. setAgreementText combines the two and installs the
 * result on a TextView. setMembersAgreementText picks the phrase by membership and supplies the
 * server agreement title and URL.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.rendalor.cn.lite.R
import com.rendalor.cn.module.webbrowser.WebBrowserActivity
import com.rendalor.h2.ui.sign.onboarding.pay.PerfectTargetSkuPayActivity
import config.ApiConfig
import ui.ColorClickSpan

object AgreementSpans {
    @JvmStatic
    fun appendSpan(
        ssb: SpannableStringBuilder,
        context: Context?,
        text: String?,
        span: ColorClickSpan,
        colorRes: Int = R.color.yoga_base_color
    ) {
        // A null context or null or empty text appends nothing, so the builder is left unchanged.
        if (context == null || TextUtils.isEmpty(text)) return

        // The start is captured before appending so the spans cover only the new text; for
        // example, builder length 10 plus "Terms" gives spans over 10..15.
        val start = ssb.length
        ssb.append(text)
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(colorRes)),
            start,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after this range from becoming colored or
        // clickable.
        ssb.setSpan(
            span,
            start,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    @JvmStatic
    fun appendWebLink(
        ssb: SpannableStringBuilder,
        context: Context?,
        text: String?,
        title: String?,
        url: String?,
        colorRes: Int = R.color.yoga_base_color
    ) {
        if (context == null) return

        val linkColor = context.resources.getColor(colorRes)
        // The foreground span uses the default color; the click span gets the requested one.
        appendSpan(
            ssb,
            context,
            text,
            object : ColorClickSpan(linkColor) {
                // The click handler captures context, title and url. It starts the browser with
                // them as extras, and only when the context is a PerfectTargetSkuPayActivity does
                // it also start that screen's auto popup retrieve job.
                override fun onClick() {
                    val intent = Intent(context, WebBrowserActivity::class.java)
                    intent.putExtra("title", title)
                    intent.putExtra("instructor_url", url)
                    intent.putExtra("NEED_TITLE_BAR", true)
                    context.startActivity(intent)
                    if (context is PerfectTargetSkuPayActivity) {
                        context.startAutoPopupRetrieveJob()
                    }
                }
            }
        )
    }

    @JvmStatic
    fun appendColoredText(
        ssb: SpannableStringBuilder,
        context: Context?,
        text: String?,
        colorRes: Int
    ) {
        if (context == null || TextUtils.isEmpty(text)) return

        val start = ssb.length
        ssb.append(text)
        ssb.setSpan(
            ForegroundColorSpan(context.resources.getColor(colorRes)),
            start,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    @JvmStatic
    fun setAgreementText(
        textView: TextView?,
        context: Context?,
        text: String?,
        title: String?,
        url: String?,
        colorRes: Int
    ) {
        // Both a context and a view are required; otherwise the view is not touched.
        if (context == null || textView == null) return

        val ssb = SpannableStringBuilder()
        appendColoredText(ssb, context, context.resources.getString(R.string.please_read_before_opening), colorRes)
        // colorRes is not passed here, so it colors only the lead-in text while the link keeps the
        // default color.
        appendWebLink(ssb, context, text, title, url)
        textView.text = ssb
        // LinkMovementMethod is what lets the click span receive taps; the transparent highlight
        // hides the pressed background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = context.resources.getColor(
            android.R.color.transparent
        )
    }

    @JvmStatic
    fun setMembersAgreementText(
        textView: TextView?,
        context: Context?,
        isMember: Boolean,
        colorRes: Int
    ) {
        if (context == null || textView == null) return

        // Only the link phrase depends on membership; the title and URL are the same either way.
        val text = if (isMember) {
            context.getString(R.string.members_agreement_sub)
        } else {
            context.getString(R.string.members_agreement_not_sub)
        }
        setAgreementText(
            textView,
            context,
            text,
            context.getString(R.string.server_agreement),
            ApiConfig.serverAgreementUrl(),
            colorRes
        )
    }
}
