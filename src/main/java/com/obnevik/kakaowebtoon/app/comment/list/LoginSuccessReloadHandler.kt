/*
 * Reloads the comment list when a login result event reports success. handle runs the work on the
 * supplied dispatcher, or in the caller's coroutine context when the dispatcher is null.
 * onLoginResult casts the event. For LOGIN_SUCCESS only, it sends the fragment's view model a
 * LoadData intent built from the fragment's relation type and relation id and the view model's
 * current sort type.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [CommentListFragment]
 * 로그인 성공 후 데이터 다시 호출
 */
class LoginSuccessReloadHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: CommentListFragment
) {

    suspend fun handle(it: Any) {

        dispatcher?.let { context ->

            withContext(context) {

                onLoginResult(it)
            }
        } ?:
        run {
            onLoginResult(it)
        }
    }

    private fun onLoginResult(it: Any) {

        // The cast throws ClassCastException for anything but a LoginResultEvent, so callers must
        // pass only those, such as items LoginResultEventFilter emits.
        it as KWEvent.LoginResultEvent

        when (it.loginResult) {


            // Every other loginResult value falls into the empty else branch and triggers no
            // reload.
            LoginResultEventType.LOGIN_SUCCESS -> {

                //로그인 성공 시 현재 목록을 다시 가져오는 로직
                fragment.vm.sendIntent(
                    CommentListIntent.LoadData(
                        true,
                        relationType = fragment.mRelationType,
                        relationId = fragment.mRelationId,
                        sortType = fragment.vm.sortType
                    ))
            }
            else -> {
            }
        }
    }

}
