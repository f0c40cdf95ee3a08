/*
 * Supplies a Koin definition function that builds a HomeTicketChargeHistoryViewModel when the
 * container resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeTicketChargeHistoryViewModelDefinition : Function2<Scope, ParametersHolder, HomeTicketChargeHistoryViewModel> {
    /**
     * Neither the scope nor the injected parameters are read; each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeTicketChargeHistoryViewModel = HomeTicketChargeHistoryViewModel()
}
