/*
 * Shows a bottom sheet with an optional title, subtitle and body text above two buttons, set up
 * through the nested builder. Each builder setter fills one CommonPopupParams object, and build()
 * hands that object to newInstance. The private constructor then copies every value into the
 * fragment's own fields. onCreate applies cancelability, onStart pins the window to the bottom at
 * full width, and onViewCreated binds the views in initView before running showAction. Texts and
 * callbacks live only in fields, not in arguments, so the fragment has to be built through the
 * builder.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.RankingInfoPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.UiUtils

class MainRankingInfoPopupDialogFragment() : BaseBottomSheetViewDialogFragment<RankingInfoPopupDialogFragmentBinding>() {

    private var title: String? = null
    private var subtitle: String? = null
    private var content: String? = null

    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    /**
     * Unlike the other callbacks, this one receives the fragment itself when the right button is
     * tapped. The caller can act on the dialog before dismiss() runs.
     */
    private var rightButtonAction: ((MainRankingInfoPopupDialogFragment) -> Unit)? = null
    private var leftButtonAction: (() -> Unit)? = null

    /**
     * Applied alike to the title, subtitle and content views in initView. The buttons are not
     * affected.
     */
    private var titleContentGravity = Gravity.CENTER
    /**
     * Copied into isCancelable in onCreate. When it is false, back presses and outside touches do
     * not close the sheet, so onCancel and cancelAction are not reached that way.
     */
    private var isCancel = true
    private var leftButtonGone = false
    private var rightButtonGone = false
    /**
     * Only a false value has any effect: initView writes it to bottomSheetBehavior, while true
     * leaves the behavior as it was.
     */
    private var isDraggable = true

    private var showAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    open class CommonPopupDialogBuilder {

        inner class CommonPopupParams {
            var title: String? = null
            var subtitle: String? = null
            var content: String? = null

            var leftButtonText: String? = null
            var rightButtonText: String? = null
            var rightButtonAction: ((MainRankingInfoPopupDialogFragment) -> Unit)? = null
            var leftButtonAction: (() -> Unit)? = null
            var titleContentGravity = Gravity.CENTER
            var isCancel = true
            var isDraggable = true
            var leftButtonGone = false
            var rightButtonGone = false
            var showAction: (() -> Unit)? = null
            var cancelAction: (() -> Unit)? = null
        }

        /**
         * Every build() call on this builder uses this same object. The fragment copies the values
         * at construction, so setters called after build() change only fragments built later.
         */
        open var mCommonPopupDialogParams = CommonPopupParams()

        fun setTitle(title: String?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.title = title
            return this
        }

        fun setSubtitle(subtitle: String?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.subtitle = subtitle
            return this
        }

        open fun setContent(content: String?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.content = content
            return this
        }
        
        fun setLeftButtonText(leftButtonText: String?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.leftButtonText = leftButtonText
            return this
        }

        fun setRightButtonText(rightButtonText: String?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.rightButtonText = rightButtonText
            return this
        }

        fun setRightButtonAction(action: (MainRankingInfoPopupDialogFragment) -> Unit): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.rightButtonAction = action
            return this
        }

        fun setLeftButtonAction(action: (() -> Unit)?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.leftButtonAction = action
            return this
        }

        fun setTitleContentGravity(gravity: Int): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.titleContentGravity = gravity
            return this
        }

        /**
         * Turning cancel off also turns dragging off, while turning it on leaves isDraggable
         * untouched. Order matters: setIsCancel(false) followed by setIsDraggable(true) gives a
         * sheet that cannot be cancelled but can be dragged. The reverse order ends with dragging
         * disabled.
         */
        fun setIsCancel(isCancel: Boolean): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.isCancel = isCancel
            if (!isCancel) {
                return setIsDraggable(false)
            }
            return this
        }

        fun setIsDraggable(isDraggable: Boolean): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.isDraggable = isDraggable
            return this
        }

        fun setLeftButtonGone(isLeftButtonGone: Boolean): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.leftButtonGone = isLeftButtonGone
            return this
        }

        fun setRightButtonGone(isRightButtonGone: Boolean): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.rightButtonGone = isRightButtonGone
            return this
        }

        fun setShowAction(action: (() -> Unit)?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.showAction = action
            return this
        }

        fun setCancelAction(action: (() -> Unit)?): CommonPopupDialogBuilder {
            mCommonPopupDialogParams.cancelAction = action
            return this
        }

        open fun build(): MainRankingInfoPopupDialogFragment {
            return newInstance(mCommonPopupDialogParams)
        }
    }

    companion object {
        const val TAG = "MainRankingInfoPopupDialogFragment"

        /**
         * The private constructor is the only path that fills the fields. The public no-argument
         * constructor gives hidden text views, two default close labels and no callbacks.
         */
        fun newInstance(commonPopupParams: CommonPopupDialogBuilder.CommonPopupParams): MainRankingInfoPopupDialogFragment {
            return MainRankingInfoPopupDialogFragment(commonPopupParams)
        }
    }

    private fun initView() {
        // Without a binding nothing is bound, including the click listeners.
        val theBinding = binding ?: return

        if (!isDraggable && dialog != null) {
            bottomSheetBehavior?.isDraggable = this.isDraggable
        }

        theBinding.leftButtonTextView.apply {
            if (leftButtonGone) {
                visibility = View.GONE
            }
            else {
                // A null or empty label falls back to the shared close string. For example, a
                // builder that only calls setTitle shows two buttons with the same close text.
                text = if (leftButtonText.isNullOrEmpty()) getString(R.string.common_close) else leftButtonText
                setOnClickListener {
                    // A tap that UiUtils.checkDoubleClick reports as a repeat is dropped, so the
                    // action and dismiss() run only for the tap it lets through.
                    if (UiUtils.checkDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The action runs before dismiss(), while the dialog is still showing. The
                    // dialog is dismissed even when no action was set.
                    leftButtonAction?.invoke()
                    dismiss()
                }
            }
        }

        theBinding.rightButtonTextView.apply {
            if (rightButtonGone) {
                visibility = View.GONE
            }
            else {
                this.text = if (rightButtonText.isNullOrEmpty()) getString(R.string.common_close) else rightButtonText
                setOnClickListener {
                    if (UiUtils.checkDoubleClick()) {
                        return@setOnClickListener
                    }
                    rightButtonAction?.invoke(this@MainRankingInfoPopupDialogFragment)
                    dismiss()
                }
            }
        }

        theBinding.titleTextView.apply {
            // Each text view is hidden when its string is null or empty, so a popup with only
            // content shows no blank title or subtitle rows.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = title
            gravity = titleContentGravity
        }

        theBinding.subtitleTextView.apply {
            visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = subtitle
            gravity = titleContentGravity
        }

        theBinding.contentTextView.apply {
            visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = content
            gravity = titleContentGravity
        }
    }

    /**
     * Copies the fields one by one. A field added to CommonPopupParams is ignored unless it is
     * also copied here.
     */
    private constructor(commonPopupParams: CommonPopupDialogBuilder.CommonPopupParams) : this() {
        title = commonPopupParams.title
        subtitle = commonPopupParams.subtitle
        content = commonPopupParams.content
        leftButtonText = commonPopupParams.leftButtonText
        rightButtonText = commonPopupParams.rightButtonText
        rightButtonAction = commonPopupParams.rightButtonAction
        leftButtonAction = commonPopupParams.leftButtonAction
        leftButtonGone = commonPopupParams.leftButtonGone
        rightButtonGone = commonPopupParams.rightButtonGone
        titleContentGravity = commonPopupParams.titleContentGravity
        showAction = commonPopupParams.showAction
        cancelAction = commonPopupParams.cancelAction
        isCancel = commonPopupParams.isCancel
        isDraggable = commonPopupParams.isDraggable
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RankingInfoPopupDialogFragmentBinding {
        return RankingInfoPopupDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Button taps close the sheet through dismiss(), which does not call onCancel. So cancelAction
     * runs only for back presses or outside touches, and it runs before the base handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelAction?.invoke()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isCancel
        // Recreated from saved state, the fragment has lost its texts and actions, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are changed in place and then passed back through setAttributes,
        // so the bottom gravity and full width take effect, with a 0.7 dim behind the sheet.
        dialog?.window?.let { w ->
            w.attributes?.apply {
                gravity = (Gravity.BOTTOM)
                width = (ViewGroup.LayoutParams.MATCH_PARENT)
            }
            w.setAttributes(w.attributes)
            w.setDimAmount(0.7f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are bound first, so showAction runs once the texts, visibility and listeners
        // are in place.
        initView()
        showAction?.invoke()
    }
}
