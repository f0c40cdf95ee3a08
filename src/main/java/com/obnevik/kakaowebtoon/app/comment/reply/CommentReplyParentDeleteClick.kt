/*
 * Carries a confirm popup's answer back to CommentReplyFragment. It runs on the given Handler's
 * thread and sends at most one intent to the fragment's vm.
 */
package com.obnevik.kakaowebtoon.app.comment.reply

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyIntent

/** Deletes the parent comment once the confirm popup answers OK. */
class CommentReplyParentDeleteClick(
    private val fragment: CommentReplyFragment,
    private val commentId: Long,
    handler: Handler
) : ResultReceiver(handler) {

    /**
     * Any result code other than RESULT_OK, such as a cancel, sends nothing.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == Activity.RESULT_OK) {
            fragment.vm.sendIntent(CommentReplyIntent.ParentDataDelete(commentId))
        }
    }
}
