/*
 * Wraps an AgreeTermsDialogFragment as a function of TermViewState, so each state passed in is
 * forwarded to the fragment's render.
 */
package com.obnevik.kakaowebtoon.app.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState

//@formatter:off
    internal class AgreeTermsDialogFragmentRender(private val receiver: AgreeTermsDialogFragment) :
            Function1<TermViewState, Unit> {
        override fun invoke(state: TermViewState) {
            // The with block makes the fragment the receiver, so render resolves against it.
            with(receiver) {
                render(state)
            }
        }
    }
//@formatter:on
