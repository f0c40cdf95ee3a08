/*
 * Binds a gift-list ticket row in the same three stages as GiftContentItemViewHolder:
 * gift-specific binding fields, the shared content layout through bindData, then the
 * completed-state overlay and grayscale thumbnail. Instead of a reward label it shows the ticket
 * string in a bold font on a tinted ticket badge. Completion only changes the badge tint in light
 * mode, the overlay color and the thumbnail filter; the ticket text is the same either way.
 */
package com.obnevik.kakaowebtoon.app.main.gift.viewholder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftTicketContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.env.R.bool
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class GiftTicketContentItemViewHolder(parent: ViewGroup): CommonContentItemViewHolder(parent, R.layout.main_gift_ticket_content_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Any ViewData that isn't MainGiftTicketContentViewData throws ClassCastException.
        onBind(adapter, data as MainGiftTicketContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainGiftTicketContentViewData, position: Int) {
        // Returns without binding anything when the adapter isn't a MainGiftAdapter.
        val giftAdapter = adapter as? MainGiftAdapter ?: return
        (binding as MainGiftTicketContentItemViewHolderBinding).data = data
        (binding as MainGiftTicketContentItemViewHolderBinding).position = position
        (binding as MainGiftTicketContentItemViewHolderBinding).clickHolder = giftAdapter.giftContentClickHolder
        val colorMatrix = ColorMatrix()
        var view: View = (binding as MainGiftTicketContentItemViewHolderBinding).giftContent
        // Grayscale when completed; the matrix is only used by the thumbnail filter below.
        colorMatrix.setSaturation(if (data.isCompleted) 0f else 1f)
        view.setBackgroundColor(data.bgColor)
        view = (binding as MainGiftTicketContentItemViewHolderBinding).ticketNumView
        // Dark mode and unfinished light-mode rows both use black_alpha_15; only completed
        // light-mode rows switch to black_alpha_05.
        view.setBackgroundColor(if (view.resources.getBoolean(bool.is_dark_mode)) view.resources.getColorFromId(color.black_alpha_15)
        else {
            if (data.isCompleted) {
                view.resources.getColorFromId(color.black_alpha_05)
            }else {
                view.resources.getColorFromId(color.black_alpha_15)
            }
        })
        (binding as MainGiftTicketContentItemViewHolderBinding).ticketNumTextView.let {
            it.text = data.ticketStr
            // The bold typeface is set on every bind, regardless of completion.
            it.typeface = TypefaceUtil.getTypeface(it.context, font.font_bold)
        }
        (binding as MainGiftTicketContentItemViewHolderBinding).executePendingBindings()
        val commonBinding = (binding as MainGiftTicketContentItemViewHolderBinding).contentContainerLayout
        bindData(commonBinding, giftAdapter.recyclerViewRef?.get(), position, data, false)
        val root = commonBinding.root
        // Completed items get a dimming overlay on top of the thumbnail
        var overlayView = root.findViewById<View>(R.id.id_gift_overlay)
        if (data.isCompleted) {
            // Created on the first completed bind and found by id afterwards, so one overlay
            // exists per root.
            if (overlayView == null) {
                overlayView = View(root.context)
                overlayView.id = R.id.id_gift_overlay
                root.addView(overlayView, 2)
                ConstraintSet().let {
                    // Cloning first keeps the existing constraints; the four connects then tie
                    // each overlay edge to the matching thumbnail edge.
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
            // Keeps the overlay but removes its color; the view is null when this row has never
            // been completed.
            overlayView?.background = null
        }

        val imageView = commonBinding.thumbnailImageView
        if (data.isCompleted){
            imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
        }else{
            // Removes a grayscale filter left by a previous completed item.
            imageView.clearColorFilter()
        }
    }
}
