/*
 * Shows a synopsis that is either fully expanded or collapsed to the layout's line limit. When
 * collapsed, a one-shot pre-draw listener waits for the text to be laid out, then shows the more
 * button and fades the text with a vertical gradient only if there are at least four lines. A tap
 * anywhere on the cell goes to the click holder, and each bind clears the earlier shader so a
 * recycled view starts from plain text.
 */
package com.obnevik.kakaowebtoon.app.home.info.viewholder

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoSynopsisItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoSynopsisClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSynopsisViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

/**
 * 시놉시스 뷰홀더
 */
class HomeInfoSynopsisItemViewHolder(
    parent: ViewGroup,
    private val homeInfoSynopsisClickHolder: HomeInfoSynopsisClickHolder
) : BaseDataBindingViewHolder<HomeInfoSynopsisItemViewHolderBinding, HomeInfoSynopsisViewData>(
    parent, R.layout.home_info_synopsis_item_view_holder,
) {
    /**
     * Read once at construction, before any bind changes it, so a collapsed bind can restore the
     * layout's limit after an expanded bind set it to Int.MAX_VALUE.
     */
    private val collapsedMaxLines = binding.synopsisText.maxLines

    override fun onBind(
        adapter: BaseAdapter,
        data: HomeInfoSynopsisViewData,
        position: Int
    ) {
        binding.synopsisText.setText(data.synopsis)
        // Cleared first because a recycled view may still carry the gradient of a collapsed item,
        // which would fade an expanded synopsis.
        binding.synopsisText.paint.shader = null
        // The binding has no variables, so the tap is wired here.
        binding.root.setOnClickListener { homeInfoSynopsisClickHolder.onSynopsisClick(it) }

        // A set showFlag means expanded: no line limit and no more button.
        if (data.showFlag) {
            binding.synopsisText.maxLines = Int.MAX_VALUE
            binding.moreBtn.visibility = View.GONE
        } else {
            binding.synopsisText.maxLines = collapsedMaxLines
            binding.synopsisText.let {
                // lineCount and height are only final after layout, so the check runs just before
                // the next draw.
                it.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed at once so the check runs a single time per bind rather than on
                        // every frame.
                        it.viewTreeObserver.removeOnPreDrawListener(this)

                        // Fewer than four laid-out lines means the text fits, so neither the
                        // button nor the fade is shown.
                        if (binding.synopsisText.lineCount < 4) {
                            binding.moreBtn.visibility = View.GONE
                        } else {
                            binding.moreBtn.visibility = View.VISIBLE

                            // The gradient runs top to bottom over the view's height, from white
                            // to white_alpha_10, and CLAMP keeps the end colors beyond that range.
                            val textShader: Shader = LinearGradient(
                                0f, 0f, 0f, it.height.toFloat(), intArrayOf(
                                    it.resources.getColorFromId(R.color.white),
                                    it.resources.getColorFromId(R.color.white_alpha_10)
                                ),
                                null, Shader.TileMode.CLAMP
                            )
                            binding.synopsisText.paint.shader = textShader
                        }
                        // false 를 반환하면 이번 그리기 패스는 취소됨
                        return false
                    }
                })
            }
        }
    }
}
