/*
 * Binds a fragment's render method into a Function1, so each MyDownloadedViewState passed to
 * invoke reaches render.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewState
import kotlin.jvm.internal.FunctionReferenceImpl

private class RenderStateFunction(fragment: Any) :
    FunctionReferenceImpl(1, fragment, MyDownloadedFragment::class.java, "render", "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/mypage/downloaded/MyDownloadedViewState;)V", 0),
    Function1<MyDownloadedViewState, Any?> {
    /**
     * The receiver is stored as Any, so the cast throws ClassCastException for anything but a
     * MyDownloadedFragment.
     */
    override fun invoke(state: MyDownloadedViewState) {
        (this.receiver as MyDownloadedFragment).render(state)
    }
}
