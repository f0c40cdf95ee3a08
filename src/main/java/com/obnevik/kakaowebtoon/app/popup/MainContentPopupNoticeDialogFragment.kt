/*
 * Shows a bottom-sheet notice with a title, an optional subtitle, a scrollable description and up
 * to two buttons, and reports what the user does through fragment results. newInstance packs every
 * input into the arguments bundle, onCreate copies them into fields and blocks cancelling, and
 * onViewCreated binds the text and wires the buttons. onViewStateRestored watches the sheet and,
 * on its first full expansion, sends STATE_EXPAND under expandReceiver and allows cancelling.
 * Click results go to setFragmentResultSafely with clickReceiver: -1 for confirm, 0 for close or
 * cancel, each with bypassData attached.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvania.kakaowebtoon.databinding.MainContentPopupNoticeDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.setFragmentResultSafely
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class MainContentPopupNoticeDialogFragment : BaseBottomSheetViewDialogFragment<MainContentPopupNoticeDialogFragmentBinding>() {

    companion object {
        const val TAG = "MainContentPopupNoticeDialogFragment"
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_SUB_TITLE = "args.dialog.sub.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.action.button.text"
        const val ARGS_DIALOG_OK_DISMISS = "args.dialog.popup.ok.dismiss."

        /**
         * Sent as the value of the expand result, not compared with any BottomSheetBehavior state
         * constant.
         */
        const val STATE_EXPAND = 6001

        fun newInstance(
            title: String? = null,
            subTitle: String? = null,
            description: String? = null,
            actionButton: String? = null,
            closeButtonText: String? = null,
            clickReceiver: String? = null,
            expandReceiver: String? = null,
            isOkDismiss : Boolean = true,
            bypassData: Parcelable? = null
        ): MainContentPopupNoticeDialogFragment {
            val fragment = MainContentPopupNoticeDialogFragment()
            val bundle = Bundle().apply {
                putString(ARGS_DIALOG_TITLE, title)
                putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                putString(ARGS_DIALOG_DESCRIPTIONS, description)
                putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButton)
                putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                // These two literal keys must match the ones read in onCreate; the same strings
                // are reused as the extra keys inside the result bundles.
                putString("args.dialog.click.event", clickReceiver)
                putString("args.dialog.expand.event", expandReceiver)
                putBoolean(ARGS_DIALOG_OK_DISMISS, isOkDismiss)
                // onCreate reads this entry back with the class
                // ConfigViewData.MainPopupNoticeViewData.
                putParcelable("args.dialog.bypass.data", bypassData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var title : String? = null
    private var subTitle: String? = null
    private var description : String? = null
    private var actionButtonText : String? = null
    private var closeButtonText : String? = null
    /**
     * Keeps the expand result and the switch to cancelable to a single firing per view restore.
     */
    private var isExpand = false
    private var clickReceiver: String? = null
    private var expandReceiver: String? = null
    private var isOkDismiss : Boolean = true
    /**
     * Echoed into every click result so the receiver gets back the data it passed in.
     */
    var bypassData: Parcelable? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainContentPopupNoticeDialogFragmentBinding = MainContentPopupNoticeDialogFragmentBinding.inflate(inflater, container, false)

    /**
     * Reached only after the first expansion has set isCancelable to true, and reports 0, the same
     * as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        setFragmentResultSafely(clickReceiver) {
            this.putInt("args.dialog.click.event", 0)
            this.putParcelable("args.dialog.bypass.data", bypassData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARGS_DIALOG_TITLE)
            subTitle = it.getString(ARGS_DIALOG_SUB_TITLE)
            description = it.getString(ARGS_DIALOG_DESCRIPTIONS)
            closeButtonText = it.getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = it.getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            clickReceiver = it.getString("args.dialog.click.event")
            expandReceiver = it.getString("args.dialog.expand.event")
            // getBoolean falls back to false when the key is absent, although newInstance always
            // writes it.
            isOkDismiss =  it.getBoolean(ARGS_DIALOG_OK_DISMISS)

            bypassData = BundleCompat.getParcelable(it, "args.dialog.bypass.data", ConfigViewData.MainPopupNoticeViewData::class.java)
        }
        // Back presses and outside touches are ignored until the sheet first reaches the expanded
        // state.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.setDimAmount(0.7f)

        binding?.let {
            it.titleTextView.text = title
            it.subTitleTextView.run {
                // The subtitle is hidden for null or empty text, while the buttons below are
                // hidden only for null, so an empty string still shows a blank button.
                visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = subTitle
            }
            // The description lives inside this scroll view, so hiding the view hides the
            // description too.
            it.scrollView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.descriptionTextView.text = description
            it.confirmButton.run {
                text = actionButtonText
                visibility = if (actionButtonText == null) View.GONE else View.VISIBLE
            }
            it.cancelButton.run {
                text = closeButtonText
                visibility = if (closeButtonText == null) View.GONE else View.VISIBLE
            }

            it.confirmButton.setOnClickListener {
                // Skips repeated quick taps and taps while the fragment is not resumed, so one
                // press sends one result.
                if (UiUtils.checkDoubleClick().not() && isResumed) {
                    // With isOkDismiss false the dialog stays open, and each later confirm tap
                    // sends another -1 result.
                    if(isOkDismiss) {
                        dismiss()
                    }

                    setFragmentResultSafely(clickReceiver) {
                        this.putInt("args.dialog.click.event", -1)
                        this.putParcelable("args.dialog.bypass.data", bypassData)
                    }
                }
            }

            it.cancelButton.setOnClickListener {
                if (UiUtils.checkDoubleClick().not() && isResumed) {
                    // The close button dismisses whatever isOkDismiss is set to.
                    dismiss()

                    setFragmentResultSafely(clickReceiver) {
                        this.putInt("args.dialog.click.event", 0)
                        this.putParcelable("args.dialog.bypass.data", bypassData)
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Cleared before the callback is attached, so a restored view can send the expand result
        // again.
        isExpand = false

        bottomSheetBehavior?.run {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the first move into STATE_EXPANDED counts; collapsing and expanding
                    // again sends nothing more.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && isExpand.not()) {
                        isExpand = true
                        isCancelable = true

                        // The explicit label is needed because the plain receiver here is the
                        // anonymous callback object, not the fragment.
                        this@MainContentPopupNoticeDialogFragment.setFragmentResultSafely(expandReceiver) {
                            this.putInt("args.dialog.expand.event", STATE_EXPAND)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
}
