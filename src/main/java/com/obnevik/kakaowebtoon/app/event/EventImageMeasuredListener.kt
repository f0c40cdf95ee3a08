/*
 * Waits for a global layout pass, then stores the image module's height-to-width ratio in the
 * adapter's restoreModuleHeights, keyed by module id. useSafeRemove sets when the listener
 * unregisters.
 */
package com.obnevik.kakaowebtoon.app.event

import android.view.View
import android.view.ViewTreeObserver
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData

class EventImageMeasuredListener(private val useSafeRemove: Boolean, private val measuredView: View, private val eventAdapter: EventAdapter, private val data: EventViewData) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // With useSafeRemove the listener removes itself on the first callback. If the view has no
        // size yet, no ratio is ever stored.
        if (useSafeRemove) {
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        // Both sizes must be positive, so the division below never divides by zero.
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            // Without useSafeRemove the listener stays registered until a pass gives a real size.
            if (!useSafeRemove) {
                measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            // Remember the measured height/width ratio of this module
            val imageView = measuredView as FitWidthImageView
            // For example, 1080 wide by 540 tall stores 0.5. A later put with the same id replaces
            // the old ratio.
            eventAdapter.restoreModuleHeights.put((data as EventViewData.EventImageModule).id, imageView.measuredHeight.toFloat() / imageView.measuredWidth.toFloat())
        }
    }
}
