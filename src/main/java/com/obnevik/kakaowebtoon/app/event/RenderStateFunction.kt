/*
 * Wraps EventFragment.render as a one-argument function reference that carries its name and JVM
 * signature; invoke casts the stored receiver back to EventFragment and passes the state to
 * render.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderStateFunction(receiver: EventFragment) :
    FunctionReferenceImpl(1, receiver,
        EventFragment::class.java, "render",
        "render(Lcom/obnevik/kakaowebtoon/framework/viewmodel/event/EventViewState;)V", 0), Function1<EventViewState, Any?> {
    override fun invoke(p1: EventViewState) {
        (this.receiver as EventFragment).render(p1)
    }
}
