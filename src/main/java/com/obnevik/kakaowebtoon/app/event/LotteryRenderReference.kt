/*
 * The fragment is kept as FunctionReferenceImpl's bound receiver, along with arity 1, the name
 * render and its JVM signature. Those arguments supply the reference's reflective metadata.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * LotteryFragment.render 에 대한 함수 레퍼런스.
 * 전달받은 LotteryViewState 를 render 로 넘긴다.
 */
internal class LotteryRenderReference(
    fragment: LotteryFragment
) : FunctionReferenceImpl(1,
    fragment,
    LotteryFragment::class.java,
    "render",
    "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/event/LotteryViewState;)V",
    0
), Function1<LotteryViewState, Any?> {
    /**
     * The receiver is the non-null fragment given to the constructor, so this cast always
     * succeeds.
     */
    override fun invoke(state: LotteryViewState) {
        (this.receiver as LotteryFragment).render(state)
    }
}
