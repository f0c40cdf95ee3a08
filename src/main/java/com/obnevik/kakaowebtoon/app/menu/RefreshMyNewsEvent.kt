/*
 * On a refresh-my-news event, sends the RefreshMyNews intent to the menu view model, on the given
 * dispatcher if one is supplied, else in the caller's context.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 내 소식 새로고침 이벤트를 받으면 새로고침 인텐트를 보낸다
 */
suspend fun MenuFragment.RefreshMyNewsEvent(value: Any, defaultDispatcher: CoroutineDispatcher? = null) {
    // A value that is not a RefreshMenuMyNews makes the cast throw ClassCastException.
    defaultDispatcher?.let {
        withContext(it) {
            val event = value as KWEvent.RefreshMenuMyNews
            vm.sendIntent(MenuIntent.RefreshMyNews)
        }
    } ?: kotlin.run {
        val event = value as KWEvent.RefreshMenuMyNews
        vm.sendIntent(MenuIntent.RefreshMyNews)
    }
}
