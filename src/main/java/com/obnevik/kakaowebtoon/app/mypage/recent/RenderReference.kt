/*
 * Callable reference to the fragment's render method that passes each view state it receives to
 * the bound fragment.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState
import kotlin.jvm.internal.FunctionReferenceImpl

private class RenderReference(fragment: MyRecentFragment) : FunctionReferenceImpl(1, fragment, MyRecentFragment::class.java, "render", "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/mypage/recent/MyRecentViewState;)V", 0), Function1<MyRecentViewState, Any?> {
    /**
     * Casts the stored receiver back to the fragment and hands the state to its render method.
     */
    override fun invoke(getState: MyRecentViewState) {
        (this.receiver as MyRecentFragment).render(getState)
    }
}
