package com.obnevik.kakaowebtoon.app.comment.reply

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.obnevik.kakaowebtoon.app.popup.ThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent

/**
 * The answer of a reply's "more" menu: the first button reports the comment, the second blocks the
 * writer (or unblocks, when isBlock is false) after the view model's confirm popup.
 */
class CommentReplyMoreClick(
    private val fragment: CommentReplyFragment,
    private val commentId: Long,
    private val isBlock: Boolean,
    private val userName: String?,
    handler: Handler
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        when (resultCode) {
            ThreeButtonBottomSheetDialogFragment.RESULT_CODE_FIRST_CLICK ->
                fragment.vm.sendIntent(CommentReplyIntent.Report(commentId))
            ThreeButtonBottomSheetDialogFragment.RESULT_CODE_SECOND_CLICK -> fragment.vm.sendIntent(
                if (isBlock) CommentReplyIntent.Block(commentId, false, userName, fragment.mRelationId, fragment.mRelationType, fragment.mParentCommentId)
                else CommentReplyIntent.UnBlock(commentId, false, userName, fragment.mRelationId, fragment.mRelationType, fragment.mParentCommentId)
            )
        }
    }
}
