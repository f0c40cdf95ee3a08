/*
 * Turns a list of ViewerWebtoonViewData into one pager fragment per entry. submitList replaces the
 * list with a copy that drops Episode items and then notifies the pager. getItem maps each
 * remaining entry by type to an image, video, end-banner or end fragment, or to an empty Fragment
 * for any other type. getViewerImageData searches the same list for the nearest image page.
 */
package com.obnevik.kakaowebtoon.app.viewer.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.WebtoonFragmentStatePagerAdapter
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.ViewerPageContentFragment
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.ViewerPageEndEventBannerFragment
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.ViewerPageEndFragment
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.ViewerPageVideoFragment
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

internal class ViewerPageAdapter(fm: FragmentManager, val isFirstRequestInViewer: Boolean) :
    WebtoonFragmentStatePagerAdapter(fm, 1) {

    private val viewerDataList = ArrayList<ViewerWebtoonViewData>()

    override fun getItem(i: Int): Fragment {
        val data = viewerDataList[i]
        val fragment = when (data) {
            is ViewerWebtoonViewData.EpisodeImage -> ViewerPageContentFragment . newInstance (data)
            is ViewerWebtoonViewData.EpisodeVideo -> ViewerPageVideoFragment . newInstance (data)
            is ViewerWebtoonViewData.PageEndAdvertisementEvent -> ViewerPageEndEventBannerFragment.newInstance(
                data.episodeId,
                data.contentId,
                isFirstRequestInViewer
            )
            is ViewerWebtoonViewData.PageEnd -> ViewerPageEndFragment.newInstance(
                data.episodeId,
                data.contentId,
                isFirstRequestInViewer
            )
            else -> Fragment()
        }

        return fragment
    }

    override fun getCount(): Int {
        return viewerDataList.size
    }

    override fun getItemPosition(ojb: Any): Int {
        // Reporting every page as moved makes the pager rebuild all pages through getItem after
        // each notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getSavedState(fragment: Fragment) {
        // Fragment state is not kept between pages
    }

    override fun useSavedState(fragment: Fragment): Boolean {
        // Together with the empty getSavedState, this means a recreated page starts without
        // restored state.
        return false
    }

    /**
     * Steps from currentPage forward or backward and returns the first EpisodeImage. For example,
     * pages [Image, PageEnd, Video] searched backward from 2 return index 0. Returns null if the
     * start is out of range or the search reaches an edge first.
     */
    fun getViewerImageData(currentPage: Int, searchNext: Boolean): ViewerWebtoonViewData.EpisodeImage? {
        var current = currentPage
        while (current in viewerDataList.indices) {
            val data = viewerDataList[current]
            if (data is ViewerWebtoonViewData.EpisodeImage) {
                return data
            } else if (searchNext) {
                current++
            } else {
                current--
            }
        }
        return null
    }

    fun submitList(viewerList: List<ViewerWebtoonViewData>?, clear: Boolean) {
        viewerDataList.clear()
        viewerList?.let {
            // Episode entries are dropped, so page indices count only the remaining items.
            viewerDataList.addAll(ArrayList(it.filterNot { item -> item is ViewerWebtoonViewData.Episode }))
        }
        notifyDataSetChanged()
    }
}
