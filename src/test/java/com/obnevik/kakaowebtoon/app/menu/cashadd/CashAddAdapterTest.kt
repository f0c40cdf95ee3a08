package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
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
 * The top-up list: the held-cash row shows the balance, and tapping a product's price hands that
 * product to the screen, which starts its purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashAddAdapterTest {

    @Test
    fun tappingAProductHandsItToTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // Bindings run only while their rows are attached to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val chosen = mutableListOf<CashAddViewData>()
        val adapter = CashAddAdapter(object : CashClickHolder {
            override fun onCashClick(cashAddViewData: CashAddViewData) { chosen += cashAddViewData }
        })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        activity.setContentView(list)
        val product = CashAddItemViewData(payItemId = 7, iapProductId = "cash_500", currency = "USD", price = 4.99,
            giveAmount = 500.0, totalGiveAmount = 500.0, isFirstItem = true, isLastItem = true)
        adapter.submitList(listOf(CashAddHeldCashViewData(totalAmount = 0.0), product))
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // the bindings run on the next frame
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertEquals(2, list.childCount)
        assertEquals(app.getString(R.string.common_cash_amount, "0"), list.getChildAt(0).findViewById<TextView>(R.id.cashHeld).text.toString())
        assertEquals(app.getString(R.string.common_cash_amount, "500"), list.getChildAt(1).findViewById<TextView>(R.id.cashTextView).text.toString())

        list.getChildAt(1).findViewById<View>(R.id.cashButton).performClick()
        assertEquals(listOf<CashAddViewData>(product), chosen)
    }
}
