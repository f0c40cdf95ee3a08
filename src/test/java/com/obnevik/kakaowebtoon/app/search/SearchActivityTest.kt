/*
 * Each test launches a search screen through AppDriver and waits with runUntil until the fragment
 * or list reaches the expected state. The boolean that runUntil returns is what assertTrue checks,
 * so a state that never comes fails the test instead of hanging it. searchFragment returns the
 * fragment only once it has a view. rows forces a layout so the list has children to read. submit
 * types a word and fires the search action as the keyboard would.
 */
package com.obnevik.kakaowebtoon.app.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.AppDriver
import com.obnevik.kakaowebtoon.app.StandInApplication
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.info.KeyWordResultActivity
import com.obnevik.kakaowebtoon.app.search.result.KeyWordResultFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search screens against the stand-in server's catalogue: suggestions while typing, results
 * and the empty state on submit, recent searches, a result opening its title's home, and a
 * keyword's result list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SearchActivityTest {

    @Before
    fun setUp() {
        AppDriver.laterStart()
    }

    private fun searchFragment(): SearchFragment {
        val activity = AppDriver.launch(SearchActivity::class.java, SearchActivity.newIntent(AppDriver.appContext()))
        // The fragment is attached after the launch, so its binding is null until this holds, and
        // callers dereference binding with !!.
        AppDriver.runUntil { (activity as SearchActivity).supportFragmentManager.findFragmentByTag("SearchFragment")?.view != null }
        return activity.let { (it as SearchActivity).supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment }
    }

    /** The texts of the rows that the list shows now. */
    private fun rows(list: RecyclerView): List<String> {
        // A list that is not in a window is not laid out on its own. Measuring at 1080x1920 and
        // laying it out creates the child views that childCount then counts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Rows whose view has no titleTextView are dropped by mapNotNull instead of failing the
        // read.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.titleTextView)?.text?.toString() }
    }

    private fun submit(fragment: SearchFragment, word: String) {
        val field = fragment.binding!!.searchEditText
        field.setText(word)
        // Calls the editor action directly with IME_ACTION_SEARCH, the same path a keyboard's
        // search key takes.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun typingShowsSuggestionsFromTheCatalogue() {
        val fragment = searchFragment()
        fragment.binding!!.searchEditText.setText("tea")
        // The check passes only when exactly this one row is shown, so "tea" must match a single
        // catalogue title.
        assertTrue(AppDriver.runUntil { rows(fragment.binding!!.searchRecyclerView) == listOf("Tea House Tales") })
    }

    @Test
    fun submittingShowsResultsAndAnUnknownWordTheEmptyState() {
        val fragment = searchFragment()
        submit(fragment, "lantern")
        // searchResultCount is read from the fragment, not from the laid-out rows, so it can hold
        // before any row is measured.
        assertTrue(AppDriver.runUntil { fragment.searchResultCount == 1 })

        // A second search on the same fragment must replace the one result with the empty state.
        submit(fragment, "no such title")
        assertTrue(AppDriver.runUntil { fragment.binding!!.emptyResultTextView.visibility == View.VISIBLE })
    }

    @Test
    fun aSubmittedWordIsKeptUnderRecentSearchesAndCanBeDeleted() {
        val fragment = searchFragment()
        submit(fragment, "harbour")
        assertTrue(AppDriver.runUntil { fragment.searchResultCount == 1 })

        // Emptying the field must bring back the recent searches, where the word submitted above
        // is expected to be listed.
        fragment.binding!!.searchEditText.setText("")
        val list = fragment.binding!!.searchRecyclerView
        assertTrue(AppDriver.runUntil { "harbour" in rows(list) })

        // The row is found by its text and not by its position, since other recent words may come
        // before it.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "harbour" }
        row.findViewById<View>(R.id.itemDeleteImageView).performClick()
        assertTrue(AppDriver.runUntil { "harbour" !in rows(list) })
    }

    @Test
    fun aResultOpensItsTitlesHome() {
        val fragment = searchFragment()
        submit(fragment, "courier")
        val list = fragment.binding!!.searchRecyclerView
        // rows(list) is called inside the condition so the list is laid out on every check;
        // without that, childCount would stay 0.
        assertTrue(AppDriver.runUntil { rows(list); fragment.searchResultCount == 1 && list.childCount == 1 })

        list.getChildAt(0).performClick()
        // top() is the foreground activity, and the tap must have started HomeActivity.
        assertTrue(AppDriver.runUntil { AppDriver.top() is HomeActivity })
    }

    @Test
    fun aKeywordFromATitlesInfoOpensItsResults() {
        // Only the "KEY_SEARCH_WORD" extra is given, as a keyword from a title's info would pass
        // it.
        val keyword = AppDriver.launch(
            KeyWordResultActivity::class.java,
            android.content.Intent(AppDriver.appContext(), KeyWordResultActivity::class.java).putExtra("KEY_SEARCH_WORD", "fantasy")
        ) as KeyWordResultActivity
        // The as? cast keeps the check false while the fragment tagged "SearchResultFragment" is
        // absent. The keyword "fantasy" must match two titles.
        assertTrue(AppDriver.runUntil {
            (keyword.supportFragmentManager.findFragmentByTag("SearchResultFragment") as? KeyWordResultFragment)?.searchResultCount == 2
        })
    }
}
