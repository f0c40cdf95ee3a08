/*
 * Shows a bottom-sheet notice with a title, an optional subtitle, a description and a single
 * confirm button, configured through the arguments Bundle that newInstance builds. onCreate copies
 * the arguments into fields, and onViewCreated binds them, sets the dim amount to 0.7 and wires
 * the button. A confirm tap dismisses the sheet and then sends RESULT_OK to the optional
 * ResultReceiver; the shown code sends no other result.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.MainRecommendPopupNoticeDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils

class MainRecommendPopupNoticeDialogFragment : BaseBottomSheetViewDialogFragment<MainRecommendPopupNoticeDialogFragmentBinding>() {
    companion object {
        const val TAG = "MainGiftBottomSheetDialogFragment"
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_SUB_TITLE = "args.dialog.sub.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"

        /**
         * Only the title, subtitle, description, confirm label and receiver are stored; there is
         * no close-button parameter.
         */
        fun newInstance(
                title: String? = null,
                subTitle: String? = null,
                description: String? = null,
                actionButtonText: String? = null,
                clickReceiver: ResultReceiver? = null
        ) =
                MainRecommendPopupNoticeDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARGS_DIALOG_TITLE, title)
                        putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                        putString(ARGS_DIALOG_DESCRIPTIONS, description)
                        putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                        putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                    }
                }
    }

    /**
     * These are all nullable; a null title or description is set on its view as is, and a TextView
     * shows null text as empty.
     */
    private var title: String? = null
    private var subTitle: String? = null
    private var description: String? = null
    private var actionButtonText: String? = null
    private var clickReceiver: ResultReceiver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setDimAmount(0.7f)

        // Without a binding, none of the views are filled or wired.
        val binding = binding ?: return

        binding.titleTextView.text = title
        binding.subTitleTextView.apply {
            // Both null and "" hide the subtitle, since this class keeps a missing subtitle as
            // null rather than turning it into "".
            visibility = if (subTitle.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = subTitle
        }
        binding.descriptionTextView.text = description

        // A null label keeps the text from the layout.
        actionButtonText?.let { text ->
            binding.confirmButton.text = text
        }

        binding.confirmButton.setOnClickListener {
            // Acts only when UiUtils.checkDoubleClick() returns false and the fragment is resumed,
            // then dismisses before sending RESULT_OK.
            if (UiUtils.checkDoubleClick().not() && isResumed) {
                dismiss()
                clickReceiver?.send(Activity.RESULT_OK, null)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainRecommendPopupNoticeDialogFragmentBinding {
        return MainRecommendPopupNoticeDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field stays null, so the sheet shows empty text and a confirm
        // tap reports to no receiver.
        arguments?.let { args ->
            title = args.getString(ARGS_DIALOG_TITLE)
            subTitle = args.getString(ARGS_DIALOG_SUB_TITLE)
            description = args.getString(ARGS_DIALOG_DESCRIPTIONS)
            args.getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = args.getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            clickReceiver = args.getParcelable(ARGS_DIALOG_CLICK_RECEIVER)
        }
    }
}
