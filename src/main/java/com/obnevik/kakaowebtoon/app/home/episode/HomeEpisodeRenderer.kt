/*
 * Wraps the fragment's render as a function value, so each HomeEpisodeViewState passed to invoke
 * goes straight to render.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState

internal class HomeEpisodeRenderer(
    private val fragment: HomeEpisodeFragment,
) : (HomeEpisodeViewState) -> Unit {
    override fun invoke(state: HomeEpisodeViewState) {
        fragment.render(state)
    }
}
