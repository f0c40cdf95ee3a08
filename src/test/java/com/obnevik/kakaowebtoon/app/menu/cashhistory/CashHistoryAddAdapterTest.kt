/*
 * Runs the added-cash history adapter in a real RecyclerView hosted by a Robolectric activity,
 * then checks what the bound rows show and where the header's clicks go. The test submits two
 * items, the held-cash header and then one content entry. It drains the main looper, forces a
 * measure and layout so that rows are created and attached, and idles again so that pending
 * bindings run. The header click holder appends a tag to a shared list for each callback, so one
 * assertion checks both which callbacks fired and in what order.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddHeldCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.CashHistoryAddAdapter
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddHeldCashViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The added-cash history: the header shows the held cash, its top-up and description buttons reach
 * the screen, and each entry shows what the server recorded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashHistoryAddAdapterTest {

    @Test
    fun theHeaderAndAnEntryShowTheirDataAndTheButtonsReachTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Set before any adapter or binding code runs, so that code reading AppContextHolder
        // during binding finds the application.
        AppContextHolder.setContext(app)
        // Bindings run only while their rows are attached to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The plain Activity that Robolectric builds has no AppCompat theme, so it is wrapped in
        // one for layouts that resolve AppCompat theme attributes.
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Each header callback appends its tag here. The callback that records nothing would not
        // show up if a tap reached it.
        val clicks = mutableListOf<String>()
        val header = object : CashHistoryHeldCashClickHolder {
            override fun onDescriptionButtonClick() { clicks += "description" }
            override fun onAddClick(view: View) { clicks += "add" }
            override fun onDaumWebtoonCashClick() {}
            override fun onCashReceiptClick(view: View) { clicks += "receipt" }
        }
        val entries = object : CashHistoryAddContentClickHolder {
            override fun onPaymentHistoryClick(viewData: CashHistoryAddContentViewData) {}
            override fun onCashReceiptClick(viewData: CashHistoryAddContentViewData) {}
        }
        // Header holder first, then the entry holder, then a detail-text holder whose click does
        // nothing.
        val adapter = CashHistoryAddAdapter(header, entries, object : DetailTextClickHolder() { override fun onClick() {} })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        activity.setContentView(list)
        // The header comes first and the entry second, which is why the assertions read child 0 as
        // the header and child 1 as the entry.
        adapter.submitList(listOf(
            CashHistoryAddHeldCashViewData(heldCash = "0", cashPurchased = "0", cashGift = "0"),
            CashHistoryAddContentViewData(contentId = "1", cash = "+100", giftType = "Event", date = "2026.12.01", cashState = "Added")
        ))
        // Runs whatever the content view or the submit posted to the main looper, before the
        // explicit layout.
        ShadowLooper.idleMainLooper()
        // An exact 1080×1920 measure and layout makes the RecyclerView create and attach rows for
        // both items. Without it there are no children to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the bindings run on the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // Index 1 is the entry row because the header was submitted first and both rows fit within
        // the 1920-pixel height.
        val entry = list.getChildAt(1)
        assertEquals(listOf("+100", "Event", "2026.12.01", "Added"),
            listOf(R.id.cash, R.id.giftType, R.id.date, R.id.cashState).map { entry.findViewById<TextView>(it).text.toString() })

        // The header's views are reached through its data binding's generated fields. The !! fails
        // the test if the row carries no binding.
        val headerRow = DataBindingUtil.getBinding<CashHistoryAddHeldCashItemViewHolderBinding>(list.getChildAt(0))!!
        assertEquals("0", headerRow.myCashText.text.toString())
        // performClick runs the listeners the binding set. After both taps the list must hold
        // exactly these two tags in this order, so a wrong, missing or extra callback fails the
        // assertion.
        headerRow.descriptionButtonImageView.performClick()
        headerRow.cashReceipt.performClick()
        assertEquals(listOf("description", "receipt"), clicks)
    }
}
