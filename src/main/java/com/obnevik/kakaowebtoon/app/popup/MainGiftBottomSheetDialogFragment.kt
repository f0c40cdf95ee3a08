/*
 * Shows a bottom sheet with a title, subtitle, description and up to two buttons, all configured
 * through the fragment arguments Bundle. newInstance packs the options into that Bundle, onCreate
 * unpacks them into private fields, and onViewCreated copies them into the view binding and wires
 * the buttons. A button tap dismisses the sheet and reports RESULT_OK or RESULT_CANCELED through
 * an optional ResultReceiver, while a dialog cancel runs onCancelCallback instead. For the
 * Horizontal type the button constraints are rewritten at runtime to put both buttons on one row.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.databinding.MainGiftBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx

class MainGiftBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<MainGiftBottomSheetDialogFragmentBinding>() {

    private var title: String? = null
    private var subTitle: String? = null
    private var description: String? = null
    /**
     * Also the fallback when the button type argument is missing or cannot be read as a
     * ButtonType.
     */
    private var buttonType: ButtonType = ButtonType.Horizontal
    private var useCloseButton: Boolean = true
    private var closeButtonText: String? = null
    private var actionButtonText: String? = null
    /**
     * ResultReceiver is Parcelable, so keeping it in the arguments lets it survive fragment
     * recreation.
     */
    private var clickReceiver: ResultReceiver? = null

    /**
     * Not kept in the arguments, so a fragment recreated by the system starts with this null until
     * a caller sets it again.
     */
    var onCancelCallback: (() -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainGiftBottomSheetDialogFragmentBinding {
        return MainGiftBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString(ARGS_DIALOG_TITLE)
            subTitle = getString(ARGS_DIALOG_SUB_TITLE)
            description = getString(ARGS_DIALOG_DESCRIPTIONS)
            // getBoolean yields false for a missing key, but newInstance always writes this key,
            // with true as its default.
            useCloseButton = getBoolean(ARGS_DIALOG_USE_CLOSE_BUTTON)
            // API 33 and later use the typed lookup, while older versions use the deprecated
            // untyped one with a safe cast. A null from either branch becomes Horizontal.
            buttonType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    ARGS_DIALOG_BUTTON_TYPE,
                    ButtonType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARGS_DIALOG_BUTTON_TYPE) as? ButtonType
            } ?: ButtonType.Horizontal

            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            // BundleCompat chooses the typed or untyped lookup for the running API level.
            clickReceiver = BundleCompat.getParcelable(
                this,
                ARGS_DIALOG_CLICK_RECEIVER,
                ResultReceiver::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.setDimAmount(0.7f)
        // With no binding, none of the text, visibility, listener or constraint setup runs.
        val binding = binding ?: return
        binding.titleTextView.text = title
        binding.subTitleTextView.text = subTitle
        binding.descriptionTextView.text = description
        binding.cancelButton.isVisible = useCloseButton
        // A null text leaves the label defined in the layout.
        if (closeButtonText != null) {
            binding.cancelButton.text = closeButtonText
        }
        if (actionButtonText != null) {
            binding.confirmButton.text = actionButtonText
        }
        // Taps flagged by UiUtils.checkDoubleClick and taps while the fragment is not resumed are
        // ignored. The sheet is dismissed before the receiver is told.
        binding.confirmButton.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            if (!isResumed) return@setOnClickListener
            dismiss()
            clickReceiver?.send(Activity.RESULT_OK, null)
        }
        // Uses dismiss rather than cancel, so onCancelCallback does not run for this button.
        binding.cancelButton.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            if (!isResumed) return@setOnClickListener
            dismiss()
            clickReceiver?.send(Activity.RESULT_CANCELED, null)
        }

        // Place the cancel and confirm buttons side by side below the description
        if (buttonType == ButtonType.Horizontal) {
            // Cloning copies the layout's current constraints, so only the connections set below
            // change. The Vertical type keeps the layout as inflated.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.parentLayout)
            constraintSet.connect(
                binding.cancelButton.id,
                ConstraintSet.TOP,
                binding.descriptionTextView.id,
                ConstraintSet.BOTTOM,
                40.dpToPx()
            )
            constraintSet.connect(
                binding.cancelButton.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            // Together with the confirm button's START link to this END, this two-way link forms a
            // horizontal chain spanning the parent.
            constraintSet.connect(
                binding.cancelButton.id,
                ConstraintSet.END,
                binding.confirmButton.id,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                binding.cancelButton.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                30.dpToPx()
            )

            // A 15 dp gap separates the two chained buttons.
            constraintSet.connect(
                binding.confirmButton.id,
                ConstraintSet.START,
                binding.cancelButton.id,
                ConstraintSet.END,
                15.dpToPx()
            )
            constraintSet.connect(
                binding.confirmButton.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            // Aligning the confirm button's bottom with the cancel button's bottom keeps both on
            // the same row. That row sits 40 dp below the description and 30 dp above the parent
            // bottom.
            constraintSet.connect(
                binding.confirmButton.id,
                ConstraintSet.BOTTOM,
                binding.cancelButton.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(binding.parentLayout)
        }
    }

    enum class ButtonType {
        Vertical,
        Horizontal
    }

    companion object {
        /**
         * buttonType has no default and comes after title, so a caller skipping title must name
         * it, as in newInstance(buttonType = ButtonType.Vertical).
         */
        fun newInstance(
            title: String? = null,
            buttonType: ButtonType,
            subTitle: String? = null,
            description: String? = null,
            useCloseButton: Boolean = true,
            closeButtonText: String? = null,
            actionButtonText: String? = null,
            receiver: ResultReceiver? = null
        ): MainGiftBottomSheetDialogFragment {
            return MainGiftBottomSheetDialogFragment().apply {
                val b = Bundle()
                b.putString(ARGS_DIALOG_TITLE, title)
                b.putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                b.putSerializable(ARGS_DIALOG_BUTTON_TYPE, buttonType)
                b.putString(ARGS_DIALOG_DESCRIPTIONS, description)
                b.putBoolean(ARGS_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                b.putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                b.putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                // A null receiver is stored as is, and both click handlers then send nothing.
                b.putParcelable(ARGS_DIALOG_CLICK_RECEIVER, receiver)
                arguments = b
            }
        }

        const val TAG = "MainGiftBottomSheetDialogFragment"
        /**
         * These keys are shared by newInstance and onCreate, so a key changed on one side alone
         * makes that value read back as its default.
         */
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_SUB_TITLE = "args.dialog.sub.title"
        const val ARGS_DIALOG_BUTTON_TYPE = "args.dialog.button.type"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARGS_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
    }

}
