/*
 * Builds a SearchRecentAdapter on a themed context, with a click holder that records each tap as a
 * "keyword@index" string. It submits a title row and two word rows, lays the list out by hand and
 * clicks the third row. The delete callback is left empty, since only the word tap is checked.
 */
package com.obnevik.kakaowebtoon.app.search.recent

import android.app.Application
import android.view.View
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentTitleViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The recent searches under the search field: tapping a word hands it on to search it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRecentAdapterTest {

    @Test
    fun tappingAWordReportsIt() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        // The rows are inflated from this AppCompat-themed context rather than from the bare
        // application.
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val tapped = mutableListOf<String>()
        val adapter = SearchRecentAdapter(object : SearchRecentClickHolder {
            override fun itemClick(item: SearchRecentListViewData, index: Int) { tapped += "${item.keyword}@$index" }
            override fun itemDeleteClick(item: SearchRecentListViewData) {}
        })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Position 0 is the title row, so "paper" sits at adapter position 2. The expected
        // "paper@2" shows that the reported index counts the title row.
        adapter.submitList(listOf(SearchRecentTitleViewData(-1), SearchRecentListViewData(2, "iron", 20L), SearchRecentListViewData(1, "paper", 10L)))
        // Measuring and laying out create the view holders; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf("paper@2"), tapped)
    }
}
