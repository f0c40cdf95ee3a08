package com.obnevik.kakaowebtoon.framework.viewmodel

import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher

import io.reactivex.Single

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.reactive.asFlow

/**
 * # MVI
 *
 * 1. [intent] (구조체/클래스)
 *    입력 이벤트를 나타내는 데이터 타입
 * 2. [state] (구조체/클래스)
 *    모델과 뷰의 현재 상태를 나타내는 데이터 타입
 * 3. [model] (overriding ViewModel)
 *    processUseCase : (intent) -> Flow<state>
 *    intent를 전달 받아 새로운 state flow를 반환하는 함수
 *    (이어서 전달되는 state는 scanData로 이전 state와 합쳐짐)
 * 4. observe (method)
 *    ViewModel에서 수행된 작업에 대한 UiState 결과를 전달 받아 (fragment)view를 업데이트하는 메소드
 *    flow가 collect 되는 순간마다 render가 호출되도록 함
 *
 * - intent 를 model에 전달하는 주체는 그를 전달한 view가 아니라 해당 인텐트를 관측하는
 * intentFlow 인스턴스이므로 이미 intentFlow에 구성된 operator extension 체인을 선언에서 실행 시퀀스로
 * 변화하기 위한 트리거를 intentFlow에 위임한다.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class BaseFlowViewModel: ViewModel() {
    val DEBUG = false

    // region [property]
    @Volatile
    private var viewModelCleared = false

    /**
     * Declared before eventChannel because initializers run in order; the channel is read only
     * when the lambda is called.
     */
    private val onUndeliveredElement: (ViewIntent) -> Unit = { i ->
        val m = "[ClosedSendChannel][onUndeliveredElement]($viewModelCleared) " +
                "i = $i / (${eventChannel.isClosedForSend} / ${eventChannel.isClosedForReceive})/ ${this@BaseFlowViewModel.javaClass.simpleName}"
        if(DEBUG) Log.e("BaseFlowViewModel","####>${m}")
        FirebaseCrashlytics.getInstance().recordException(WebtoonException(m))
    }

    /**
     * BUFFERED uses the default capacity, and send suspends once it is full.
     */
    private val eventChannel: Channel<ViewIntent> =
        Channel(Channel.BUFFERED, onUndeliveredElement = onUndeliveredElement)

    /**
     * flatMapMerge collects several intents' flows at once, so their states can interleave;
     * distinctUntilChanged then drops a state equal to the one just emitted, whichever intent
     * produced it, and everything upstream runs on the computation dispatcher.
     */
    val viewState: Flow<ViewState> = eventChannel.receiveAsFlow().flatMapMerge { viewIntent ->
        if(DEBUG) Log.e("BaseFlowViewModel", "viewState.flatMapMerge > [${Thread.currentThread()}] // $coroutineContext")
        flow {
            if(DEBUG) Log.e("BaseFlowViewModel", "viewState.flow > [${Thread.currentThread()}] // $coroutineContext")
            var accumulator: ViewState? = null
            // Each intent gets its own accumulator, so its first state is emitted unchanged and
            // each later one is merged with the previous merged state: results A, B, C emit A,
            // scanData(A, B) = AB, then scanData(AB, C).
            (processUseCase(viewIntent) as Flow<ViewState>).collect { result: ViewState ->
                if(DEBUG) Log.e("BaseFlowViewModel", "viewState.collect > [${Thread.currentThread()}] // $coroutineContext ")
                accumulator = if (accumulator == null) {
                    emit(result)
                    result
                } else {
                    val newResult = scanData(accumulator!!, result)
                    emit(newResult)
                    newResult
                }
            }
        }.catch { e ->
            if(DEBUG) Log.e("BaseFlowViewModel", "${this@BaseFlowViewModel::class.java.simpleName}.sendIntent(${viewIntent}) you need to handle error on usecase: $e")
            // Only this intent's flow ends on error; viewState keeps receiving later intents.
            FirebaseCrashlytics.getInstance().apply {
                log("[${this@BaseFlowViewModel}] > $viewIntent")
                recordException(e)
            }
        }
    }.distinctUntilChanged()
        .flowOn(WebtoonDispatcher.getInstance().computation())
    // endregion

    // region [method]
    override fun onCleared() {
        if(Logger.LOG_ENABLE_MVI) Logger.info(Logger.Tag.MVI, "onCleared()")
        // Closing refuses further sends, while intents already buffered can still be received.
        eventChannel.close()
        super.onCleared()
    }

    fun sendIntent(intent: ViewIntent) {
        try {
            // The send suspends in viewModelScope, so the caller never waits for buffer space.
            viewModelScope.launch {
                eventChannel.send(intent)
            }
        } catch (e: ClosedSendChannelException) {
            val m = "[ClosedSendChannel]($viewModelCleared) i = $intent / (${eventChannel.isClosedForSend} / ${eventChannel.isClosedForReceive})/ ${this@BaseFlowViewModel.javaClass.simpleName}"
            if(DEBUG) Log.e("BaseFlowViewModel", "####sendIntent>${m}")
            FirebaseCrashlytics.getInstance().recordException(WebtoonException(m))
        }
    }

    @VisibleForTesting
    var forTest: Boolean = false

    protected abstract fun scanData(old: ViewState, new: ViewState): ViewState

    protected abstract suspend fun processUseCase(intent: ViewIntent): Any?
    //endregion
}

/**
 * A Single becomes a one-element Flow, or one that fails with its error.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified K> Single<K>.toFlow(): Flow<K> {
    return (this as Single<Any>).toFlowable().asFlow() as Flow<K>
}

/**
 * The plain form of [Single.toFlow], for callers that pass the Single as an argument.
 */
@JvmName("toFlowOf")
inline fun <reified K> toFlow(single: Single<K>): Flow<K> = single.toFlow()

inline fun <reified K> Flow<K>.toFlow(): Flow<K> {
    return this
}

// A view model's flow holds only its own state type, so render may take that narrower type.
@Suppress("UNCHECKED_CAST")
fun <S, R : S> Flow<S>.observe(viewLifecycleOwner: LifecycleOwner, render: (R) -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, so render runs only when started.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        this@observe.collect { uiState -> render.invoke(uiState as R) }
    }
}
