/*
 * Hosts the reply screen for one parent comment. The starters put the parent id, and optionally
 * the relation, content and colour, into extras. onCreate reads them back and adds one tagged
 * CommentReplyFragment if none has been restored. Only the CONTENT relation type forwards every
 * value and forces the dark status bar. Other types pass the parent id, the type and the colour
 * that getColorFromId returns for EnvR.color.background.
 */
package com.obnevik.kakaowebtoon.app.comment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentReplyActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.comment.reply.CommentReplyFragment
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.env.R as EnvR

class CommentReplyActivity : BaseViewActivity<CommentReplyActivityBinding>() {

    companion object {
        const val EXTRA_COMMENT_REPLY_PARENT_ID = "EXTRA_COMMENT_REPLY_PARENT_ID"
        const val EXTRA_COMMENT_REPLY_RELATION_ID = "EXTRA_COMMENT_REPLY_RELATION_ID"
        const val EXTRA_COMMENT_REPLY_CONTENT_ID = "EXTRA_COMMENT_REPLY_CONTENT_ID"
        const val EXTRA_COMMENT_REPLY_RELATION_TYPE = "EXTRA_COMMENT_REPLY_RELATION_TYPE"
        const val EXTRA_COMMENT_REPLY_BACKGROUNND_COLOR = "EXTRA_COMMENT_REPLY_BACKGROUNND_COLOR"

        /**
         * Sends only the parent id. onCreate therefore falls back to relation id 0, type EPISODE,
         * content id 0 and the background_02 resource id.
         */
        fun startActivity(activity: FragmentActivity?, parentId: Long? = 0) {
            activity?.let {
                val intent = Intent(it, CommentReplyActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(EXTRA_COMMENT_REPLY_PARENT_ID, parentId)
                }

                ActivityUtils.startActivityTransition(it, intent)
            }
        }

        /**
         * Full starter. relationType has no default, so every caller must choose one.
         */
        fun startActivity(
            activity: FragmentActivity?,
            parentId: Long? = 0L,
            relationId: Long? = 0L,
            relationType: RelationType,
            contentId: Long = 0L,
            backgroundColor: Int = 0,
        ) {
            activity?.let {
                val intent = Intent(it, CommentReplyActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(EXTRA_COMMENT_REPLY_PARENT_ID, parentId)
                    putExtra(EXTRA_COMMENT_REPLY_RELATION_ID, relationId)
                    putExtra(EXTRA_COMMENT_REPLY_RELATION_TYPE, relationType)
                    putExtra(EXTRA_COMMENT_REPLY_CONTENT_ID, contentId)
                    putExtra(EXTRA_COMMENT_REPLY_BACKGROUNND_COLOR, backgroundColor)
                }

                ActivityUtils.startActivityTransition(it, intent)
            }
        }
    }

    override fun inflateBinding(): CommentReplyActivityBinding = CommentReplyActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null parent id from a starter reads back as 0, like the other Long extras here.
        val parentId = intent.getLongExtra(EXTRA_COMMENT_REPLY_PARENT_ID, 0)
        val relationId = intent.getLongExtra(EXTRA_COMMENT_REPLY_RELATION_ID, 0)
        val relationType: RelationType = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                EXTRA_COMMENT_REPLY_RELATION_TYPE
            ) as? RelationType
            else -> intent.getSerializableExtra(EXTRA_COMMENT_REPLY_RELATION_TYPE, RelationType::class.java)
        } ?: RelationType.EPISODE
        val contentId = intent.getLongExtra(EXTRA_COMMENT_REPLY_CONTENT_ID, 0)
        // The fallback is the resource id itself, not a resolved colour value.
        val backgroundColor = intent.getIntExtra(EXTRA_COMMENT_REPLY_BACKGROUNND_COLOR, EnvR.color.background_02)

        val commentReplyFragment = supportFragmentManager.findFragmentByTag("CommentReplyFragment") as? CommentReplyFragment
        if (null == commentReplyFragment) {
            val fragmentTransition = supportFragmentManager.beginTransaction()
            // For CONTENT, relationId, contentId and backgroundColor go to the fragment exactly as
            // read.
            if (relationType == RelationType.CONTENT) {
                useOnlyStatusBarDarkTheme = true
                fragmentTransition.replace(
                    R.id.fragmentContainerLayout,
                    CommentReplyFragment.newInstance(parentId, relationId, relationType, contentId, backgroundColor),
                    "CommentReplyFragment"
                )
            } else {
                // For other types, relationId, contentId and the received colour are not passed.
                // The value getColorFromId returns for EnvR.color.background is used instead.
                fragmentTransition.replace(
                    R.id.fragmentContainerLayout,
                    CommentReplyFragment.newInstance(parentId, relationType, resources.getColorFromId(EnvR.color.background)),
                    "CommentReplyFragment"
                )
            }
            // commit schedules the transaction, so the fragment is attached after onCreate
            // returns, not at this call.
            fragmentTransition.commit()
        }
    }
}
