/*
 * All three public methods lead into share, which builds one ACTION_SEND plain-text intent and
 * shows it through a chooser titled with the optional title. sharePageAndWriteCount drops the call
 * when the activity or the text is null, and share drops it when the activity is finishing.
 */
package com.obnevik.kakaowebtoon.util

import android.app.Activity
import android.content.Intent

/**
 * Hands a text (a link to a title, page or event) to the system share sheet.
 */
object ShareUtils {

    fun shareWebtoonCollection(activity: Activity, title: String? = null, url: String) {
        share(activity, title, url)
    }

    fun shareWebtoonCollection(activity: Activity, link: String) {
        share(activity, null, link)
    }

    fun sharePageAndWriteCount(activity: Activity?, title: String?, text: String?) {
        activity ?: return
        text ?: return
        share(activity, title, text)
    }

    private fun share(activity: Activity, title: String?, text: String) {
        if (activity.isFinishing) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        title?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        // runCatching keeps a failed start, such as having no app to take the intent, from
        // reaching the caller.
        runCatching { activity.startActivity(Intent.createChooser(intent, title)) }
    }
}
