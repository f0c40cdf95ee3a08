/*
 * Starts Koin with only a CommonPref bound and submits one suggestion row for the title "Ana and
 * the Banana" with "an" as the typed word. It then lays the list out and reads the
 * ForegroundColorSpans on the row's title. Finally it clicks the row and checks what the holder
 * recorded. tearDown stops Koin, so later tests can start their own container.
 */
package com.obnevik.kakaowebtoon.app.search.suggest

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The suggestions while typing: each row shows a title with the typed word marked wherever it
 * occurs, in any case, and a tap hands the row on to search it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSuggestAdapterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun rowsMarkTheTypedWordAndReportTaps() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // Koin is started inside the test, after AppContextHolder holds the app, and tearDown
        // stops it even when an assert fails first.
        startKoin {
            androidContext(app)
            modules(module { single { CommonPref(app) } })
        }
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val tapped = mutableListOf<String>()
        val adapter = SearchSuggestAdapter(object : SearchSuggestClickHolder {
            override fun itemClick(item: SearchSuggestListViewData, index: Int) { tapped += "${item.keyword}@$index" }
        })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The third argument is the typed word. "an" occurs four times without overlap: "An" at 0,
        // "an" at 4 in "and", and "an" at 13 and 15 in "Banana".
        adapter.submitList(listOf(SearchSuggestListViewData(0, "Ana and the Banana", "an")))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        val text = row.findViewById<TextView>(R.id.titleTextView).text as Spanned
        assertEquals("Ana and the Banana", text.toString())
        // Each span is turned back into the text it covers, so the result shows both how many
        // matches were marked and the letters they kept.
        val marked = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        // The first match keeps the title's capital "A", so the matching ignores case while the
        // marking covers the title's own letters.
        assertEquals(listOf("An", "an", "an", "an"), marked)

        // The list is not in a window here: the row's pending bindings (its click listener) run now.
        DataBindingUtil.getBinding<ViewDataBinding>(row)!!.executePendingBindings()
        // Index 0 is expected because the row is the only one in the list.
        row.performClick()
        assertEquals(listOf("Ana and the Banana@0"), tapped)
    }
}
