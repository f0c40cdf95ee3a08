/*
 * Shows the notice web page inside a WebView fragment and sends every link tapped in it out to
 * another app. newInstance builds the page URL and puts it in the fragment arguments.
 * onViewCreated then adjusts the WebView and the layout, and subscribes to a bus event that
 * resumes the WebView, keeping the subscription in mDisposable. shouldOverrideUrlLoading catches
 * each navigation, so the WebView itself never moves to another URL.
 */
package com.obnevik.kakaowebtoon.app.news.notice

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.web.BrowserWebViewFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.pxToDp
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

class NoticeFragment : BrowserWebViewFragment() {
    override val section: String
        get() = "notification"

    override val page: String
        get() = "notification_notice"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_notice_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Media on the notice page plays only after a user gesture, not as soon as the page loads.
        webView?.settings?.mediaPlaybackRequiresUserGesture = true

        activity?.findViewById<FrameLayout>(R.id.noticeLayout)?.setMaxWidthPadding()

        // Resumes the WebView whenever a NoticeWebViewResume event is posted; adding the
        // subscription to mDisposable ties its disposal to that container.
        RxBus.receive(RxEvent.NoticeWebViewResume::class.java) { webView?.onResume() }
                .addTo(mDisposable)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the link, an error toast is shown instead, and the WebView
            // stays on its current page because true is still returned.
            CustomToastView.showAtMiddle(context, getString(R.string.error_server_popup_request))
        }

        return true
    }

    companion object {
        const val TAG = "NoticeFragment"

        fun newInstance(focusId: String = ""): NoticeFragment {
            // space is the status bar height in dp plus 100, so a 24 dp bar gives space=124; with
            // the default empty focusId the query ends in focus_id= with no value.
            val noticeUrl = "${KWHostInfo.webViewServer}/webview/notice?type=notification&space=${(StatusBarManager.instance.statusBarHeight.pxToDp() + 100)}&focus_id=$focusId"
            val fragment = NoticeFragment()
            val extra = Bundle()
            extra.putString("EXTRA_URL", noticeUrl)
            extra.putBoolean("extra.no.webViewTitle.bar", true)
            fragment.arguments = extra
            return fragment
        }
    }
}
