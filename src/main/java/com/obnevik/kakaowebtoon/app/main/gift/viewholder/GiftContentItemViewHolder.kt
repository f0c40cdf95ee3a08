/*
 * Binds a gift-list reward row in three stages: the gift-specific binding fields, then the shared
 * content layout through the inherited bindData, then a completed-state treatment of the
 * thumbnail. Completion drives most branches, swapping the reward for a participated label, hiding
 * the cash icon, lightening the reward background, adding a dimming overlay and graying the
 * thumbnail. Each property that completion changes is set in both branches, because a recycled
 * holder keeps the previous item's state.
 */
package com.obnevik.kakaowebtoon.app.main.gift.viewholder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.env.R.bool
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

class GiftContentItemViewHolder(parent: ViewGroup): CommonContentItemViewHolder(parent, R.layout.main_gift_content_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Narrows to MainGiftContentViewData; any other ViewData throws ClassCastException.
        onBind(adapter, data as MainGiftContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainGiftContentViewData, position: Int) {
        // If the adapter isn't a MainGiftAdapter, the method returns before touching any view,
        // leaving the row as last bound.
        val giftAdapter = adapter as? MainGiftAdapter ?: return
        (binding as MainGiftContentItemViewHolderBinding).data = data
        (binding as MainGiftContentItemViewHolderBinding).position = position
        (binding as MainGiftContentItemViewHolderBinding).clickHolder = giftAdapter.giftContentClickHolder
        val colorMatrix = ColorMatrix()
        var view: View = (binding as MainGiftContentItemViewHolderBinding).giftContent
        // Saturation 0 turns the matrix into a grayscale transform; it is only applied to the
        // thumbnail for completed items.
        colorMatrix.setSaturation(if (data.isCompleted) 0f else 1f)
        view.setBackgroundColor(data.bgColor)
        view = (binding as MainGiftContentItemViewHolderBinding).cashIcon
        view!!.visibility = if (data.rewardIsCash && !data.isCompleted) View.VISIBLE else View.GONE
        (binding as MainGiftContentItemViewHolderBinding).giftRewardTextView.let {
            it.text = if (data.isCompleted) {
                it.resources.getString(string.giftbox_tab_event_participated)
            } else {
                data.reward
            }
            // Unfinished cash rewards use the number font at 14 with 2dp top padding; every other
            // case reverts to the medium font at 12 with no padding, so a recycled row drops the
            // cash styling.
            if (!data.isCompleted && data.rewardIsCash) {
                it.setPadding(0, 2.dpToPx(), 0, 0)
                it.typeface = TypefaceUtil.getTypeface(it.context, font.kakao_webtoon_number_medium)
                it.textSize = 14f
            } else {
                it.setPadding(0, 0, 0, 0)
                it.typeface = TypefaceUtil.getTypeface(it.context, font.font_medium)
                it.textSize = 12f
            }
        }
        (binding as MainGiftContentItemViewHolderBinding).giftRewardBgView.let {
            // Dark mode always uses black_alpha_15; in light mode completed rows get
            // black_alpha_05 and others black_alpha_10.
            it.setBackgroundColor(if (it.resources.getBoolean(bool.is_dark_mode)) it.resources.getColorFromId(color.black_alpha_15)
            else {
                if (data.isCompleted) {
                    it.resources.getColorFromId(color.black_alpha_05)
                }else {
                    it.resources.getColorFromId(color.black_alpha_10)
                }
            })
        }
        (binding as MainGiftContentItemViewHolderBinding).executePendingBindings()
        val commonBinding = (binding as MainGiftContentItemViewHolderBinding).contentContainerLayout
        // A cleared or missing RecyclerView reference is passed on as null.
        bindData(commonBinding, giftAdapter.recyclerViewRef?.get(), position, data, false)
        val root = commonBinding.root
        // Completed items get a dimming overlay on top of the thumbnail
        var overlayView = root.findViewById<View>(R.id.id_gift_overlay)
        if (data.isCompleted) {
            // The overlay is created once per root and found by id on later binds, so rebinding
            // never adds a second one.
            if (overlayView == null) {
                overlayView = View(root.context)
                overlayView.id = R.id.id_gift_overlay
                // Index 2 places it after the first two children in drawing order.
                root.addView(overlayView, 2)
                // Cloning the current constraints before applyTo keeps the other children's
                // constraints while anchoring all four overlay edges to the thumbnail's.
                ConstraintSet().let {
                    it.clone(commonBinding.root)
                    it.connect(
                        overlayView.id,
                        ConstraintSet.TOP,
                        commonBinding.thumbnailImageView.id,
                        ConstraintSet.TOP
                    )
                    it.connect(
                        overlayView.id,
                        ConstraintSet.BOTTOM,
                        commonBinding.thumbnailImageView.id,
                        ConstraintSet.BOTTOM
                    )
                    it.connect(overlayView.id, ConstraintSet.START, commonBinding.thumbnailImageView.id, ConstraintSet.START)
                    it.connect(overlayView.id, ConstraintSet.END, commonBinding.thumbnailImageView.id, ConstraintSet.END)
                    it.applyTo(commonBinding.root)
                }
            }
            overlayView.setBackgroundColor(root.resources.getColorFromId(color.grey_77_alpha_30))
        } else {
            // The view stays in the hierarchy for reuse and only its color is removed; the safe
            // call covers rows that were never completed.
            overlayView?.background = null
        }

        val imageView = commonBinding.thumbnailImageView
        if (data.isCompleted){
            imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
        }else{
            // Needed because a recycled thumbnail may still carry the grayscale filter.
            imageView.clearColorFilter()
        }
    }
}
