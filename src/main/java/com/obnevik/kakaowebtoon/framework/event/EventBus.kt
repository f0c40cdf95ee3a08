package com.obnevik.kakaowebtoon.framework.event

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Coroutine Flow 를 사용한 EventBus
 *
 * MutableSharedFlow 객체를 하나 생성한 뒤
 * 해당 객체를 베이스로 송수신되도록 구성했습니다.
 *
 * 수신측은 구독한 시점 이후에 전송된 이벤트만 받아볼 수 있으며,
 * 구독하기 전에 전송된 이벤트는 받아볼 수 없습니다.
 * */

object EventBus {
    /**
     * With no replay or buffer, an event posted while nobody is collecting is dropped.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    // Coroutine 설정
    private val scope = CoroutineScope(WebtoonDispatcher.getInstance().computation())

    // Fragment 의 lifecycleScope 에서 T 타입 이벤트를 수신합니다.
    // dispatcher 가 주어지면 해당 dispatcher 에서 action 을 실행합니다.
    inline fun <reified T : Any> Fragment.eventReceive(
        dispatcher: CoroutineDispatcher? = null,
        crossinline action: (evnet: T) -> Unit
    ) {
        // Receiving stops when the Fragment's lifecycleScope is cancelled on destroy.
        events.filterIsInstance<T>().onEach { event ->
            dispatcher?.let {
                // The collector waits for action to finish, so events reach this receiver one at a
                // time.
                withContext(dispatcher) { action(event) }
            } ?: kotlin.run { action(event) }
        }.launchIn(lifecycleScope)
    }

    // FragmentActivity 의 lifecycleScope 에서 T 타입 이벤트를 수신합니다.
    inline fun <reified T : Any> FragmentActivity.eventReceive(
        dispatcher: CoroutineDispatcher? = null,
        crossinline action: (evnet: T) -> Unit
    ) {
        events.filterIsInstance<T>().onEach { event ->
            dispatcher?.let {
                withContext(dispatcher) { action(event) }
            } ?: kotlin.run { action(event) }
        }.launchIn(lifecycleScope)
    }

    /**
     * The subscription lasts until the given scope is cancelled.
     */
    inline fun <reified T : Any> receive(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher? = null,
        crossinline action: (evnet: T) -> Unit
    ) {
        events.filterIsInstance<T>().onEach { event ->
            dispatcher?.let {
                withContext(dispatcher) { action(event) }
            } ?: kotlin.run { action(event) }
        }.launchIn(scope)
    }

    fun post(event: Any) {
        // Each post runs in its own coroutine, so the caller never waits on subscribers. The emit
        // suspends until every current subscriber has taken the event. Order between two posts
        // depends on how the dispatcher runs those coroutines.
        scope.launch { _events.emit(event) }
    }
}
