/*
 * Shows a bottom sheet with a title, optional sub-text, an action button and an optional cancel
 * button, all driven by values that newInstance packs into the fragment arguments. onCreate copies
 * those arguments into private fields, and onViewCreated applies the fields to the bound views and
 * wires the button listeners, so the fields are filled before any view work starts. A button tap
 * dismisses the sheet and reports through two channels: the parcelable clickReceiver gets
 * RESULT_OK or RESULT_CANCELED, and the in-memory callback gets a button id. When the dialog is
 * cancelled instead, only onCancelCallback runs.
 */
package com.obnevik.kakaowebtoon.app.popup

import com.jalvania.kakaowebtoon.R
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.databinding.DownloadDeviceSettingBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils

class DownloadDeviceSettingBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<DownloadDeviceSettingBottomSheetDialogFragmentBinding>() {
    companion object {
        const val TAG = "DownloadDeviceSettingBottomSheetDialogFragment"
        /**
         * Every value except callback goes into the arguments Bundle, so it can be read back in
         * onCreate after re-creation. A width percent of 0f, the default, means the layout's own
         * width is kept, because onViewCreated skips 0f.
         */
        fun newInstance(
            title: String? = null,
            subTitle: String? = null,
            actionButtonText: String? = null,
            cancelButtonText: String? = null,
            titleWidthPercent: Float = 0f,
            subTitleWidthPercent: Float = 0f,
            clickReceiver: ResultReceiver? = null,
            callback: Callback? = null
        ): DownloadDeviceSettingBottomSheetDialogFragment {
            return DownloadDeviceSettingBottomSheetDialogFragment().apply {
            // Set straight on the instance rather than in the Bundle, so only this object sees it.
            this.callback = callback
                this.arguments = Bundle().apply {
                    putString(ARGS_DIALOG_TITLE, title)
                    putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                    putFloat(ARGS_DIALOG_TITLE_WIDTH_PERCENT, titleWidthPercent)
                    putFloat(ARGS_DIALOG_SUB_TITLE_WIDTH_PERCENT, subTitleWidthPercent)
                    putString(ARGS_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                    putString(ARGS_DIALOG_CANCEL_BUTTON_TEXT, cancelButtonText)
                    // A null receiver is stored as null, and onCreate then reads back null, so no
                    // result is sent on taps.
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                }
            }
        }

        private const val ARGS_DIALOG_TITLE = "args.dialog.title"
        private const val ARGS_DIALOG_SUB_TITLE = "args.dialog.sub.title"
        private const val ARGS_DIALOG_TITLE_WIDTH_PERCENT = "args.dialog.title.width.percent"
        private const val ARGS_DIALOG_SUB_TITLE_WIDTH_PERCENT = "args.dialog.sub.title.width.percent"
        private const val ARGS_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        private const val ARGS_DIALOG_CANCEL_BUTTON_TEXT = "args.dialog.cancel.button.text"
        private const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
    }

    /**
     * Only onCancel invokes this. It is not in the arguments, so a re-created fragment has it null
     * until the caller sets it again.
     */
    var onCancelCallback: (() -> Unit)? = null

    private var title: String? = null
    private var subTitle: String? = null
    private var titleWidthPercent: Float = 0.0f
    private var subTitleWidthPercent: Float = 0.0f
    private var actionButtonText: String? = null
    private var cancelButtonText: String? = null
    private var clickReceiver: ResultReceiver? = null

    /**
     * Told which button was tapped (R.id.button1 for the action button, R.id.button2 for the close
     * button); it is not kept across re-creation, unlike clickReceiver.
     */
    interface Callback {
        fun onButtonClick(buttonId: Int, dialog: DownloadDeviceSettingBottomSheetDialogFragment)
    }

    var callback: Callback? = null


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DownloadDeviceSettingBottomSheetDialogFragmentBinding.inflate(inflater, container, false)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.onCancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default: null texts, 0f widths and no receiver.
        arguments?.let { arg ->
            title = arg.getString(ARGS_DIALOG_TITLE)
            subTitle = arg.getString(ARGS_DIALOG_SUB_TITLE)
            titleWidthPercent = arg.getFloat(ARGS_DIALOG_TITLE_WIDTH_PERCENT)
            subTitleWidthPercent = arg.getFloat(ARGS_DIALOG_SUB_TITLE_WIDTH_PERCENT)
            actionButtonText = arg.getString(ARGS_DIALOG_ACTION_BUTTON_TEXT)
            cancelButtonText = arg.getString(ARGS_DIALOG_CANCEL_BUTTON_TEXT)
            // The typed lookup returns null when the key is missing or holds something that is not
            // a ResultReceiver.
            clickReceiver =  BundleCompat.getParcelable(arg, ARGS_DIALOG_CLICK_RECEIVER , ResultReceiver::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setDimAmount(0.7f)
        binding?.let { binding ->
            // 타이틀
            binding.titleTextView.apply {
                // 0f counts as unset. For example, 0.8f sets the title's percent width to 80% of
                // its constrained space.
                if (titleWidthPercent != 0.0f) {
                    // The cast requires the title's parent to be a ConstraintLayout, and it throws
                    // otherwise. Reassigning layoutParams below makes the view lay out again with
                    // the new percent.
                    val param = layoutParams as ConstraintLayout.LayoutParams
                    param.matchConstraintPercentWidth = titleWidthPercent
                    layoutParams = param
                }
                text = title
            }

            // 액션버튼
            binding.confirmButton.apply {
                // A null text leaves the label from the layout in place.
                actionButtonText?.let {
                    text = it
                }

                setOnClickListener {
                    if (!UiUtils.checkDoubleClick()) {
                        // The order is dismiss first, then RESULT_OK to the receiver, then
                        // R.id.button1 to the callback. A tap is ignored when
                        // UiUtils.checkDoubleClick() returns true.
                        dismiss()
                        clickReceiver?.send(Activity.RESULT_OK, null)
                        callback?.onButtonClick(R.id.button1, this@DownloadDeviceSettingBottomSheetDialogFragment)
                    }
                }
            }

            // 서브 컨텐츠
            if (subTitle == null) {
                // The set is cloned from parentLayout's current constraints, so adding one
                // connection keeps all the others. The title's end is tied to the parent's end
                // with zero margin, and the hidden content view then takes no space because it is
                // GONE.
                ConstraintSet().apply {
                    clone(binding.parentLayout)
                    connect(
                        binding.titleTextView.id,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    applyTo(binding.parentLayout)
                }
                binding.contentTextView.visibility = View.GONE
            } else {
                binding.contentTextView.apply {
                    text = subTitle

                    // The same 0f-means-unset rule as the title applies here, and the same
                    // ConstraintLayout parent is required.
                    if (subTitleWidthPercent != 0.0f) {
                        val param = layoutParams as ConstraintLayout.LayoutParams
                        param.matchConstraintPercentWidth = subTitleWidthPercent
                        layoutParams = param
                    }

                    visibility = View.VISIBLE
                }
            }

            // 취소버튼
            binding.cancelButton.apply {
                // The cancel button appears only when a text was given. Without one it is GONE and
                // gets no listener.
                if (cancelButtonText != null) {
                    text = cancelButtonText
                    visibility = View.VISIBLE

                        setOnClickListener {
                        if (!UiUtils.checkDoubleClick()) {
                            dismiss()
                            // On this path the callback hears R.id.button2 before the receiver
                            // gets RESULT_CANCELED, which is the reverse of the action button's
                            // order.
                            callback?.onButtonClick(R.id.button2, this@DownloadDeviceSettingBottomSheetDialogFragment)
                        clickReceiver?.send(Activity.RESULT_CANCELED, null)
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }


        }
    }
}
