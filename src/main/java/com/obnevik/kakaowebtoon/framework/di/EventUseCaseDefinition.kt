/*
 * Supplies Koin with an EventUseCase, shaped as the two-argument function that Koin invokes to
 * create the instance for a definition.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.event.EventRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.EventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventUseCaseDefinition : Function2<Scope, ParametersHolder, EventUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.event.EventUseCase {
        // Koin's get throws if no EventRepository definition is reachable from this scope, so that
        // binding must be registered alongside this one.
        return EventUseCase(scope.get<EventRepository>(), ) }
}
