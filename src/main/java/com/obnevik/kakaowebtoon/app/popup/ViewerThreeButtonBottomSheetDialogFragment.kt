/*
 * Shows a bottom-sheet dialog with a title, up to three description lines and three buttons, and
 * tells the caller which button was chosen through ResultReceivers. newInstance packs every
 * setting into the arguments Bundle, onCreate copies them into fields, and onViewCreated applies
 * them to the binding and sets the click listeners. The first and second buttons send RESULT_OK to
 * their own receivers. The cancel button and a dialog cancel both send RESULT_CANCELED to the
 * third receiver. Because the values live in arguments, a recreated fragment rebuilds the same
 * dialog.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat

import com.jalvania.kakaowebtoon.databinding.ViewerThreeButtonBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils

open class ViewerThreeButtonBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<ViewerThreeButtonBottomSheetDialogFragmentBinding>() {

    companion object {
        const val TAG = "CommonBottomSheetThreeButtonDialogFragment"

        /**
         * Keys shared by newInstance, which writes them, and onCreate, which reads them; changing
         * one side alone makes the read return null.
         */
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_FIRST_BUTTON_TEXT = "args.dialog.first.button.text"
        const val ARG_DIALOG_SECOND_BUTTON_TEXT = "args.dialog.second.button.text"
        const val ARGS_DIALOG_FIRST_CLICK_RECEIVER = "args.dialog.first.click.receiver"
        const val ARGS_DIALOG_SECOND_CLICK_RECEIVER = "args.dialog.second.click.receiver"
        const val ARGS_DIALOG_THIRD_CLICK_RECEIVER = "args.dialog.third.click.receiver"

        /**
         * Only title is required. Each omitted value is still written as a null entry, and
         * onCreate reads it back as null, so the layout's own text stays and the matching button
         * sends to no receiver.
         */
        fun newInstance(
            title: String,
            description: ArrayList<String>? = null,
            closeButtonText: String? = null,
            firstButtonText: String? = null,
            secondButtonText: String? = null,
            firstClickReceiver: ResultReceiver? = null,
            secondClickReceiver: ResultReceiver? = null,
            thirdClickReceiver: ResultReceiver? = null,
        ): ViewerThreeButtonBottomSheetDialogFragment {
            return ViewerThreeButtonBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_DIALOG_TITLE, title)
                    putStringArrayList(ARGS_DIALOG_DESCRIPTIONS, description)
                    putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                    putString(ARG_DIALOG_FIRST_BUTTON_TEXT, firstButtonText)
                    putString(ARG_DIALOG_SECOND_BUTTON_TEXT, secondButtonText)
                    putParcelable(ARGS_DIALOG_FIRST_CLICK_RECEIVER, firstClickReceiver)
                    putParcelable(ARGS_DIALOG_SECOND_CLICK_RECEIVER, secondClickReceiver)
                    putParcelable(ARGS_DIALOG_THIRD_CLICK_RECEIVER, thirdClickReceiver)
                }
            }

        }


    }

    /**
     * Filled from arguments in onCreate and read later by onViewCreated and the click listeners;
     * if arguments is null they keep these defaults, which leaves an empty title.
     */
    private var title: String = ""
    private var description: ArrayList<String>? = null
    private var closeButtonText: String? = null
    private var firstButtonText: String? = null
    private var secondButtonText: String? = null
    private var firstClickReceiver: ResultReceiver? = null
    private var secondClickReceiver: ResultReceiver? = null
    private var thirdClickReceiver: ResultReceiver? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewerThreeButtonBottomSheetDialogFragmentBinding {
        return ViewerThreeButtonBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs when the dialog is cancelled instead of dismissed by code, for example by a back press
     * or a touch outside, so the third receiver gets the same RESULT_CANCELED as from the cancel
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        thirdClickReceiver?.send(Activity.RESULT_CANCELED, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = "${getString(ARGS_DIALOG_TITLE)}"
            description = getStringArrayList(ARGS_DIALOG_DESCRIPTIONS)
            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            firstButtonText = getString(ARG_DIALOG_FIRST_BUTTON_TEXT)
            secondButtonText = getString(ARG_DIALOG_SECOND_BUTTON_TEXT)
            // ResultReceiver is Parcelable, so the receivers can travel in the Bundle;
            // BundleCompat does the class-checked lookup on every API level.
            firstClickReceiver = BundleCompat.getParcelable(this, ARGS_DIALOG_FIRST_CLICK_RECEIVER, ResultReceiver::class.java)
            secondClickReceiver = BundleCompat.getParcelable(this, ARGS_DIALOG_SECOND_CLICK_RECEIVER, ResultReceiver::class.java)
            thirdClickReceiver = BundleCompat.getParcelable(this, ARGS_DIALOG_THIRD_CLICK_RECEIVER, ResultReceiver::class.java)
            
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            setDimAmount(0.7f)
            titleTextView.text = title
            // A null text leaves the button's layout text in place.
            closeButtonText?.let { cancelButton.text = it }
            firstButtonText?.let { firstButton.text = it }
            secondButtonText?.let { secondButton.text = it }

            // With no description list, the title's end is tied to the parent's end (id 0 is
            // ConstraintSet.PARENT_ID) so it can use the full width, and all three lines are
            // hidden.
            if (description == null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(parentLayout)
                constraintSet.connect(titleTextView.id, ConstraintSet.END, 0, ConstraintSet.END, 0)
                constraintSet.applyTo(parentLayout)

                descriptionTextView1.visibility = View.GONE
                descriptionTextView2.visibility = View.GONE
                descriptionTextView3.visibility = View.GONE
            } else {
                descriptionTextView1.apply {
                    if (description?.getOrNull(0) != null) {
                        if(description?.size == 1){
                            //1개일때는 설명표시 이미지제거
                            setCompoundDrawables(null,null,null,null)
                        }
                        text = description?.get(0)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                descriptionTextView2.apply {
                    if (description?.getOrNull(1) != null) {
                        text = description?.get(1)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                descriptionTextView3.apply {
                    if (description?.getOrNull(2) != null) {
                        text = description?.get(2)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            // All three buttons follow the same order: return if UiUtils.checkDoubleClick()
            // reports a repeat, act only while the fragment is resumed, then dismiss before
            // sending to the receiver.
            firstButton.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    if (UiUtils.checkDoubleClick()) {
                        return
                    }

                    // A click that arrives once the fragment is no longer resumed, such as while
                    // it is closing, dismisses nothing and sends nothing.
                    if (isResumed) {
                        dismiss()
                        firstClickReceiver?.send(Activity.RESULT_OK, null)
                    }
                }
            })

            secondButton.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    if (UiUtils.checkDoubleClick()) {
                        return
                    }

                    if (isResumed) {
                        dismiss()
                        secondClickReceiver?.send(Activity.RESULT_OK, null)
                    }
                }
            })

            // dismiss() does not go through onCancel, so this button sends RESULT_CANCELED itself;
            // the caller cannot tell it apart from a back press or an outside touch.
            cancelButton.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View) {
                    if (UiUtils.checkDoubleClick()) {
                        return
                    }

                    if (isResumed) {
                        dismiss()
                        thirdClickReceiver?.send(Activity.RESULT_CANCELED, null)
                    }
                }
            })

        }
    }

}
