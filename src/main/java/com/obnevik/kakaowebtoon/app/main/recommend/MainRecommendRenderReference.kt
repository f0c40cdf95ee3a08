/*
 * Holds a fragment as receiver and calls its render method with each view state, so that call can
 * go to code that takes a one-argument function.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to MainRecommendFragment.render, passed on as a one-argument function.
private class MainRecommendRenderReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MainRecommendFragment::class.java,
    "render",
    "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/main/recommend/MainRecommendViewState;)V",
    0
), Function1<MainRecommendViewState, Any?> {
    /**
     * The receiver is cast back to MainRecommendFragment here; a receiver of any other type throws
     * ClassCastException on the first call.
     */
    override fun invoke(p1: MainRecommendViewState) {
        (receiver as MainRecommendFragment).render(p1)
    }
}
