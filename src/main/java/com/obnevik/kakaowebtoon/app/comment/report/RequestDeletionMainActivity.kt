package com.obnevik.kakaowebtoon.app.comment.report

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.common.KWUrl

/**
 * The deletion request that a piracy report leads to (CommentReportFragment starts it for
 * FRC_COMMENT_REPORT): it opens the rights-report page, where a takedown is requested, and
 * answers RESULT_OK.
 */
class RequestDeletionMainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            WebBrowserActivity.startActivity(this, KWUrl.getUrlRightsReport(), null)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }
}
