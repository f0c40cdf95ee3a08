/*
 * Stores an image module's height-to-width ratio in the adapter's restoreModuleHeights under the
 * image id, once the FitWidthImageView has a nonzero measured size.
 */
package com.obnevik.kakaowebtoon.app.specialgift

import android.view.View
import android.view.ViewTreeObserver
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView
import com.obnevik.kakaowebtoon.framework.repository.specialgift.SpecialGiftViewData

class EventImageLayoutListener(private val useSafeRemove: Boolean, private val targetView: View, private val eventAdapter: SpecialGiftAdapter, private val image: SpecialGiftViewData.SpecialGiftImageModule) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // With useSafeRemove set, the listener detaches on the first callback, so a view that has
        // no size yet at that point never gets a ratio.
        if(useSafeRemove) targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        if (targetView.measuredWidth > 0 && targetView.measuredHeight > 0) {
            // Otherwise it waits for a positive size; a view 1080 wide and 540 high stores 0.5.
            if (!useSafeRemove) targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            (targetView as FitWidthImageView).apply {
                eventAdapter.restoreModuleHeights[image.id] = measuredHeight.toFloat() / measuredWidth.toFloat()
            }
        }
    }
}
