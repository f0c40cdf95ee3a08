/*
 * Reloads the comment list after a successful login by sending a forced LoadData intent built from
 * the fragment's current state.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

class LoginSuccessWork(
    private val value: Any,
    private val fragment: HomeCommentListFragment
) {
    fun refresh() {
        // The value must be a LoginResultEvent or the cast throws, and other login results send
        // nothing.
        if ((value as KWEvent.LoginResultEvent).loginResult == LoginResultEventType.LOGIN_SUCCESS) {
            // The relation type, content id and sort order are read at the moment of sending.
            fragment.vm.sendIntent(
                CommentListIntent.LoadData(
                    forceUpdate = true,
                    relationType = fragment.mRelationType,
                    relationId = fragment.mContentId,
                    sortType = fragment.vm.sortType
                )
            )
        }
    }
}
