/*
 * Opens an email app so the user can send a support inquiry. The mail comes pre-filled with the
 * support address, a subject and a body of question prompts. A block of account, app and device
 * details follows the prompts. Failures never reach the caller: a missing mail app is ignored, and
 * any other exception is recorded to Crashlytics.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil

object CustomerHelpUtils {

    fun sendHelpEmail(context: Context?) {
        // A null context means nothing is opened and nothing is recorded.
        context ?: return
        try {
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The
            // recipient is supplied separately through EXTRA_EMAIL, which expects a String array.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }

            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(context.getString(R.string.more_customer_support_email_address))
            )
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.more_customer_inquiry_global_title)
            )
            // Body layout: three prompts, each followed by a blank line, one extra blank line, the
            // agreement notice, then the detail lines between two separator rows.
            val mailBodyBuilder = StringBuilder().apply {
                append(
                    "${context.getString(R.string.more_customer_inquiry_global_question_1)}\n\n",
                )
                append(
                    "${context.getString(R.string.more_customer_inquiry_global_question_2)}\n\n",
                )
                append(
                    "${context.getString(R.string.more_customer_inquiry_global_question_3)}\n\n\n",
                )
                append("${context.getString(R.string.more_customer_inquiry_global_agreement_notice)}\n")
                append("============================\n")
                // The customer id line is added only for a logged-in user; otherwise the block
                // starts with the app version.
                if (LoginManager.getInstance().isLogin()) {
                    append("${context.getString(R.string.more_customer_inquiry_info_id)} : ${LoginManager.getInstance().csId}\n")
                }
                append("${context.getString(R.string.more_customer_inquiry_info_version_app)} : ${DeviceInfoUtil.getAppVersionName()}\n")
                append("${context.getString(R.string.more_customer_inquiry_info_device)} : ${DeviceInfoUtil.getDeviceModelName()}\n")
                append("${context.getString(R.string.more_customer_inquiry_info_device_language)} : ${DeviceInfoUtil.getDeviceLanguage()}\n")
                append("${context.getString(R.string.more_customer_inquiry_info_version_aos)}: ${Build.VERSION.RELEASE}\n")
                append("============================")
            }
            intent.putExtra(Intent.EXTRA_TEXT, mailBodyBuilder.toString())
            // The chooser reuses the subject string as its title. If no app can handle the intent,
            // the ActivityNotFoundException is caught and dropped without any message.
            context.startActivity(
                Intent.createChooser(
                    intent,
                    context.getString(R.string.more_customer_inquiry_global_title)
                )
            )
        } catch (e: ActivityNotFoundException) {
        } catch (e: Exception) {
            // Any other failure while building or launching the intent is reported here instead of
            // crashing the caller.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
