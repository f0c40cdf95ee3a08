package com.obnevik.kakaowebtoon.app.comment.reply

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

/**
 * The answer of the block / unblock confirm popup: OK sends the block (isBlock) or unblock again,
 * now as confirmed, for the comment the popup was shown for. label names the popup for the log.
 */
class RenderBlockCallback(
    private val fragment: CommentReplyFragment,
    private val viewState: CommentReplyViewState,
    val label: String,
    private val isBlock: Boolean,
    handler: Handler
) : ResultReceiver(handler) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode != Activity.RESULT_OK) return
        fragment.vm.sendIntent(
            if (isBlock) CommentReplyIntent.Block(viewState.commentId, true, viewState.userName, fragment.mRelationId, fragment.mRelationType, fragment.mParentCommentId)
            else CommentReplyIntent.UnBlock(viewState.commentId, true, viewState.userName, fragment.mRelationId, fragment.mRelationType, fragment.mParentCommentId)
        )
    }
}
