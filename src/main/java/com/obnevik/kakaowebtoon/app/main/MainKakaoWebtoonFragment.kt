/*
 * Builds the main screen's sub tab pages from a list of string ids passed in the arguments,
 * choosing a recommend, gidamoo or special page for each position. newInstance packs the ids, a
 * per-position default-section flag array and the sub tab infos into a Bundle, and onCreate reads
 * them back. Events from EventBus, collected in lifecycleScope, either jump to the flagged default
 * section or switch both the activity's SubTabLayout and the page to the gidamoo tab.
 * changeFragment stores the previously selected position in prevPos, which page creation and the
 * gidamoo fallback read.
 */
package com.obnevik.kakaowebtoon.app.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.main.gidamoo.MainGidamooFragment
import com.obnevik.kakaowebtoon.app.main.recommend.MainRecommendFragment
import com.obnevik.kakaowebtoon.app.main.spacial.MainSpecialFragment
import com.obnevik.kakaowebtoon.customview.widget.subtab.SubTabLayout
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainKakaoWebtoonFragment : MainSubTabFragment() {

  private var subTabIdList: List<String>? = null
  var shouldTickerShow: Boolean = true
  private var defaultSection: BooleanArray? = null
  private var prevPos = -1

  companion object {
    const val SUB_TAB_ID_RECOMMAND = "main_featured"
    const val SUB_TAB_ID_GIDAMOO = "main_gidamoo"

    const val ARGS_MAIN_TAB_IDS = "args.main.sub.tab.ids"
    const val ARGS_MAIN_TAB_DEFAULT_SECTION = "args.main.sub.tab.defalut.section"

    fun newInstance(
      subTabIdList: List<String>?,
      defaultTabSectionList: List<Boolean>?,
      subTabInfos: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>? = null
    ): MainKakaoWebtoonFragment {
      val args = Bundle().apply {
        // The sub tabs (titles and placements) that MainSubTabFragment pages through.
        putParcelableArrayList(MainSubTabFragment.ARGS_SUB_TAB_INFO, subTabInfos?.let { ArrayList(it) })
        // The cast stores the list only when it is an ArrayList; any other List puts null under
        // this key.
        putStringArrayList(ARGS_MAIN_TAB_IDS, subTabIdList as? ArrayList<String>)
        putBooleanArray(ARGS_MAIN_TAB_DEFAULT_SECTION, defaultTabSectionList?.toBooleanArray())
      }
      return MainKakaoWebtoonFragment().apply {
        arguments = args
      }
    }

    const val SAVED_STATE_SHOULD_TICKER_SHOW = "save.state.should.ticker.show"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.also {
      subTabIdList = it.getStringArrayList(ARGS_MAIN_TAB_IDS)
      defaultSection = it.getBooleanArray(ARGS_MAIN_TAB_DEFAULT_SECTION)
    }

    EventBus.events.onEach {
      if (it is KWEvent.ShowMainPage) {
        ensureDefaultSection()
      }
    }.launchIn(lifecycleScope)

    EventBus.events.onEach {
      if (it is KWEvent.ShowMainRecommendNoAnim) {
        ensureDefaultSection()
      }
    }.launchIn(lifecycleScope)


    EventBus.events.onEach {
      if (it is KWEvent.ShowGidamooPlusTab) {
        // A null id list falls back to prevPos, which is -1 until the first page change. A list
        // without the gidamoo id gives -1 from indexOf, so no switch happens.
        val idx = subTabIdList?.indexOf(SUB_TAB_ID_GIDAMOO) ?: prevPos
        if (idx >= 0) (activity?.findViewById<SubTabLayout>(R.id.mainSubTabLayout))?.apply {
          changeTab(idx)
          this@MainKakaoWebtoonFragment.changeFragment(idx)
        }
      }
    }.launchIn(lifecycleScope)
  }

  private fun ensureDefaultSection() {
    // Every flagged index that is not selected is switched to, in order, so the last flagged index
    // wins. For example, [false, true] with position 0 selected calls changeFragment(1).
    defaultSection?.forEachIndexed { index, exist ->
      if (exist && selectedPosition != index) {
        changeFragment(index)
      }
    }
  }

  override fun changeFragment(position: Int) {
    // This must run before super, which updates selectedPosition to the new page.
    prevPos = selectedPosition
    super.changeFragment(position)
  }

  override fun getSubTabFragment(subPos: Int): Fragment {
    // A null id list falls to the else branch. An index past the list's end throws.
    return when (subTabIdList?.get(subPos)) {
      // This is true only when the previous page was past the first one. Both the initial -1 and 0
      // give false.
      SUB_TAB_ID_RECOMMAND -> MainRecommendFragment.newInstance(subPos, prevPos>0)
      SUB_TAB_ID_GIDAMOO -> MainGidamooFragment.newInstance(subTabType = MainSubTabType.MainGidamoo).apply {
        CommonPref.get().isNoShowMainGidamooTab = false
      }
      else -> MainSpecialFragment.newInstance(subPos)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean(SAVED_STATE_SHOULD_TICKER_SHOW, shouldTickerShow)
    super.onSaveInstanceState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    savedInstanceState?.also {
      // The key is written in onSaveInstanceState, so a restored bundle carries the saved flag.
      shouldTickerShow = it.getBoolean(SAVED_STATE_SHOULD_TICKER_SHOW)
    }

    super.onViewStateRestored(savedInstanceState)
  }

  override fun onScrollToTop() {
  }

  override fun onDestroy() {
    mDisposable.clear()
    super.onDestroy()
  }
}
