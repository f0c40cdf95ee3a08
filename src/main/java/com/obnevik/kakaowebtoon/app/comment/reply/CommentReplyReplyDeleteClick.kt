/*
 * Carries a delete-confirm popup's answer back to CommentReplyFragment. It runs on the given
 * Handler's thread and sends at most one intent to the fragment's vm.
 */
package com.obnevik.kakaowebtoon.app.comment.reply

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent

/** Deletes one reply once the confirm popup answers OK. */
class CommentReplyReplyDeleteClick(
    private val fragment: CommentReplyFragment,
    private val commentId: Long,
    handler: Handler
) : ResultReceiver(handler) {

    /**
     * Any result code other than RESULT_OK sends nothing.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            // The relation and parent ids are read from the fragment when the answer arrives, not
            // when the receiver is built.
            fragment.vm.sendIntent(
                CommentReplyIntent.ReplyDataDelete(commentId, fragment.mRelationId, fragment.mRelationType, fragment.mParentCommentId)
            )
        }
    }
}
