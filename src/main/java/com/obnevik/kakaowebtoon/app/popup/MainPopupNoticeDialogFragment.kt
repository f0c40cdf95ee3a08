/*
 * Shows a full-screen notice dialog whose title, subtitle, description, button labels and button
 * visibility come from the arguments Bundle that newInstance builds. onCreate copies those
 * arguments into fields before onViewCreated reads them. onViewCreated binds them to views, wires
 * the buttons and starts a staggered fade-and-slide-in animation, which onDestroyView cancels.
 * Button taps and back presses reach the caller only through the optional ResultReceiver, as
 * RESULT_OK or RESULT_CANCELED.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainPopupNoticeDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewDialogFragment
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx

class MainPopupNoticeDialogFragment : BaseViewDialogFragment<MainPopupNoticeDialogFragmentBinding>() {
    companion object {
        const val TAG = "MainPopupNoticeDialogFragment"
        const val ARGS_DIALOG_TITLE = "args.popup.notice.dialog.title"
        const val ARGS_DIALOG_SUB_TITLE = "args.popup.notice.dialog.sub.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.popup.notice.dialog.descriptions"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.popup.notice.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.popup.notice.dialog.use.action.button"
        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.popup.notice.dialog.close.button.text"
        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.popup.notice.dialog.action.button.text"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.popup.notice.dialog.click.receiver"
        const val ARGS_DIALOG_IS_UPDATE = "args.popup.notice.is.update"

        /**
         * Every parameter is written to the Bundle, null strings included, so onCreate finds every
         * key it reads.
         */
        fun newInstance(title: String? = null,
                        subTitle: String? = null,
                        description: String? = null,
                        useCloseButton: Boolean = true,
                        useActionButton: Boolean = true,
                        closeButtonText: String? = null,
                        actionButtonText: String? = null,
                        clickReceiver: ResultReceiver? = null,
                        isUpdate: Boolean = false) =
            MainPopupNoticeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_DIALOG_TITLE, title)
                    putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                    putString(ARGS_DIALOG_DESCRIPTIONS, description)
                    putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                    putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                    putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                    putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                    putBoolean(ARGS_DIALOG_IS_UPDATE, isUpdate)
                }
            }
    }

    /**
     * These stay non-null, with "" as the empty value: onCreate maps a missing title or subtitle
     * to "", and an empty subTitle hides its view.
     */
    private var title = ""
    private var subTitle = ""
    /**
     * Unlike subTitle, only null hides the description view; an empty string leaves it visible but
     * blank.
     */
    private var description: String? = null
    /**
     * These defaults only matter when arguments is null; otherwise onCreate overwrites them with
     * getBoolean, which yields false for a missing key.
     */
    private var useCloseButton = true
    private var useActionButton = true
    private var closeButtonText: String? = null
    private var actionButtonText: String? = null
    /**
     * Held so onDestroyView can cancel the entrance animation; it is null before onViewCreated and
     * after onDestroyView.
     */
    private var noticeAnimator: ValueAnimator? = null
    private var clickReceiver: ResultReceiver? = null
    /**
     * When true, the confirm button reports RESULT_OK but leaves the dialog open.
     */
    private var isUpdate: Boolean = false
    /**
     * Base slide distance: each animated view starts this far below its resting place, times its
     * own multiplier.
     */
    private val yDistance = dpToPx(12).toFloat()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is filled, wired or animated.
        val binding = binding ?: return

        // Hidden first so nothing shows during the animator's 100 ms start delay; the update
        // listener raises alpha back to 1.
        binding.titleTextView.alpha = 0f
        binding.subTitleTextView.alpha = 0f
        binding.description.alpha = 0f
        binding.confirmButton.alpha = 0f
        binding.cancelButton.alpha = 0f

        binding.titleTextView.text = title
        binding.subTitleTextView.apply {
            text = subTitle
            // Compared with "" because onCreate turns a null subtitle into "".
            visibility = if (subTitle == "") {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        val constraintLayout = binding.rootLayout
        // The layout's width is only known after layout, so the padding is computed in a listener
        // that runs once.
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes that still report zero size are skipped, and the listener stays
                // registered until a real size arrives.
                if (constraintLayout.measuredWidth > 0 && constraintLayout.measuredHeight > 0) {
                    constraintLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // On tablets or in landscape, pad the sides so the content is no wider than max_width
                    val maxWidth = binding.rootLayout.resources.getDimensionPixelSize(R.dimen.max_width)
                    if (UiUtils.isTablet(binding.rootLayout.context) || UiUtils.isLandscape(binding.rootLayout.context)) {
                        if (binding.rootLayout.width > maxWidth) {
                            // The excess is split evenly: a 1600 px wide layout with a 1000 px
                            // max_width gets 300 px of padding on each side.
                            val padding = (binding.rootLayout.width - maxWidth) / 2
                            binding.rootLayout.setPadding(padding, 0, padding, 0)
                        }
                    }
                }
            }
        })

        // A null label keeps the text from the layout.
        closeButtonText?.let { text ->
            binding.cancelButton.text = text
        }

        actionButtonText?.let { text ->
            binding.confirmButton.text = text
        }

        // dialog is null until the Dialog exists; once it does, the scrim behind is dimmed to 70%
        // and the system bar colours are set.
        dialog?.window?.let { window ->
            window.setDimAmount(0.7f)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.BLACK
        }

        binding.description.apply {
            visibility = if (description == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            text = description
        }

        if (useActionButton.not()) {
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.setOnClickListener {
                // Acts only when UiUtils.checkDoubleClick() returns false and the fragment is
                // resumed, so taps while paused or tearing down are ignored.
                if (UiUtils.checkDoubleClick().not() && isResumed) {
                    // An update notice stays on screen after confirming, while the receiver still
                    // gets RESULT_OK.
                    if (!isUpdate) {
                        dismiss()
                    }
                    clickReceiver?.send(Activity.RESULT_OK, null)
                }
            }
        }

        if (useCloseButton.not()) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.VISIBLE
            binding.cancelButton.setOnClickListener {
                if (UiUtils.checkDoubleClick().not() && isResumed) {
                    // Cancel always dismisses, whatever isUpdate is, and then reports
                    // RESULT_CANCELED.
                    dismiss()
                    clickReceiver?.send(Activity.RESULT_CANCELED, null)
                }
            }
        }

        // Shared easing for the slide offsets and the description fade; with the default factor it
        // returns its input squared.
        val accelerateInterpolator = AccelerateInterpolator()
        noticeAnimator = ValueAnimator
                .ofFloat(0f, 1f)
                .apply {
                    duration = 400
                    startDelay = 100
                    // Linear, so value is raw progress from 0 to 1 over 400 ms; each view's easing
                    // is applied in the listener.
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        val value = it.animatedValue as Float

                        // updateY falls from 1 to 0 as (1 - value)²; at value 0.5 it is 0.25, so
                        // the title sits 0.25 × yDistance low and the buttons sit 1.25 × yDistance
                        // low.
                        val updateY = accelerateInterpolator.getInterpolation(1f - value)
                        binding.titleTextView.apply {
                            alpha = value
                            // The multipliers 1, 2, 3 and 5 make lower views start further down
                            // and move faster, so all of them reach 0 together.
                            translationY = yDistance * 1 * updateY
                        }

                        binding.subTitleTextView.apply {
                            alpha = value
                            translationY = yDistance * 2 * updateY
                        }

                        binding.description.apply {
                            // The description fades in as value², trailing the title: its alpha is
                            // 0.25 at the halfway point.
                            alpha = accelerateInterpolator.getInterpolation(value)
                            translationY = yDistance * 3 * updateY
                        }

                        binding.cancelButton.apply {
                            // Factor 2 gives value⁴, so the buttons stay faint longest: at value
                            // 0.5 their alpha is 0.0625.
                            alpha = AccelerateInterpolator(2f).getInterpolation(value)
                            translationY = yDistance * 5 * updateY
                        }

                        binding.confirmButton.apply {
                            alpha = AccelerateInterpolator(2f).getInterpolation(value)
                            translationY = yDistance * 5 * updateY
                        }
                    }
                }
                .also {
                    it.start()
                }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainPopupNoticeDialogFragmentBinding {
        // The view is inflated without attaching it to container; the fragment machinery adds it
        // to its parent.
        return MainPopupNoticeDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullscreen)
        // Without arguments, the field defaults stay: both buttons are shown and there is no
        // receiver.
        arguments?.let { args ->
            title = args.getString(ARGS_DIALOG_TITLE) ?: ""
            subTitle = args.getString(ARGS_DIALOG_SUB_TITLE) ?: ""
            description = args.getString(ARGS_DIALOG_DESCRIPTIONS)
            useCloseButton = args.getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = args.getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            closeButtonText = args.getString(ARG_DIALOG_CLOSE_BUTTON_TEXT)
            actionButtonText = args.getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            clickReceiver = args.getParcelable(ARGS_DIALOG_CLICK_RECEIVER)
            isUpdate = args.getBoolean(ARGS_DIALOG_IS_UPDATE)
        }
    }

    override fun onDestroyView() {
        noticeAnimator?.let {
            if (it.isStarted) {
                // The update listener writes to views of the binding captured in onViewCreated;
                // cancelling here stops it from touching them once the view is gone.
                it.cancel()
            }
        }
        noticeAnimator = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Back counts as cancel: RESULT_CANCELED is sent before the base class handles the press,
        // and its return value is passed through.
        clickReceiver?.send(Activity.RESULT_CANCELED, null)
        return super.onBackPressed()
    }
}
