/*
 * Shows a bottom sheet with two action buttons and a cancel button, and reports the user's choice
 * through a ResultReceiver. newInstance packs the optional labels and the receiver into the
 * arguments bundle, and onCreate reads them back into fields. onViewCreated then applies the
 * labels and wires each button to dismiss the sheet and send its own result code. Everything
 * travels in arguments, so the settings are read again if the fragment is recreated.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.databinding.ThreeButtonBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils

class ThreeButtonBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<ThreeButtonBottomSheetDialogFragmentBinding>() {

    private var closeButtonText: String? = null
    private var firstButtonText: String? = null
    private var secondButtonText: String? = null
    /**
     * Null when none was passed. In that case taps and cancels only close the sheet.
     */
    private var clickReceiver: ResultReceiver? = null

    companion object {
        const val TAG = "ThreeButtonBottomSheetDialogFragment"
        /**
         * These are sent for the first button, the second button and the cancel button, in that
         * order. Cancelling by back press or outside touch sends 0 instead, so callers can tell
         * the cancel button apart from other cancellation.
         */
        const val RESULT_CODE_FIRST_CLICK = 8001
        const val RESULT_CODE_SECOND_CLICK = 8002
        const val RESULT_CODE_THIRD_CLICK = 8003

        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_FIRST_BUTTON_TEXT = "args.dialog.first.button.text"
        const val ARG_DIALOG_SECOND_BUTTON_TEXT = "args.dialog.second.button.text"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"

        fun newInstance(
            closeButtonText: String? = null,
            firstButtonText: String? = null,
            secondButtonText: String? = null,
            resultReceiver: ResultReceiver? = null
        ): ThreeButtonBottomSheetDialogFragment {
            return ThreeButtonBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                    putString(ARG_DIALOG_FIRST_BUTTON_TEXT, firstButtonText)
                    putString(ARG_DIALOG_SECOND_BUTTON_TEXT, secondButtonText)
                    // Null texts are stored as well. onViewCreated then keeps the layout's own
                    // label for that button.
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, resultReceiver)
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ThreeButtonBottomSheetDialogFragmentBinding {
        return ThreeButtonBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Result code 0 with no data, sent after the base class has handled the cancel.
        this.clickReceiver?.send(0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            firstButtonText = getString(ARG_DIALOG_FIRST_BUTTON_TEXT)
            secondButtonText = getString(ARG_DIALOG_SECOND_BUTTON_TEXT)
            // Read through BundleCompat with the class given, matching the putParcelable in
            // newInstance.
            clickReceiver = BundleCompat.getParcelable(
                this,
                ARGS_DIALOG_CLICK_RECEIVER,
                ResultReceiver::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBinding = binding ?: return
        // Dims the screen behind the sheet to 0.7 through the base class.
        setDimAmount(0.7f)

        mBinding.run {
            // A label is set only when one was passed.
            closeButtonText?.let { cancelButton.text = it }
            firstButtonText?.let { firstButton.text = it }
            secondButtonText?.let { secondButton.text = it }

            firstButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                // Taps that arrive while the fragment is not resumed, for example after onPause,
                // are ignored. Nothing is dismissed and no result is sent.
                if (!this@ThreeButtonBottomSheetDialogFragment.isResumed) {
                    return@setOnClickListener
                }

                // dismiss() runs before send, so the result is delivered after the close has
                // begun. All three buttons follow the same order of double-click check, resumed
                // check, dismiss and send.
                dismiss()

                clickReceiver?.send(RESULT_CODE_FIRST_CLICK, null)
            }

            secondButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                if (!this@ThreeButtonBottomSheetDialogFragment.isResumed) {
                    return@setOnClickListener
                }

                dismiss()

                clickReceiver?.send(RESULT_CODE_SECOND_CLICK, null)
            }

            cancelButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }

                if (!this@ThreeButtonBottomSheetDialogFragment.isResumed) {
                    return@setOnClickListener
                }

                dismiss()

                // The cancel button reports RESULT_CODE_THIRD_CLICK, not the 0 that onCancel
                // sends.
                clickReceiver?.send(RESULT_CODE_THIRD_CLICK, null)
            }
        }
    }
}
