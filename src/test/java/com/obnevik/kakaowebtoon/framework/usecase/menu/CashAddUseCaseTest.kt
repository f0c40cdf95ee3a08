package com.obnevik.kakaowebtoon.framework.usecase.menu

import android.app.Activity
import android.app.Application
import com.obnevik.kakaowebtoon.framework.billing.BillingCallBackResult
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseCallback
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseImpl
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Cash top-up: the server's products and a zero balance; a chosen product runs the Play Billing flow,
 * which no store answers here, and the server refuses completion, so no cash appears.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashAddUseCaseTest {

    private lateinit var standIn: MenuStandIn
    private lateinit var repo: CashAddRepository

    @Before
    fun setUp() {
        standIn = MenuStandIn(module { single { CashAddRepository(CashAddRemoteDataSource()) } })
        repo = CashAddRepository(CashAddRemoteDataSource())
        standIn.signIn("cash-reader")
    }

    @After
    fun tearDown() = standIn.stop()

    private fun heldCash(useCase: CashAddUseCase) =
        useCase.loadCashAddData(true).toList().blockingGet().last().data!!.filterIsInstance<CashAddHeldCashViewData>().single()

    @Test
    fun topUpListsProductsAndEndsUnpaid() {
        val useCase = CashAddUseCase(repo)
        val loaded = useCase.loadCashAddData(true).toList().blockingGet().last()
        assertEquals(UiState.UI_DATA_CHANGED, loaded.uiState)
        val items = loaded.data!!.filterIsInstance<CashAddItemViewData>()
        assertEquals(listOf("cash_100", "cash_500"), items.map { it.iapProductId })
        assertEquals(0.0, heldCash(useCase).totalAmount, 0.0)

        val started = useCase.purchaseCash(items.first()).toList().blockingGet().last()
        assertEquals(UiState.UI_DATA_PURCHASE_START, started.uiState)
        val request = started.cashRequestData!!

        // The store: Play Billing under Robolectric finds no billing service, so the flow ends
        // without a purchase (an IAP error after the retries, or a failed result).
        val ends = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        EventBus.receive<KWEvent.IAPError>(scope) { ends += it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val billing = InAppPurchaseImpl(activity)
        billing.setInAppPurchaseCallback(object : InAppPurchaseCallback {
            override fun inAppPurchaseResult(result: BillingCallBackResult, data: RequestData?, message: String?) {
                if (result == BillingCallBackResult.FAIL) ends += result
            }
        })
        billing.billingStart(RequestData(id = request.id, productId = request.productId, price = request.price,
            quantity = request.quantity, siteCode = request.siteCode, userId = request.userId, paymentId = request.paymentId))
        repeat(250) { if (ends.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        scope.cancel()
        billing.onDestroy(activity)
        assertTrue(ends.isNotEmpty())

        // Completing anyway is refused by the server (402), and the balance stays 0.
        val completed = useCase.purchaseComplete(RequestData(id = request.id, productId = request.productId,
            paymentId = request.paymentId, purchaseToken = "no-store-token", orderId = "no-order"), 0).toList().blockingGet().last()
        assertEquals(UiState.UI_DATA_PURCHASE_FAILURE, completed.uiState)
        assertEquals(402, completed.errorInfo!!.errorCode)
        assertEquals(0.0, heldCash(useCase).totalAmount, 0.0)
    }

    @Test
    fun aPendingPurchaseRetriedFromTheMenuIsRefused() {
        val pending = RequestData(productId = "cash_100", userId = LoginManager.getInstance().getUserId(),
            paymentId = "P1", purchaseToken = "pending-token", orderId = "pending-order")
        val states = MenuUseCase(MenuRepository(MenuRemoteDataSource())).purchaseComplete(pending).states()
        assertEquals(MenuViewState.UiState.UI_CHECK_PENDING_END, states.last().uiState)
        assertEquals(0.0, heldCash(CashAddUseCase(repo)).totalAmount, 0.0)
    }
}
