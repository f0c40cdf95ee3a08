/*
 * Hosts the notice list in a single NoticeFragment and passes it an optional focus id.
 * startActivity puts the id into the intent, and onCreate reads it back and uses it only when it
 * first creates the fragment.
 */
package com.obnevik.kakaowebtoon.app.menu.notice

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.NoticeActivityBinding
import com.obnevik.kakaowebtoon.app.news.notice.NoticeFragment
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.util.ActivityUtils

class NoticeActivity : BaseViewActivity<NoticeActivityBinding>() {

    companion object {
        const val NOTICE_FOCUS_ID = "NOTICE.FOCUS.ID"

        /**
         * Does nothing for a null activity. SINGLE_TOP with CLEAR_TOP reuses a running
         * NoticeActivity and finishes the activities above it instead of stacking a second copy.
         */
        fun startActivity(activity: FragmentActivity?, focusId: String = "") {
            activity ?: return
            val intent = Intent(activity, NoticeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(NOTICE_FOCUS_ID, focusId)
            ActivityUtils.startActivityTransition(activity, intent)
        }

    }

    override fun inflateBinding(): NoticeActivityBinding {
        return NoticeActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentTag = "NoticeFragment"
        val noticeFragment =
            supportFragmentManager.findFragmentByTag(fragmentTag)
        // A missing extra becomes the empty string, which is also the default passed by
        // startActivity.
        val focusId = intent.getStringExtra(NOTICE_FOCUS_ID) ?: ""

        // After recreation the FragmentManager restores the tagged fragment itself, so a new one
        // is added only when none is found. A restored fragment keeps the focus id it was first
        // created with.
        if (noticeFragment == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    replace(R.id.noticeActivityContainer, NoticeFragment.newInstance(focusId), fragmentTag)
                    commit()
                }
        }

    }
}
