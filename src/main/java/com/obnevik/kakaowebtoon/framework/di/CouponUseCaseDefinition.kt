/*
 * Builds a CouponUseCase for Koin, written as the (Scope, ParametersHolder) function that Koin
 * runs whenever this definition must produce an instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.CouponUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponUseCaseDefinition : Function2<Scope, ParametersHolder, CouponUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CouponUseCase {
        // The repository is looked up in the calling scope, so a CouponRepository definition must
        // already be loaded there.
        return CouponUseCase(scope.get<CouponRepository>(), )
    }
}
