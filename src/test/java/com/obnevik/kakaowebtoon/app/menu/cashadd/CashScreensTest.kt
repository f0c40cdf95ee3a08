/*
 * Exercises the top-up, cash history, ticket history, receipt and auto-pay screens through
 * Robolectric with no billing store answering, so a chosen product is requested but never paid.
 * Helpers find CashAddFragment in its container, read its adapter's current rows, open the top-up
 * screen and wait for product rows, and read the balance from the single held-cash row. Tests wait
 * on three kinds of signal: rendered rows, the local billing-request table, and shown toasts or
 * failure dialogs. Teardown ends the billing connection for each activity AppDriver started and
 * clears the signed-in flag.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.menu.cashhistory.AutoPayInfoActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.AutoPayInfoWebViewFragment
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.CashHistoryAddFragment
import com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt.CashReceiptActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt.CashReceiptWebViewFragment
import com.obnevik.kakaowebtoon.app.menu.cashhistory.used.CashHistoryUsedFragment
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryActivity
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddEmptyViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedEmptyViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.coupon.CouponRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.CouponUseCase
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The cash screens against the stand-in server, where billing stays unpaid: top-up, the pending
 * purchase retry, cash and ticket history, and the receipt and auto-pay pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class CashScreensTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    /** The billing client's connection ends with the screen that made it, and the reader is signed out. */
    @After
    fun tearDown() {
        // Calls onDestroy once for every activity AppDriver started during the test, passing that
        // activity.
        AppDriver.started.forEach { InAppPurchaseInterface.getInstance().onDestroy(it) }
        // Signs the reader out through setIsLogin(false) rather than logout.
        LoginManager.getInstance().setIsLogin(false)
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // Uses the same fixed 1080 by 1920 layout pass as the menu tests, so rows are bound and
        // can be read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. Other leaves
     * add nothing, so a group of two TextViews and an ImageView yields two strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun cashAdd(activity: android.app.Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.CashAddContainerLayout) as? CashAddFragment

    private fun cashAddRows(activity: android.app.Activity) =
        (cashAdd(activity)?.view?.findViewById<RecyclerView>(R.id.CashAddRecyclerView)?.adapter as? BaseAdapter)?.currentList.orEmpty()

    private fun openCashAdd(): android.app.Activity {
        val activity = AppDriver.launch(CashAddActivity::class.java, Intent(AppDriver.appContext(), CashAddActivity::class.java))
        // Returns only once at least one product row is shown. Otherwise the assertion fails the
        // test.
        assertTrue(AppDriver.runUntil { cashAddRows(activity).any { it is CashAddItemViewData } })
        return activity
    }

    private fun heldCash(activity: android.app.Activity) =
        cashAddRows(activity).filterIsInstance<CashAddHeldCashViewData>().single().totalAmount

    @Test
    fun topUpShowsTheProductsAndAZeroBalanceAndEndsUnpaid() {
        AppDriver.signIn("cash-screen-reader")
        val activity = openCashAdd()
        // The products must be exactly these two ids, in this order.
        assertEquals(listOf("cash_100", "cash_500"), cashAddRows(activity).filterIsInstance<CashAddItemViewData>().map { it.iapProductId })
        // A delta of 0.0 means the balance must be exactly zero.
        assertEquals(0.0, heldCash(activity), 0.0)

        // The screen's own pending check meets no store either and says so; that ends first.
        AppDriver.runUntil(5) { ShadowToast.shownToastCount() > 0 }
        val toasts = ShadowToast.shownToastCount()

        // Choosing a product: the server's request, then the store, which does not answer here.
        val fragment = cashAdd(activity)!!
        val list = laidOut(fragment.view!!.findViewById(R.id.CashAddRecyclerView))
        AppDriver.runUntil(1) { false } // the rows' bindings set their click listeners on the next frame
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cashButton) != null }
            .findViewById<View>(R.id.cashButton).performClick()
        // The server's request is kept for the store before the store is asked; a late toast of the pending check
        // above may come first, so the wait is for the purchase's own end: its request kept and the loading gone.
        val kept = { LocalDBManager.getInstance().selectBillingRequestPending(LoginManager.getInstance().userId).blockingGet() }
        // Passes when a failure dialog or a new toast has appeared, the loading layout is gone,
        // and a pending request is stored for the user.
        assertTrue(AppDriver.runUntil {
            (fragment.childFragmentManager.findFragmentByTag("purchaseCashFail") != null || ShadowToast.shownToastCount() > toasts) &&
                fragment.view!!.findViewById<View>(R.id.consumeLoadingLayout).visibility == View.GONE && kept().isNotEmpty()
        })
        // The store never paid it: it has no purchase token.
        kept().single().let { assertTrue(it.skuId in listOf("cash_100", "cash_500") && it.purchaseToken == null) }

        // No cash appears.
        fragment.refresh()
        assertTrue(AppDriver.runUntil { cashAddRows(activity).any { it is CashAddHeldCashViewData } })
        assertEquals(0.0, heldCash(activity), 0.0)
    }

    /** The products show the region's prices: won, in whole units. */
    @Test
    fun topUpPricesShowInTheRegionsCurrency() {
        AppDriver.signIn("cash-price-reader")
        val list = laidOut(cashAdd(openCashAdd())!!.view!!.findViewById(R.id.CashAddRecyclerView))
        // Takes the first laid-out row that has a price view.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.cashPriceTextView) != null }
        // Joins the currency text and the price text, each required to be a single string, and
        // compares the result with the full formatted price.
        assertEquals("\u20A9 2,500", texts(row.findViewById(R.id.cashCurrencyTextView)).single() + texts(row.findViewById(R.id.cashPriceTextView)).single())
    }

    @Test
    fun aPendingPurchaseFoundOnTheTopUpScreenIsRetriedAndRefused() {
        AppDriver.signIn("pending-screen-reader")
        // Stores a request that already carries a purchase token before the screen opens, so the
        // screen's pending check finds it.
        LocalDBManager.getInstance().insertBillingPendingList(listOf(DbBillingRequest(id = 4242L, skuId = "cash_100",
            userId = LoginManager.getInstance().userId, paymentId = "P-pending", purchaseToken = "pending-token",
            orderId = "pending-order"))).blockingGet()

        val activity = openCashAdd()
        val fragment = cashAdd(activity)!!
        // The retried request's refusal shows as the dialog tagged purchaseCashFail.
        assertTrue(AppDriver.runUntil { fragment.childFragmentManager.findFragmentByTag("purchaseCashFail") != null })
        assertEquals(0.0, heldCash(activity), 0.0)
    }

    @Test
    fun cashHistoryListsNothingAddedAndNothingUsed() {
        AppDriver.signIn("cash-history-reader")
        val activity = AppDriver.launch(CashHistoryActivity::class.java,
            Intent(AppDriver.appContext(), CashHistoryActivity::class.java).putExtra(CashHistoryActivity.TAB_POS, 0))
        // Finds a page by type among the child fragments of the fragment tagged
        // CashHistoryFragment.
        fun <F : Fragment> page(type: Class<F>): F? = (activity as FragmentActivity).supportFragmentManager
            .findFragmentByTag("CashHistoryFragment")?.childFragmentManager?.fragments?.filterIsInstance(type)?.firstOrNull()
        // Reads the rows of the first adapter inside the list's ConcatAdapter, or an empty list if
        // any step is missing.
        fun rows(fragment: Fragment?, id: Int) = ((fragment?.view?.findViewById<RecyclerView>(id)?.adapter as? androidx.recyclerview.widget.ConcatAdapter)
            ?.adapters?.firstOrNull() as? BaseAdapter)?.currentList.orEmpty()

        assertTrue(AppDriver.runUntil { rows(page(CashHistoryAddFragment::class.java), R.id.historyAddRecyclerView).any { it is CashHistoryAddEmptyViewData } })
        val used = Intent(AppDriver.appContext(), CashHistoryActivity::class.java).putExtra(CashHistoryActivity.TAB_POS, 1)
        // Opens a second activity at TAB_POS 1 instead of switching tabs in the first one.
        val usedActivity = AppDriver.launch(CashHistoryActivity::class.java, used)
        assertTrue(AppDriver.runUntil {
            val fragment = (usedActivity as FragmentActivity).supportFragmentManager.findFragmentByTag("CashHistoryFragment")
                ?.childFragmentManager?.fragments?.filterIsInstance<CashHistoryUsedFragment>()?.firstOrNull()
            rows(fragment, R.id.historyUsedRecyclerView).any { it is CashHistoryUsedEmptyViewData }
        })
    }

    @Test
    fun ticketHistoryListsTheTicketsACouponGave() {
        AppDriver.signIn("ticket-history-reader")
        // Redeems the coupon through the use case and collects its flow inside runBlocking, so the
        // grant is complete before the screen opens.
        CouponUseCase(CouponRepository(CouponRemoteDataSource())).postCoupon("WELCOME2026").let { runBlocking { it.toList() } }

        val activity = AppDriver.launch(TicketHistoryActivity::class.java,
            Intent(AppDriver.appContext(), TicketHistoryActivity::class.java).putExtra(TicketHistoryActivity.TAB_POS, 0))
        assertTrue(AppDriver.runUntil {
            // Finds the page by the list it contains rather than by its type.
            val page = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("TicketHistoryFragment")
                ?.childFragmentManager?.fragments?.firstOrNull { it.view?.findViewById<View>(R.id.ticketHistoryAddRecyclerView) != null }
            val list = page?.view?.findViewById<RecyclerView>(R.id.ticketHistoryAddRecyclerView)
            // Lays the list out so its rows are bound, then searches all of its text for the
            // series title.
            list != null && "Morning Lantern" in texts(laidOut(list))
        })
    }

    @Test
    fun receiptAndAutoPayPagesOpen() {
        AppDriver.signIn("receipt-reader")
        val receipt = AppDriver.launch(CashReceiptActivity::class.java, Intent(AppDriver.appContext(), CashReceiptActivity::class.java))
        // A page counts as open once its fragment's view holds the web view. No page load is
        // waited for.
        assertTrue(AppDriver.runUntil {
            (receipt as FragmentActivity).supportFragmentManager.findFragmentByTag(CashReceiptWebViewFragment.TAG)?.view?.findViewById<View>(R.id.id_web_view) != null
        })
        val autoPay = AppDriver.launch(AutoPayInfoActivity::class.java, Intent(AppDriver.appContext(), AutoPayInfoActivity::class.java))
        assertTrue(AppDriver.runUntil {
            ((autoPay as FragmentActivity).supportFragmentManager.findFragmentByTag("AutoPayInfoWebViewFragment") as? AutoPayInfoWebViewFragment)
                ?.view?.findViewById<View>(R.id.id_web_view) != null
        })
    }
}
