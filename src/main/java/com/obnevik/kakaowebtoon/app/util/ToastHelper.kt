/*
 * Shows centered custom toasts for content restrictions, and does nothing when the context is
 * null.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.Context
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion

object ToastHelper {
    //成人模式弹框提醒
    fun adultOnly(context: Context?) {
        context?:return
        // Korean builds show the login adult message; every other region shows the global
        // authentication failure message.
        CustomToastView.showAtMiddle(context, context.getString(if (KWRegion.isKorBuild())R.string.login_adult_toast else R.string.authentication_global_failed_adult_toast))
    }

    fun otherLanguage(context: Context?, language: String?) {
    }

}
