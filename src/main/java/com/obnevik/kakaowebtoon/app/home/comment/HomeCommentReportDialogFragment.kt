/*
 * Shows a full-screen page that hosts CommentReportFragment for one comment. newInstance stores
 * the comment and webtoon ids in the arguments. onCreate reads them back, sets the fullscreen
 * style and changes the host activity's soft-input mode. onViewCreated wires the back button to
 * dismiss and puts the report fragment into the container. The ids must be in the arguments before
 * onCreate runs, because they are read only there.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentReportDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewDialogFragment
import com.obnevik.kakaowebtoon.app.comment.report.CommentReportFragment
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

class HomeCommentReportDialogFragment : BaseViewDialogFragment<HomeCommentReportDialogFragmentBinding>() {
    /**
     * Stays 0 when no arguments were given. It is passed as it stands to the report fragment.
     */
    private var commentId: Long = 0
    private var mWebtoonId : Long =0
    override val isPage: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeCommentReportDialogFragmentBinding {
        return HomeCommentReportDialogFragmentBinding.inflate(inflater, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate, before the dialog is built, so the fullscreen theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.dialogFullscreen)
        arguments?.let {
            commentId  = it.getLong(ARGS_COMMENT_ID)
            mWebtoonId =  it.getLong(ARGS_COMMENT_REPLY_WEBTOON_ID)
        }
        // This changes the window of the host activity, not the dialog's own window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener {
            dismiss()
        }

        binding?.containerLayout?.let {
            it.setMaxWidthPadding()
        }

        // This runs on every view creation, so the container always gets a new report fragment
        // built from the ids read in onCreate.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.homeCommentReportContainerLayout,
                CommentReportFragment.newInstance(commentId,mWebtoonId,null,null,true)
            )
            .commit()

    }

    companion object {

        const val DEBUG = false

        const val TAG = "HomeCommentReportFragment"

        const val ARGS_COMMENT_ID = "args.comment.id"

        const val ARGS_COMMENT_REPLY_WEBTOON_ID = "args.comment.reply.webtoon.id"


        /**
         * Both ids default to 0, so a call without arguments produces a dialog whose report
         * fragment receives zeros.
         */
        fun newInstance(
            commentId: Long = 0,
            webtoonId: Long = 0
        ): HomeCommentReportDialogFragment {
            val args = Bundle()
            args.putLong(ARGS_COMMENT_ID, commentId)
            args.putLong(ARGS_COMMENT_REPLY_WEBTOON_ID, webtoonId)
            val fragment = HomeCommentReportDialogFragment()
            fragment.arguments = args
            return fragment
        }



    }
}
