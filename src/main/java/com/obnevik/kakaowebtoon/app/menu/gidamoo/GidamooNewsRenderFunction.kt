/*
 * Exposes the fragment's render method as a one-argument function object bound to a given
 * fragment, so view-state updates can be routed into render.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GidamooNewsRenderFunction(o: Any?) : FunctionReferenceImpl(
    1,
    o,
    GidamooNewsFragment::class.java,
    "render",
    "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/menu/gidamoo/GidamooNewsViewState;)V",
    0,
), Function1<GidamooNewsViewState, Any?> {
    /**
     * The stored receiver is cast back to GidamooNewsFragment, so an object of any other type
     * fails here on the first state.
     */
    override fun invoke(state: GidamooNewsViewState) {
        (this.receiver as GidamooNewsFragment).render(state)
    }
}
