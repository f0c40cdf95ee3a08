/*
 * Gives Koin a factory function that builds a VerificationViewModel without constructor arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerificationViewModelDefinition : (Scope, ParametersHolder) -> VerificationViewModel {
    /**
     * The scope and parameters go unread, so each invoke returns a new object.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): VerificationViewModel {
        return VerificationViewModel()
    }
}
