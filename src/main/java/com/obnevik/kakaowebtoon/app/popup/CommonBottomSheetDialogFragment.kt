/*
 * Shows a modal bottom sheet with a title, up to five description lines and up to two buttons, all
 * configured from fragment arguments. newInstance packs the options into a Bundle, onCreate reads
 * them back into private fields, and onViewCreated applies those fields to the bound views and
 * wires the click handlers. Taps and cancellation are reported three ways: result codes to
 * clickReceiver, button ids to callback, and onCancelCallback on cancel. After the first real
 * measure, a one-shot layout listener re-anchors the content either to the buttons or by padding
 * the title.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx

open class CommonBottomSheetDialogFragment: BaseBottomSheetViewDialogFragment<CommonBottomSheetDialogFragmentBinding>() {

    /**
     * Only Horizontal changes the layout, and only when both buttons are shown; Vertical keeps the
     * constraints from the layout XML.
     */
    enum class ButtonType {
        Vertical,
        Horizontal
    }

    private var title: String = ""
    /**
     * A null list hides all five description views and stretches the title to the parent's end.
     * Entries past index 4 are never shown.
     */
    private var description: ArrayList<String>? = null
    private var buttonType: ButtonType = ButtonType.Horizontal
    private var useCloseButton: Boolean = true
    private var useActionButton: Boolean = true
    private var closeButtonText: String? = null
    private var actionButtonText: String? = null
    private var titleGravity: Int = Gravity.LEFT
    /**
     * Gets RESULT_OK for the action button and RESULT_CANCELED for the close button or a cancel,
     * always with null result data. It is read from the arguments, so it is restored when the
     * fragment is re-created.
     */
    private var clickReceiver: ResultReceiver? = null

    /**
     * Told which button was tapped (R.id.button1 for the action button, R.id.button2 for the close
     * button); it is not kept across re-creation, unlike clickReceiver.
     */
    interface Callback {
        fun onButtonClick(buttonId: Int, dialog: CommonBottomSheetDialogFragment)
    }

    /**
     * Neither this nor onCancelCallback is stored in the arguments, so both are null after
     * re-creation unless the owner sets them again.
     */
    var callback: Callback? = null
    var onCancelCallback: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CommonBottomSheetDialogFragmentBinding {
        return CommonBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs for cancels such as back press or swipe-away, not for the buttons, which call
     * dismiss(). So the close button and a cancel both send RESULT_CANCELED once, and the receiver
     * cannot tell them apart.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickReceiver?.send(Activity.RESULT_CANCELED, null)
        onCancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default.
        arguments?.run {
            title = getString(ARGS_DIALOG_TITLE).toString()
            description = getStringArrayList(ARGS_DIALOG_DESCRIPTIONS)
            // API 33 and above use the typed lookup; older versions cast. A missing or wrongly
            // typed value falls back to Horizontal.
            buttonType =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(ARGS_DIALOG_BUTTON_TYPE) as? ButtonType
                } else {
                    getSerializable(ARGS_DIALOG_BUTTON_TYPE, ButtonType::class.java)
                } ?: ButtonType.Horizontal
            // getBoolean returns false for a missing key, unlike the field default of true;
            // newInstance always writes both keys.
            useCloseButton = getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            titleGravity = getInt(ARGS_DIALOG_TITLE_GRAVITY)
            // BundleCompat hides the API-level difference in typed parcelable lookup.
            clickReceiver = BundleCompat.getParcelable(
                this,
                ARGS_DIALOG_CLICK_RECEIVER,
                ResultReceiver::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDimAmount(0.7f)

        // Blocks swipe-to-dismiss on a non-cancelable sheet; cancellation through the dialog
        // itself is already blocked by isCancelable.
        if(!isCancelable) {
            bottomSheetBehavior?.isDraggable = false
        }

        binding?.run {
            titleTextView.run {
                text = title
                gravity = titleGravity
                // This is an exact match, so combined values such as CENTER_HORIZONTAL keep the
                // start margin; for CENTER the margin is zeroed so the text centers across the
                // full width.
                if (gravity == Gravity.CENTER) {
                    (layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
                }
            }


            // A null text leaves the button label from the layout XML in place.
            closeButtonText?.let {
                cancelButton.text = it
            }

            actionButtonText?.let {
                confirmButton.text = it
            }

            // Places the buttons side by side, with cancel at the start and confirm at the end, 15
            // dp apart. The pair sits 32 dp below parentLayout and 30 dp above the root's bottom,
            // and confirm copies cancel's top and bottom.
            if(buttonType == ButtonType.Horizontal) {
                if(useCloseButton && useActionButton) {
                    ConstraintSet().run {
                        clone(rootLayout)
                        connect(cancelButton.id, ConstraintSet.TOP, parentLayout.id, ConstraintSet.BOTTOM, 32.dpToPx())

                        connect(cancelButton.id, ConstraintSet.START, parentLayout.id, ConstraintSet.START, 0)
                        connect(cancelButton.id, ConstraintSet.END, confirmButton.id, ConstraintSet.START, 0)
                        connect(cancelButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 30.dpToPx())

                        connect(confirmButton.id, ConstraintSet.TOP, cancelButton.id, ConstraintSet.TOP, 0)
                        connect(confirmButton.id, ConstraintSet.START, cancelButton.id, ConstraintSet.END, 15.dpToPx())
                        connect(confirmButton.id, ConstraintSet.END, parentLayout.id, ConstraintSet.END, 0)
                        connect(confirmButton.id, ConstraintSet.BOTTOM, cancelButton.id, ConstraintSet.BOTTOM, 0)

                        applyTo(rootLayout)
                    }
                }
            }

            description.let {
                if(it == null) {
                    // With no description, the title's end is tied to the parent's end so it can
                    // use the full width.
                    ConstraintSet().run {
                        clone(parentLayout)
                        connect(titleTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                        applyTo(parentLayout)
                    }

                    descriptionTextView1.visibility = View.GONE
                    descriptionTextView2.visibility = View.GONE
                    descriptionTextView3.visibility = View.GONE
                    descriptionTextView4.visibility = View.GONE
                    descriptionTextView5.visibility = View.GONE
                } else {
                    // An empty list takes this branch and hides every view. A list of two shows
                    // views 1 and 2 and hides views 3 to 5.
                    descriptionTextView1.run {
                        if(description?.getOrNull(0) != null) {
                            // Compound drawables are removed from the first line only when it is
                            // the sole entry.
                            if(description?.size == 1) {
                                setCompoundDrawables(null, null, null, null)
                            }
                            text = description?.get(0)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    descriptionTextView2.run {
                        if(description?.getOrNull(1) != null) {
                            text = description?.get(1)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    descriptionTextView3.run {
                        if(description?.getOrNull(2) != null) {
                            text = description?.get(2)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    descriptionTextView4.run {
                        if(description?.getOrNull(3) != null) {
                            text = description?.get(3)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    descriptionTextView5.run {
                        if(description?.getOrNull(4) != null) {
                            text = description?.get(4)
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }

            confirmButton.run {
                if(!useActionButton) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // A tap is ignored when UiUtils.checkDoubleClick() returns true, or
                            // when the fragment is no longer resumed, such as while it is being
                            // dismissed.
                            if (!UiUtils.checkDoubleClick()) {
                                if (isResumed) {
                                    // The sheet is dismissed before anyone is notified, so the
                                    // receiver and then the callback run after dismissal has
                                    // begun.
                                    dismiss()
                                    clickReceiver?.send(Activity.RESULT_OK, null)
                                    callback?.onButtonClick(R.id.button1, this@CommonBottomSheetDialogFragment)
                                }
                            }
                        }
                    })
                }
            }

            cancelButton.run {
                if(!useCloseButton) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (!UiUtils.checkDoubleClick()) {
                                if (isResumed) {
                                    dismiss()
                                    clickReceiver?.send(Activity.RESULT_CANCELED, null)
                                    // R.id.button2 tells the callback which button was tapped; the
                                    // receiver only gets the same RESULT_CANCELED that a cancel
                                    // sends.
                                    callback?.onButtonClick(R.id.button2, this@CommonBottomSheetDialogFragment)
                                }
                            }
                        }
                    })
                }
            }

            // After the first measure, short dialogs attach the content to the buttons; taller ones pad the title instead
            val useSafeRemove = false
            // Because useSafeRemove is false, the listener stays until a pass gives a non-zero
            // size. Then it removes itself, so the adjustment runs once.
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (useSafeRemove) {
                        rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    if (rootLayout.measuredWidth > 0 && rootLayout.measuredHeight > 0) {
                        if (!useSafeRemove) {
                            rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }

                        // If 210.dpToPx() gives 420, a root measured at 400 px takes the first
                        // branch, and one measured at 500 px gets the title padding.
                        if(rootLayout.measuredHeight <= 210.dpToPx()) {
                            ConstraintSet().run {
                                clone(rootLayout)

                                // parentLayout's bottom is tied to the confirm button's top. Both
                                // buttons lose their top constraints, so their bottom constraints
                                // alone place them, and the content sits directly above them.
                                connect(parentLayout.id, ConstraintSet.BOTTOM, confirmButton.id, ConstraintSet.TOP)
                                clear(confirmButton.id, ConstraintSet.TOP)
                                clear(cancelButton.id, ConstraintSet.TOP)

                                applyTo(rootLayout)
                            }
                        } else {
                            // Taller sheets keep their constraints and only gain 32 dp of space
                            // above the title.
                            titleTextView.setPadding(0, 32.dpToPx(), 0, 0)
                        }
                    }
                }
            })
        }
    }


    companion object {
        const val TAG = "CommonBottomSheetDialogFragment"
        /**
         * These keys link newInstance to onCreate, and changing one on only one side silently
         * drops that option.
         */
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARGS_DIALOG_BUTTON_TYPE = "args.dialog.button.type"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.use.action.button"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        const val ARGS_DIALOG_TITLE_GRAVITY = "args.dialog.title.gravity"

        /**
         * buttonType has no default and must always be given. cancelable and callback are set on
         * the instance, while every other option goes into the arguments Bundle.
         */
        fun newInstance(
            title: String,
            description: ArrayList<String>? = null,
            buttonType: ButtonType,
            useCloseButton: Boolean = true,
            useActionButton: Boolean = true,
            closeButtonText: String? = null,
            actionButtonText: String? = null,
            gravity: Int = Gravity.LEFT,
            cancelable: Boolean = true,
            clickReceiver: ResultReceiver? = null,
            callback: Callback? = null
        ): CommonBottomSheetDialogFragment {
            return CommonBottomSheetDialogFragment().apply {
                isCancelable = cancelable
                this.callback = callback

                arguments = Bundle().apply {
                    putString(ARGS_DIALOG_TITLE, title)
                    // A null description is stored as null and read back as null, which hides
                    // every description view.
                    putStringArrayList(ARGS_DIALOG_DESCRIPTIONS, description)
                    putSerializable(ARGS_DIALOG_BUTTON_TYPE, buttonType)
                    putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                    putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                    putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                    putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                    // The receiver must be in the Bundle to reach onCreate; a null value leaves
                    // clickReceiver null, and then no results are sent.
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                    putInt(ARGS_DIALOG_TITLE_GRAVITY, gravity)
                }
            }
        }
    }

}
