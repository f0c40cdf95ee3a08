/*
 * Opens the report screen with a comment's ids as intent extras. On create, it reads those extras
 * back and passes them to a CommentReportFragment placed in fragmentContainerLayout. startActivity
 * does nothing when the activity passed in is null.
 */
package com.obnevik.kakaowebtoon.app.comment.report

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReportActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.util.ActivityUtils

/**
 * Hosts CommentReportFragment for one comment; the ids say where the comment stands.
 */
class CommentReportActivity : BaseViewActivity<CommentReportActivityBinding>() {

    companion object {
        const val EXTRA_COMMENT_REPORT_COMMENT_ID = "EXTRA_COMMENT_REPORT_COMMENT_ID"
        const val EXTRA_COMMENT_REPORT_WEBTOON_ID = "EXTRA_COMMENT_REPORT_WEBTOON_ID"
        const val EXTRA_COMMENT_REPORT_EPISODE_ID = "EXTRA_COMMENT_REPORT_EPISODE_ID"
        const val EXTRA_COMMENT_REPORT_EVENT_ID = "EXTRA_COMMENT_REPORT_EVENT_ID"
        const val EXTRA_COMMENT_REPORT_RELATION_TYPE = "EXTRA_COMMENT_REPORT_RELATION_TYPE"

        fun startActivity(
            activity: FragmentActivity?,
            commentId: Long,
            webtoonId: Long,
            episodeId: String?,
            eventId: String?,
            relationType: RelationType
        ) {
            activity?.let {
                val intent = Intent(it, CommentReportActivity::class.java).apply {
                    // If this activity is already in the task, CLEAR_TOP removes the activities
                    // above it instead of stacking a new report screen on top.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(EXTRA_COMMENT_REPORT_COMMENT_ID, commentId)
                    putExtra(EXTRA_COMMENT_REPORT_WEBTOON_ID, webtoonId)
                    putExtra(EXTRA_COMMENT_REPORT_EPISODE_ID, episodeId)
                    putExtra(EXTRA_COMMENT_REPORT_EVENT_ID, eventId)
                    // The relation type travels as a Serializable, so onCreate reads it back with
                    // the SDK-level split.
                    putExtra(EXTRA_COMMENT_REPORT_RELATION_TYPE, relationType)
                }
                ActivityUtils.startActivityTransition(it, intent)
            }
        }
    }

    override fun inflateBinding(): CommentReportActivityBinding = CommentReportActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val relationType: RelationType = when {
            // Android 13 (TIRAMISU) added the typed getSerializableExtra. A missing value or one
            // of the wrong type falls back to EPISODE.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                EXTRA_COMMENT_REPORT_RELATION_TYPE
            ) as? RelationType
            else -> intent.getSerializableExtra(EXTRA_COMMENT_REPORT_RELATION_TYPE, RelationType::class.java)
        } ?: RelationType.EPISODE

        // The fragment is added only when none carries its tag. A recreated activity therefore
        // keeps the restored fragment instead of replacing it.
        if (supportFragmentManager.findFragmentByTag("CommentReportFragment") == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragmentContainerLayout,
                CommentReportFragment.newInstance(
                    intent.getLongExtra(EXTRA_COMMENT_REPORT_COMMENT_ID, 0),
                    intent.getLongExtra(EXTRA_COMMENT_REPORT_WEBTOON_ID, 0),
                    intent.getStringExtra(EXTRA_COMMENT_REPORT_EPISODE_ID),
                    intent.getStringExtra(EXTRA_COMMENT_REPORT_EVENT_ID),
                    relationType
                ),
                "CommentReportFragment"
            ).commit()
        }
    }
}
