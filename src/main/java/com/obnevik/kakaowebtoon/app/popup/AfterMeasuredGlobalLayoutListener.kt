/*
 * Waits for the given view to be measured, then adjusts the center dialog's layout to its height.
 * At or below 210.dpToPx() it removes the title's padding and anchors parentLayout's bottom to the
 * top of a visible button; above that it gives the title a top padding of 32.dpToPx().
 * useSafeRemove decides when the listener unregisters: on the first callback, or only after a
 * measured pass.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jalvania.kakaowebtoon.databinding.CommonBottomSheetCenterDialogFragmentBinding
import com.obnevik.kakaowebtoon.util.dpToPx

/**
 * 测量完以后，再给布局设置参数
 */
class AfterMeasuredGlobalLayoutListener(
    val useSafeRemove: Boolean,
    val view: View,
    val binding: CommonBottomSheetCenterDialogFragmentBinding): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val baseLayoutView = view

        // With useSafeRemove set, the listener is gone after this first call, so if the view is
        // still unmeasured it returns below and never runs again.
        if (this.useSafeRemove) {
            baseLayoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        //等待
        if (baseLayoutView.measuredWidth <= 0 || baseLayoutView.measuredHeight <= 0) {
            return
        }

        // Otherwise removal waits until both sizes are positive, so any unmeasured layout pass
        // just returns and the next pass retries.
        if (!this.useSafeRemove) {
            baseLayoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        //高度小于指定值时，去掉标题的上边距
        val maxHeight = 210.dpToPx()
        // The view must be a ConstraintLayout or this cast throws.
        val height = (baseLayoutView as ConstraintLayout).measuredHeight
        if(height <= maxHeight){
            binding.titleTextView.setPadding(0,0,0,0)
            //按钮重新定位
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            // The cancel button wins when both are visible; if neither is, no bottom link is made
            // but both buttons' top constraints are still cleared.
            if (binding.cancelButton.visibility == View.VISIBLE) {
                constraintSet.connect(binding.parentLayout.id, ConstraintSet.BOTTOM, binding.cancelButton.id, ConstraintSet.TOP)
            } else if (binding.confirmButton.visibility == View.VISIBLE) {
                constraintSet.connect(binding.parentLayout.id, ConstraintSet.BOTTOM, binding.confirmButton.id, ConstraintSet.TOP)
            }
            constraintSet.clear(binding.confirmButton.id,ConstraintSet.TOP)
            constraintSet.clear(binding.cancelButton.id,ConstraintSet.TOP)
            constraintSet.applyTo(binding.rootLayout)
        }else{
            binding.titleTextView.setPadding(0,32.dpToPx(),0,0)
        }
    }
}
