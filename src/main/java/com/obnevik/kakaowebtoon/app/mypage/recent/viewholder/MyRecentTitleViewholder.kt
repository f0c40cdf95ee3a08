/*
 * Renders the header of the recently viewed list. Once the text view is measured, it fills the
 * {userNickName}, {contentTitle} and {genre} placeholders in a template title. In a multi-line
 * template, the inserted value is ellipsized so each line fits the view width. The holder also
 * serves as the list's anchor view and fades the title as the item scrolls up toward a guide line.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent.viewholder

import android.text.TextPaint
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemTitleRecentViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentTitleViewData

/**
 * 내 최근본웹툰 타이틀 뷰
 */
class MyRecentTitleViewholder(parent: ViewGroup)
    : BaseDataBindingViewHolder<MypageItemTitleRecentViewBinding, MyRecentTitleViewData>(parent, R.layout.mypage_item_title_recent_view),
        MyPageGridLayoutRecyclerView.AnchorViewIndicator, MyPageGridLayoutRecyclerView.HolderScrollListener {

    /**
     * 스크롤시 알파값 조절을 시작하는 GuideLine
     */
    private val alphaGuideLineTop =
            itemView.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

    private val userNickNameKey = "{userNickName}"

    private val contentTitleKey = "{contentTitle}"

    private val genreKey = "{genre}"

    private val dot = "…"

    override fun onBind(adapter: BaseAdapter, data: MyRecentTitleViewData, position: Int) {
        super.onBind(adapter, data, position)

        val view = binding.titleTextView
        // Deferred until pre-draw so that measuredWidth is known. The listener runs once and
        // removes itself, and each bind adds a new one.
        OneShotPreDrawListener.add(view) {
            parsingTitle(view, data)
        }
    }

    /**
     * A null title leaves the text view's current text untouched.
     */
    fun parsingTitle(textView: TextView, data: MyRecentTitleViewData) {
        val sb = StringBuilder()
        val width = textView.measuredWidth
        val paint = textView.paint
        data.title?.let {
            // Splits on the platform line separator, which is "\n" on Android, and the lines are
            // rejoined with '\n'.
            val separator = System.getProperty("line.separator")!!
            val textList = it.split(separator)

            // For a multi-line template, each line has at most one placeholder replaced, checked
            // in the order nickname, content title, genre. The inserted value is ellipsized to fit
            // the line.
            if (textList.size > 1) {
                textList.forEachIndexed { index, s ->
                    var resultText = s

                    if (resultText.contains(userNickNameKey)) {
                        resultText = ellipseString(resultText, data.userNickName, userNickNameKey, width, paint)
                    } else if (resultText.contains(contentTitleKey)) {
                        resultText = ellipseString(resultText, data.contentTitle, contentTitleKey, width, paint)
                    } else if (resultText.contains(genreKey)) {
                        resultText = ellipseString(resultText, data.genre, genreKey, width, paint)
                    }

                    if (index == textList.size - 1) {
                        sb.append(resultText)
                    } else {
                        sb.append(resultText).append('\n')
                    }
                }

            } else {
                // For a single-line template, all three placeholders are replaced with no width
                // check, each value going through toString().
                var resultText = it
                if (resultText.contains(userNickNameKey)) {
                    resultText = resultText.replace(userNickNameKey, data.userNickName.toString())
                }
                if (resultText.contains(contentTitleKey)) {
                    resultText = resultText.replace(
                            contentTitleKey,
                        data.contentTitle.toString()
                    )
                }
                if (resultText.contains(genreKey)) {
                    resultText = resultText.replace(genreKey, data.genre.toString())
                }
                sb.append(resultText)
            }
            textView.text = sb.toString()
        }
    }

    /**
     * Returns the template unchanged when the value is null or the view has not been measured yet
     * (width 0 or less).
     */
    private fun ellipseString(title: String, value: String?, key: String, viewWidth: Int, paint: TextPaint): String {

        if (value == null)  {
            return title
        }

        if (viewWidth <= 0) {
            return title
        }

        var resultText: String = title.replace(key, value)

        // If the filled line is narrower than the view, it is returned untruncated.
        if (paint.measureText(resultText) < viewWidth) {
            return resultText
        }

        val ellipsisText = paint.measureText(dot)
        // The width left for the value is the view width minus the width of the line with the key
        // removed. For example, a 300px view and 120px of other text leave 180px for the
        // ellipsized value. When no width is left, the full value is inserted untruncated.
        val otherMaxWidth = viewWidth - paint.measureText(title.replace(key, ""))

        val ellipsize = if (otherMaxWidth > 0) TextUtils.ellipsize(
            value,
            paint,
            otherMaxWidth,
            TextUtils.TruncateAt.END
        ).toString() else value

        return title.replace(key, ellipsize)
    }

    /**
     * result is the item's bottom minus the title's height. Alpha is result divided by the guide
     * line: a guide line of 100 and a result of 50 give alpha 0.5. Results above the guide line
     * give 1, and results at or below 0 give 0 or less.
     */
    override fun onScrolled(position: Int, dy: Int, distance: Float) {
        val top = (binding.root.top)
        val bottom = (binding.root.bottom)

        val diff = bottom - top

        val result = top + (diff - binding.titleTextView.height)
        if (result <= alphaGuideLineTop) {
            binding.titleTextView.alpha = result.toFloat() / alphaGuideLineTop
        } else {
            binding.titleTextView.alpha = 1f
        }
    }
}
