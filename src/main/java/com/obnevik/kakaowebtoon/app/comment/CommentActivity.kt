/*
 * Hosts the comment list screen. The companion starters pack content id, relation id and type,
 * background colour, sort order and write mode into intent extras. onCreate reads them back with
 * defaults and hands them to one CommentListFragment. It also switches the window to edge-to-edge
 * and routes root insets through a single callback that defers the keyboard inset. The fragment is
 * added only when none with its tag exists, so recreating the activity does not duplicate it.
 */
package com.obnevik.kakaowebtoon.app.comment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommentActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.comment.list.CommentListFragment
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.util.ActivityUtils

class CommentActivity : BaseViewActivity<CommentActivityBinding>() {

    companion object {
        const val EXTRA_COMMENT_CONTENT_ID = "EXTRA_COMMENT_CONTENT_ID"
        const val EXTRA_COMMENT_RELATION_ID = "EXTRA_COMMENT_RELATION_ID"
        const val EXTRA_COMMENT_RELATION_TYPE = "EXTRA_COMMENT_RELATION_TYPE"
        const val EXTRA_COMMENT_BACKGROUND_COLOR = "EXTRA_COMMENT_BACKGROUND_COLOR"
        const val EXTRA_COMMENT_SORT_TYPE = "EXTRA_COMMENT_SORT_TYPE"
        const val EXTRA_COMMENT_IS_WRITE_MODE = "EXTRA_COMMENT_IS_WRITE_MODE"

        /**
         * Fragment-based starter, which does nothing for a null fragment. It passes the fragment
         * and an extra argument of 2 to ActivityUtils.startActivityTransition, unlike the activity
         * overload.
         */
        fun startActivity(
            fragment: Fragment?,
            contentId: Long? = 0L,
            relationId: Long? = 0L,
            relationType: RelationType = RelationType.EPISODE,
            backgroundColor: Int = 0,
            sortType: CommentListViewModel.SortType = CommentListViewModel.SortType.SORT_TYPE_RECOMMEND,
            isWriteMode: Boolean? = false,
        ) {
            fragment ?: return

            val intent = Intent(fragment.context, CommentActivity::class.java).apply {
                // With CLEAR_TOP, if a CommentActivity is already in the task, the activities
                // above it are removed instead of another copy being stacked on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Nullable Long and Boolean values are stored boxed. A null stored here reads back
                // in onCreate as the default 0 or false.
                putExtra(EXTRA_COMMENT_CONTENT_ID, contentId)
                putExtra(EXTRA_COMMENT_RELATION_ID, relationId)
                putExtra(EXTRA_COMMENT_RELATION_TYPE, relationType)
                putExtra(EXTRA_COMMENT_BACKGROUND_COLOR, backgroundColor)
                putExtra(EXTRA_COMMENT_SORT_TYPE, sortType)
                putExtra(EXTRA_COMMENT_IS_WRITE_MODE, isWriteMode)
            }

            ActivityUtils.startActivityTransition(fragment, intent, 2)
        }

        fun startActivity(
            activity: FragmentActivity?,
            contentId: Long? = 0L,
            relationId: Long? = 0L,
            relationType: RelationType = RelationType.EPISODE,
            backgroundColor: Int = 0,
            sortType: CommentListViewModel.SortType = CommentListViewModel.SortType.SORT_TYPE_RECOMMEND,
            isWriteMode: Boolean? = false,
        ) {
            activity?.let {
                val intent = Intent(it, CommentActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra(EXTRA_COMMENT_CONTENT_ID, contentId)
                    putExtra(EXTRA_COMMENT_RELATION_ID, relationId)
                    putExtra(EXTRA_COMMENT_RELATION_TYPE, relationType)
                    putExtra(EXTRA_COMMENT_BACKGROUND_COLOR, backgroundColor)
                    putExtra(EXTRA_COMMENT_SORT_TYPE, sortType)
                    putExtra(EXTRA_COMMENT_IS_WRITE_MODE, isWriteMode)
                }

                ActivityUtils.startActivityTransition(it, intent)
            }
        }
    }

    override fun inflateBinding(): CommentActivityBinding = CommentActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentId = intent.getLongExtra(EXTRA_COMMENT_CONTENT_ID, 0)
        val relationId = intent.getLongExtra(EXTRA_COMMENT_RELATION_ID, 0)
        val relationType: RelationType = when {
            // Below API 33 only the untyped getter exists, so its result is cast with as?. From 33
            // the typed overload is used. In both cases a missing or mismatched extra becomes
            // EPISODE.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                EXTRA_COMMENT_RELATION_TYPE
            ) as? RelationType
            else -> intent.getSerializableExtra(EXTRA_COMMENT_RELATION_TYPE, RelationType::class.java)
        } ?: RelationType.EPISODE
        val backgroundColor = intent.getIntExtra(EXTRA_COMMENT_BACKGROUND_COLOR, 0)
        // Same version split as relationType, falling back to the recommended sort.
        val sortType: CommentListViewModel.SortType = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
                EXTRA_COMMENT_SORT_TYPE
            ) as? CommentListViewModel.SortType
            else -> intent.getSerializableExtra(EXTRA_COMMENT_SORT_TYPE, CommentListViewModel.SortType::class.java)
        } ?: CommentListViewModel.SortType.SORT_TYPE_RECOMMEND
        val isWriteMode = intent.getBooleanExtra(EXTRA_COMMENT_IS_WRITE_MODE, false)

        // 회차/연재가 아닌 경우 상태바 다크 테마만 사용하도록 지정, 나머지는 BaseViewActivity를 따름
        if (!relationType.isAliveOrEpisode()) {
            useOnlyStatusBarDarkTheme = true
        }

        // Lets content draw under the system bars and the keyboard, so insets must be applied by
        // the callback below rather than by the framework.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // System bars and the display cutout are passed as persistent types, and the IME as the
        // deferred type.
        val callback = RootViewDeferringInsetsCallback(
            persistentInsetTypes = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
            deferredInsetTypes = WindowInsetsCompat.Type.ime()
        )
        binding?.run {
            // The same callback instance is registered on the root both as the insets animation
            // callback and as the insets listener.
            ViewCompat.setWindowInsetsAnimationCallback(root, callback)
            ViewCompat.setOnApplyWindowInsetsListener(root, callback)
        }

        // After recreation the FragmentManager restores the fragment under this tag, so this
        // lookup prevents adding a second one. The string must match the tag given to replace.
        val commentListFragment = supportFragmentManager.findFragmentByTag("CommentListFragment") as? CommentListFragment
        if (null == commentListFragment) {
            val fragmentTransition = supportFragmentManager.beginTransaction()
            // newInstance takes relationId before relationType and contentId, which is a different
            // order from the starters' parameters.
            fragmentTransition.replace(
                R.id.fragmentContainerLayout,
                CommentListFragment.newInstance(
                    relationId, relationType, contentId, backgroundColor, sortType, isWriteMode
                ),
                "CommentListFragment"
            )
            fragmentTransition.commit()
        }
    }
}
