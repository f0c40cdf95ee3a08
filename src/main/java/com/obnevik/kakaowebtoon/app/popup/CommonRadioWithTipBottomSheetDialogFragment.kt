/*
 * Extends the radio sheet: newInstance packs the parent's argument keys plus two flags of its own,
 * and onViewCreated lets the parent build the sheet before adjusting the dim and the tip style.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.graphics.Typeface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View

/**
 * The single-choice sheet with a tip under its title (the sort dialog of the weekday lists). The
 * tip is set in bold while the user has not seen it yet; results go to the receiver as in
 * CommonRadioBottomSheetDialogFragment.
 */
class CommonRadioWithTipBottomSheetDialogFragment : CommonRadioBottomSheetDialogFragment() {

    companion object {
        private const val ARGS_DIALOG_EMPHASIS_TIP = "args.dialog.emphasis.tip"
        private const val ARGS_DIALOG_DIM_OUTSIDE = "args.dialog.dim.outside"

        fun newInstance(
            title: String,
            description: String?,
            isEmphasisCheckTip: Boolean,
            radioList: ArrayList<String>,
            isCancelable: Boolean,
            isDimOutside: Boolean,
            receiver: ResultReceiver?,
            defaultSelectText: String?
        ): CommonRadioWithTipBottomSheetDialogFragment = CommonRadioWithTipBottomSheetDialogFragment().apply {
            // Cancelability is set on the instance itself, not carried in the arguments.
            this.isCancelable = isCancelable
            arguments = Bundle().apply {
                putString(ARGS_DIALOG_TITLE, title)
                putString(ARGS_DIALOG_TITLE_SUB, description)
                putStringArrayList(ARGS_DIALOG_RADIOBUTTON, radioList)
                // Both the close and the action button are always turned on for this sheet.
                putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, true)
                putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, true)
                putParcelable(ARGS_DIALOG_CLICK_RECEIVER, receiver)
                putString(ARG_PREV_SELECTED_RADIO_TEXT, defaultSelectText)
                putBoolean(ARGS_DIALOG_EMPHASIS_TIP, isEmphasisCheckTip)
                putBoolean(ARGS_DIALOG_DIM_OUTSIDE, isDimOutside)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments neither adjustment is made.
        val args = arguments ?: return
        // Defaults to true, so only an explicit false removes the dim behind the sheet.
        if (!args.getBoolean(ARGS_DIALOG_DIM_OUTSIDE, true)) {
            setDimAmount(0f)
        }
        // Defaults to false: without the flag the tip keeps the parent's typeface.
        if (args.getBoolean(ARGS_DIALOG_EMPHASIS_TIP)) {
            binding?.subTitleTextView?.setTypeface(null, Typeface.BOLD)
        }
    }
}
