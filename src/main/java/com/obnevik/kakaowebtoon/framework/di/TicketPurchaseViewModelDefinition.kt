/*
 * Supplies a Koin definition function that builds a TicketPurchaseViewModel when the container
 * resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TicketPurchaseViewModelDefinition : Function2<Scope, ParametersHolder, TicketPurchaseViewModel> {
    /**
     * Neither argument is read, so each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TicketPurchaseViewModel = TicketPurchaseViewModel()
}
