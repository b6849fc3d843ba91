/*
 * Shows a fixed consent notice in which the first 《服务协议》 and the first 《隐私政策》 become tappable
 * links. Each link opens AgreementActivity with its own document address under the bundle key
 * "police". All setup runs once from init, so the text, spans and movement method are ready as
 * soon as the view is built.
 */
package com.galbetro.amdoxteachingassistantor.views.wight

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galbetro.amdoxteachingassistantor.activitys.AgreementActivity
import com.kitso.kt.RxActivityTool

class PrivacyPolicyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setupText()
    }

    private fun setupText() {
        val text = "感谢您使用星桥课堂APP，在您使用本软件过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您仔细阅读《服务协议》和《隐私政策》，并确定完全了解我们对您个人信息的处理规则。如您同意《服务协议》和《隐私政策》，请点击“同意”开始使用星桥课堂，我们会全力保护您的个人信息安全。"
        val spannableString = SpannableString(text)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("police", "https://document.vendor.example/protocol/androidUserAgreement?cType=1")
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle, false)
            }
        }

        // indexOf returns only the first match, so of the two 《服务协议》 in the text only the first is
        // linked; adding 6 covers the marker, brackets included, e.g. a start at 52 ends the span
        // at 58.
        var index = text.indexOf("《服务协议》")
        spannableString.setSpan(clickableSpan1, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("police", "https://document.vendor.example/protocol/androidPrivacyAgreement?cType=1")
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle, false)
            }
        }

        index = text.indexOf("《隐私政策》")
        spannableString.setSpan(clickableSpan2, index, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannableString)
        movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
        // A transparent highlight stops the text view painting a coloured background over a link
        // while it is pressed.
        highlightColor = Color.TRANSPARENT
    }


}
