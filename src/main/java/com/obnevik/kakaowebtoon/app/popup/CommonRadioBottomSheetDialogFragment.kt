/*
 * Shows a bottom sheet with a title, an optional subtitle and a list of strings as radio buttons,
 * and reports the user's choice through a ResultReceiver. newInstance packs every option into the
 * fragment arguments. onCreate copies them into private fields, and onViewCreated builds the views
 * from those fields, so the arguments must be set before onCreate runs. Confirm sends RESULT_OK
 * with the chosen text and index. The cancel button and a dialog cancel both send RESULT_CANCELED,
 * but only the button adds a bundle.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonRadioBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin

open class CommonRadioBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<CommonRadioBottomSheetDialogFragmentBinding>() {

    companion object {
        const val TAG = "CommonRadioBottomSheetDialogFragment"
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_TITLE_SUB = "args.dialog.title.sub"
        const val ARGS_DIALOG_RADIOBUTTON = "args.dialog.RADIOBUTTON"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.use.action.button"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        /**
         * 현재 CommonRadioBottomSheetDialogFragment에서 선택한 항목
         */
        const val ARG_SELECTED_RADIO_IDX = "arg.selected.radio.idx"
        /**
         * Key for the checked button's text, sent together with ARG_SELECTED_RADIO_IDX when
         * confirm is pressed.
         */
        const val ARG_SELECTED_RADIO_TEXT = "arg.selected.radio.text"
        /**
         * 이전 공통 RadioButtonDialog를 호출할 때 선택한 항목
         */
        const val ARG_PREV_SELECTED_RADIO_TEXT = "arg.prev.selected.radio.text"
        /**
         * Set only by the cancel button, so a receiver can tell that tap apart from onCancel,
         * which sends a null bundle.
         */
        const val ARG_CLICKED_CANCEL_BUTTON = "arg.clicked.cancel.button"


        /**
         * Null strings and a null list are stored as null entries. The receiver goes into the
         * arguments as a Parcelable, so it stays with the fragment's arguments when the fragment
         * is recreated.
         */
        fun newInstance(
            title: String,
            radioButton: ArrayList<String>? = null,
            useCloseButton: Boolean = true,
            useActionButton: Boolean = true,
            closeButtonText: String? = null,
            actionButtonText: String? = null,
            clickReceiver: ResultReceiver? = null,
            prevSelectedRadioText:String? = null,
            subTitlc:String? = null
        ): CommonRadioBottomSheetDialogFragment {
            val fragment = CommonRadioBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_DIALOG_TITLE, title)
                    putStringArrayList(ARGS_DIALOG_RADIOBUTTON, radioButton)
                    putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                    putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                    putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                    putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                    putString(ARG_PREV_SELECTED_RADIO_TEXT, prevSelectedRadioText)
                    putString(ARGS_DIALOG_TITLE_SUB,subTitlc)
                }
            }
            return fragment
        }
    }

    private var title: String = ""
    private var subTitle: String = ""
    private var radioButton: ArrayList<String>? = null
    private var useActionButton: Boolean = true
    private var useCloseButton: Boolean = true
    private var closeButtonText: String? = null
    private var actionButtonText: String? = null
    private var clickReceiver: ResultReceiver? = null
    private var prevSelectedRadioText:String? = null

    /**
     * With a 2000-pixel-tall display, parentLayout's maxHeight becomes 1600 pixels.
     */
    private val maxHeightRatio = 0.8f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CommonRadioBottomSheetDialogFragmentBinding {
        return CommonRadioBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on back press or an outside touch. The buttons call dismiss(), which does not go
     * through onCancel, so each way out sends exactly one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clickReceiver?.send(Activity.RESULT_CANCELED, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            title = getString(ARGS_DIALOG_TITLE).toString()
            // Bundle.getString with a default also returns "" when a null value was stored, so a
            // null subTitlc from newInstance leaves the subtitle view untouched.
            subTitle = getString(ARGS_DIALOG_TITLE_SUB, "")
            radioButton = getStringArrayList(ARGS_DIALOG_RADIOBUTTON)
            // getBoolean returns false for a missing key, which would hide the button. Arguments
            // built by newInstance always contain both flags.
            useCloseButton = getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            // BundleCompat gives a typed Parcelable lookup that works on old and new API levels
            // alike.
            clickReceiver = BundleCompat.getParcelable(
                this,
                ARGS_DIALOG_CLICK_RECEIVER,
                ResultReceiver::class.java
            )
            prevSelectedRadioText = getString(
                ARG_PREV_SELECTED_RADIO_TEXT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setDimAmount(0.7f)
        if (dialog != null) {
            // Dragging is turned off, so the sheet cannot be swiped down.
            bottomSheetBehavior?.isDraggable = false
        }

        binding?.let { binding ->
            binding.titleTextView.text = title
            binding.subTitleTextView.apply {
                if (subTitle.isNotEmpty()){
                    text = subTitle
                    isVisible = true
                }
            }

            closeButtonText?.let {
                binding.cancelButton.text = it
            }
            actionButtonText?.let {
                binding.confirmButton.text = it
            }

            // Each string becomes its own inflated RadioButton. A RadioGroup tracks its checked
            // button by id, so every button needs a fresh generated id. The index sent on confirm
            // is the child position, which matches the list index when the group has no other
            // children.
            radioButton?.let {
                it.forEachIndexed { index, s ->
                    val radio = LayoutInflater.from(context)
                        .inflate(R.layout.radio_button_bottom_sheet_dialog,binding.radioGroup,false)
                        .findViewById<RadioButton>(R.id.bottomSheetRadioButton)
                        .apply {
                            id = View.generateViewId()
                            text = s
                        }
                    // 마지막 항목 아래에 여백 추가
                    if (it.lastIndex == index){
                         // Only the last option gets a 112 dp bottom margin; its other margins
                         // keep their inflated values.
                         radio.margin(radio.marginLeft,radio.marginTop,radio.marginRight,112.dpToPx())
                    }
                    binding.radioGroup.addView(radio)

                    // The earlier choice is matched by text. If two options share that text, the
                    // later one ends up checked, because check() clears the previous selection.
                    if (prevSelectedRadioText == s) {
                        binding.radioGroup.check(radio.id)
                    }
                }
            }
            binding.parentLayout.maxHeight =
                (resources.displayMetrics.heightPixels * maxHeightRatio).toInt()

            binding.confirmButton.let { button ->
                if (!useActionButton) {
                    button.isVisible = false
                }else{
                    button.isVisible = true
                    button.setOnClickListener {
                        // Ignores rapid repeat taps and taps while the fragment is not resumed, so
                        // at most one result goes out.
                        if(UiUtils.checkDoubleClick() || !isResumed)
                            return@setOnClickListener
                        // With nothing checked, confirm does nothing and the sheet stays open.
                        if (binding.radioGroup.checkedRadioButtonId == View.NO_ID)
                            return@setOnClickListener
                        // The group's views are read after dismiss() through the captured binding;
                        // the checked id was already verified above.
                        dismiss()

                        val checkedRadioButton = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
                        val bundle = Bundle().apply {
                            putString(ARG_SELECTED_RADIO_TEXT, checkedRadioButton.text as String)
                            // Example: with options A, B, C and B checked, the bundle holds "B"
                            // and index 1.
                            putInt(ARG_SELECTED_RADIO_IDX,binding.radioGroup.indexOfChild(checkedRadioButton))
                        }
                        clickReceiver?.send(Activity.RESULT_OK, bundle)
                    }
                }
            }

            binding.cancelButton.let { button ->
                if (!useCloseButton) {
                    button.isVisible = false
                }else{
                    button.isVisible = true
                    button.setOnClickListener {
                        // Uses the same repeat-tap and resumed guard as confirm.
                        if(UiUtils.checkDoubleClick() || !isResumed)
                            return@setOnClickListener
                        dismiss()

                        val bundle = Bundle().apply {
                            putBoolean(ARG_CLICKED_CANCEL_BUTTON, true)
                        }
                        // Unlike onCancel, this result carries a bundle with
                        // ARG_CLICKED_CANCEL_BUTTON set to true.
                        clickReceiver?.send(Activity.RESULT_CANCELED, bundle)
                    }
                }
            }
        }
    }
}
