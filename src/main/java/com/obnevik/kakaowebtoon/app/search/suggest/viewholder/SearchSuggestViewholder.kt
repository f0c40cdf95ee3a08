/*
 * Renders one search suggestion row. The bound data and click holder go to the data-binding
 * layout, and the keyword text is rebuilt so that every case-insensitive match of the highlight
 * string is coloured and bolded. Both bind entry points run the same steps, so a payload rebind
 * redraws the highlight just as a full bind does.
 */
package com.obnevik.kakaowebtoon.app.search.suggest.viewholder

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchItemSuggestViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.env.CustomTypefaceSpan
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestListViewData
import com.obnevik.kakaowebtoon.util.AppContextHolder

class SearchSuggestViewholder(parent: ViewGroup, private val clickHolder: SearchSuggestClickHolder) :
    BaseDataBindingViewHolder<SearchItemSuggestViewBinding, SearchSuggestListViewData>(parent, R.layout.search_item_suggest_view),
    ItemAnimatorHelper.NoAnimationViewHolder {

    /**
     * Sets the title to the plain keyword when the highlight is null or empty, or is not found;
     * otherwise it walks the matches from left to right. For keyword "Naruto Run" and highlight
     * "ru", spans cover 2..4 and 7..9, and then the search from 9 returns -1.
     */
    private fun highlightText(keyword: String, highlight: String?) {
        if (highlight.isNullOrEmpty()) {
            binding.titleTextView.text = keyword
            return
        }

        var start = 0
        var index = keyword.indexOf(highlight, 0, true)

        if (index >= 0) {
            val spannableString = SpannableString(keyword)

            // A non-empty highlight makes targetIndex larger than index, so each pass moves
            // forward and the loop ends.
            while (index >= 0) {
                val fromIndex = minOf(index, keyword.length)
                val targetIndex = minOf(index + highlight.length, keyword.length)

                // The text colour follows the dark mode preference, read again for each match:
                // white in dark mode, black otherwise.
                spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, if (KoinHelper.getObj(CommonPref::class.java).isDarkMode) color.white else color.black)),
                        fromIndex,
                        targetIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                (ResourcesCompat.getFont(AppContextHolder.context, font.font_bold))?.let {
                    // This is skipped when the bold font cannot be loaded. TypefaceSpan with a
                    // Typeface needs API 28, so older devices use CustomTypefaceSpan.
                    spannableString.setSpan(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TypefaceSpan(it)
                            } else {
                                CustomTypefaceSpan(it)
                            },
                            fromIndex,
                            targetIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                // Resuming at the end of the match keeps matches from overlapping: "aaa" with "aa"
                // highlights only 0..2.
                start = targetIndex
                index = keyword.indexOf(highlight, start, true)
            }

            binding.titleTextView.text = spannableString
        } else {
            binding.titleTextView.text = keyword
        }
    }

    /**
     * 데이터를 뷰에 바인딩한다
     * - adapter : 데이터 사용을 위한 DataAdapter
     * - data : ViewData
     * - position : 데이터의 위치
     */
    override fun onBind(adapter: BaseAdapter, data: SearchSuggestListViewData, position: Int) {
        binding.setData(data)
        binding.setPosition(position)
        binding.clickHolder = clickHolder

        highlightText(data.keyword, data.highlight)
    }

    /**
     * Payloads are ignored; this partial rebind repeats the full bind.
     */
    override fun onBind(data: SearchSuggestListViewData, position: Int, payloads: MutableList<Any>) {
        binding.setData(data)
        binding.setPosition(position)
        binding.clickHolder = clickHolder

        highlightText(data.keyword, data.highlight)
    }
}
