/*
 * Supplies a Koin definition function that builds a HomeEpisodeViewModel from a SavedStateHandle
 * passed in at resolution time.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeEpisodeViewModelDefinition : Function2<Scope, ParametersHolder, HomeEpisodeViewModel> {
    /**
     * The caller must pass the SavedStateHandle as the first parameter, or the elementAt lookup
     * fails; the scope goes unused.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeEpisodeViewModel =
        HomeEpisodeViewModel(parameterHolder.elementAt(0, SavedStateHandle::class))
}
