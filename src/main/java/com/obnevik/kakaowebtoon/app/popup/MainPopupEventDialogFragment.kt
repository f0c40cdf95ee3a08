/*
 * Shows a full-screen event popup sheet with a title, an optional description, a thumbnail and up
 * to three controls: action, close and "never show again". newInstance packs the caller's values
 * into the arguments Bundle, onCreate reads them back into fields, and onViewCreated binds those
 * fields to views and wires the click handlers. The sheet cannot be cancelled until a
 * BottomSheetCallback, registered in onViewStateRestored, sees it expand for the first time; it
 * then reports STATE_EXPAND under the expandReceiver key. Each button and onCancel post a fragment
 * result under the clickReceiver key: -1 for the action button and 0 for every other way out, each
 * with bypassData echoed back.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainPopupEventDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.setFragmentResultSafely
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.afterMeasured
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.spToPxFloat

class MainPopupEventDialogFragment : BaseBottomSheetViewDialogFragment<MainPopupEventDialogFragmentBinding>(),
    UserEventPage {

    companion object {
        const val TAG = "MainPopupEventDialogFragment"

        /**
         * Value posted under "args.dialog.expand.event" when the sheet first reaches
         * STATE_EXPANDED, so receivers compare the result against this constant.
         */
        const val STATE_EXPAND = 6001

        const val ARGS_DIALOG_TITLE = "args.dialog.popup.event.title"

        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.popup.event.descriptions"

        const val ARGS_DIALOG_BACKGROUND_IMG_URL = "args.dialog.popup.event.background.img.url"

        const val ARGS_DIALOG_THUMBNAIL_IMG_URL = "args.dialog.popup.event.thumbnail.img.url"

        const val ARGS_EVENT_POPUP_ID = "args.dialog.popup.event.popup.id"

        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.popup.event.use.close.button"

        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.popup.event.use.action.button"

        const val ARG_DIALOG_CLOSE_BUTTON_TEXT = "args.dialog.popup.event.close.button.text"

        const val ARG_DIALOG_ACTION_BUTTON_TEXT = "args.dialog.popup.event.action.button.text"

        /**
         * Every parameter is optional. clickReceiver and expandReceiver are result keys handed to
         * setFragmentResultSafely, not listeners. bypassData is returned unchanged in every click
         * result, but onCreate reads it back only as ConfigViewData.MainPopupEventViewData.
         */
        fun newInstance(
            title: String? = null,
            eventPopUpId: Long = 0L,
            description: String? = null,
            backgroundImageUrl: String? = null,
            thumbnailImageUrl: String? = null,
            useCloseButton: Boolean = true,
            useActionButton: Boolean = true,
            closeButtonText: String? = null,
            actionButtonText: String? = null,
            clickReceiver: String? = null,
            expandReceiver: String? = null,
            bypassData: Parcelable? = null
        ): MainPopupEventDialogFragment = MainPopupEventDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_DIALOG_TITLE, title)
                putString(ARGS_DIALOG_DESCRIPTIONS, description)
                putLong(ARGS_EVENT_POPUP_ID, eventPopUpId)
                putString(ARGS_DIALOG_BACKGROUND_IMG_URL, backgroundImageUrl)
                putString(ARGS_DIALOG_THUMBNAIL_IMG_URL, thumbnailImageUrl)
                putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                putString(ARG_DIALOG_CLOSE_BUTTON_TEXT, closeButtonText)
                putString(ARG_DIALOG_ACTION_BUTTON_TEXT, actionButtonText)
                // These raw strings serve as both argument keys and result keys, so they must stay
                // identical here, in onCreate and in every result bundle below.
                putString("args.dialog.click.event", clickReceiver)
                putString("args.dialog.expand.event", expandReceiver)
                putParcelable("args.dialog.bypass.data", bypassData)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MainPopupEventDialogFragmentBinding = MainPopupEventDialogFragmentBinding.inflate(inflater, container, false)

    /**
     * section, page and actionName are all non-empty, so the check in onStart always passes and an
     * impression is logged on every start.
     */
    override val section: String = "main"

    override val page: String = "main"

    override val actionName: String = "main"

    /**
     * Opaque payload that is never inspected here, only copied into each click result.
     */
    private var bypassData: Parcelable? = null
    private var title: String = ""
    private var description: String? = null
    private var backgroundImageUrl: String? = null
    private var thumbnailImageUrl: String? = null
    private var eventPopUpId: Long = 0L
    private var useCloseButton: Boolean = true
    private var useActionButton: Boolean = true
    private var closeButtonText: String? = null
    private var actionButtonText: String? = null
    private var clickReceiver: String? = null
    private var expandReceiver: String? = null
    /**
     * Makes sure the expand result and the switch to cancelable happen once per view, on the first
     * expansion only.
     */
    private var isExpand = false
    override var isTrackEventReady: Boolean = false

    /**
     * Runs when the dialog is cancelled, which is possible only after the first expansion has set
     * isCancelable. It reports 0 like the close button but logs no user event.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        setFragmentResultSafely(clickReceiver) {
            putInt("args.dialog.click.event", 0)
            putParcelable("args.dialog.bypass.data", bypassData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.dialogFullscreen
        )
        // If arguments are null, the field defaults stay. With a Bundle that lacks the keys,
        // getBoolean returns false, unlike the true defaults. Bundles built by newInstance always
        // contain every key.
        arguments?.apply {
            title = getString(ARGS_DIALOG_TITLE) ?: ""
            description = getString(ARGS_DIALOG_DESCRIPTIONS)
            eventPopUpId = getLong(ARGS_EVENT_POPUP_ID)
            backgroundImageUrl = getString(ARGS_DIALOG_BACKGROUND_IMG_URL)
            thumbnailImageUrl = getString(ARGS_DIALOG_THUMBNAIL_IMG_URL)
            useCloseButton = getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            // When arguments exist, the close text falls back to the shared localized close
            // string, so it is non-null and the cancelButton text is always overwritten below.
            closeButtonText = getString(ARG_DIALOG_CLOSE_BUTTON_TEXT) ?: resources.getString(EnvR.string.common_close)
            actionButtonText = getString(ARG_DIALOG_ACTION_BUTTON_TEXT)
            clickReceiver = getString("args.dialog.click.event")
            expandReceiver = getString("args.dialog.expand.event")
            bypassData = BundleCompat.getParcelable(
                this,
                "args.dialog.bypass.data",
                ConfigViewData.MainPopupEventViewData::class.java
            )
        }
        // Back presses and outside taps do nothing until the expand callback turns this on.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        if (section.isNotEmpty() && page.isNotEmpty() && actionName.isNotEmpty()) {
            pageViewEvent()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet fills the window, so that the popup's card stands centred in it rather than
        // at the bottom. The sheet takes every touch, so a tap beside the card cancels here once
        // cancelling is on; the card takes its own touches.
        (view.parent as? View)?.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
        view.setOnClickListener { if (isCancelable) dialog?.cancel() }
        view.findViewById<View>(R.id.mainPopupEventDialogFragmentView).isClickable = true
        // Resolved once and captured by the showAgain click handler.
        val pref = KoinHelper.getObj(CommonPref::class.java)
        setDimAmount(0.85f)
        binding?.run {
            // width is only meaningful after measurement, so the size-dependent tweaks wait for
            // rootLayout to be laid out.
            rootLayout.afterMeasured {
                rootLayout.apply {
                    // 좁은 화면에서는 텍스트 크기 축소
                    if (width < 375.dpToPx() && KWRegion.isKorea()) {
                        titleTextView.setTextSize(18f)
                        description.setTextSize(14f)
                    }
                    // 태블릿/가로 모드에서 최대 너비를 넘으면 버튼 바깥 여백 조정
                    val maxWidthDimen = resources.getDimensionPixelSize(EnvR.dimen.max_width)
                    if ((UiUtils.isTablet(context) || UiUtils.isLandscape(context)) && width > maxWidthDimen) {
                        // For example, a width of 2000px with max_width 1200px gives 400px. That
                        // goes to the outer side of each button (right of confirmButton, left of
                        // cancelButton), and all other margins are kept as they were.
                        val margin = (width - maxWidthDimen) / 2

                        confirmButton.margin(
                            left = (confirmButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                            top = (confirmButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                            right = margin,
                            bottom = (confirmButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                        cancelButton.margin(
                            left = margin,
                            top = (cancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                            right = (cancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                            bottom = (cancelButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
                }
            }

            // This is an empty string when no title was passed, because onCreate defaults it.
            titleTextView.text = title
            // The first argument is extra spacing added to each line, with a multiplier of 1: 8sp
            // in Korea and 2sp elsewhere.
            titleTextView.setLineSpacing(
                if(KWRegion.isKorea()) 8.spToPxFloat() else 2.spToPxFloat(),
                1f
            )

            // 닫기 버튼 텍스트 변환 처리
            closeButtonText?.let { cancelButton.text = closeButtonText }

            // 액션 버튼 텍스트 변환 처리
            actionButtonText?.let { confirmButton.text = actionButtonText }

            showAgain.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

                setOnClickListener {
                    // The double-click guard and the isResumed check keep a second tap, or a tap
                    // while pausing or dismissing, from writing the pref or posting a result
                    // twice.
                    if(UiUtils.checkDoubleClick() || !isResumed) return@setOnClickListener
                    UserEventLog.event(
                        section = section,
                        page = page,
                        actionName = "popup_never_show",
                        meta = UserEventMeta(
                            closeZone = "front",
                            popupId = eventPopUpId.toString(),
                            source = "popup"
                        )
                    )
                    // 다시 보지 않기 목록은 최근 10개까지만 유지
                    val notShowEventIds = pref.notShowAgainEventIds ?: ArrayList()
                    if (notShowEventIds.size >= 10) {
                        notShowEventIds.removeAt(0)
                    }
                    notShowEventIds.add(eventPopUpId.toString())
                    // Reassigned so the pref's setter receives the changed list.
                    pref.notShowAgainEventIds = notShowEventIds

                    // Here the dialog is dismissed before the result is posted, while the confirm
                    // and cancel handlers post first and dismiss afterwards.
                    dismiss()
                    setFragmentResultSafely(clickReceiver) {
                        putInt("args.dialog.click.event", 0)
                        putParcelable("args.dialog.bypass.data", bypassData)
                    }
                }
            }

            // The thumbnail loads only when a URL was given; otherwise thumbnailImageView keeps
            // whatever its layout sets.
            thumbnailImageUrl?.let {
                // 이미지 세팅
                ImageManager.getInstance().loadImageIntoImageView(
                    imageUrl = it,
                    imageView = thumbnailImageView,
                    type = ImageManager.Type.WEBP
                )
            }

            // Qualified with the fragment because the binding's description view shadows the field
            // inside binding?.run.
            if (this@MainPopupEventDialogFragment.description == null) {
                description.visibility = View.GONE
            } else {
                // The top padding is 8dp in Korea and 11dp elsewhere, which spaces the description
                // from the title.
                description.visibility = View.VISIBLE
                description.text = this@MainPopupEventDialogFragment.description
                if(KWRegion.isKorea()) {
                    description.updatePadding(
                        top = 8.dpToPx()
                    )
                } else {
                    description.updatePadding(
                        top = 11.dpToPx()
                    )
                }
            }

            // A hidden button gets no listener, so the -1 result can only come from here when
            // useActionButton is true.
            if (useActionButton.not()) {
                confirmButton.visibility = View.GONE
            } else {
                confirmButton.visibility = View.VISIBLE
                confirmButton.setOnClickListener {
                    if(UiUtils.checkDoubleClick() || !isResumed) return@setOnClickListener
                    UserEventLog.event(
                        section = section,
                        page = page,
                        actionName = "popup_landing",
                        meta = UserEventMeta(
                            closeZone = "front",
                            popupId = eventPopUpId.toString(),
                            source = "popup"
                        )
                    )
                    setFragmentResultSafely(clickReceiver) {
                        // -1 marks the landing action. Close, cancel and never-show all send 0.
                        putInt("args.dialog.click.event", -1)
                        putParcelable("args.dialog.bypass.data", bypassData)
                    }
                    dismiss()
                }
            }


            // Without the close button, the only ways out are the action button, showAgain, or
            // cancelling after the first expansion.
            if (useCloseButton.not()) {
                cancelButton.visibility = View.GONE
            } else {
                cancelButton.visibility = View.VISIBLE
                cancelButton.setOnClickListener {
                    if(UiUtils.checkDoubleClick() || !isResumed) return@setOnClickListener
                    UserEventLog.event(
                        section = section,
                        page = page,
                        actionName = "popup_close",
                        meta = UserEventMeta(
                            closeZone = "front",
                            popupId = eventPopUpId.toString(),
                            source = "popup"
                        )
                    )
                    setFragmentResultSafely(clickReceiver) {
                        putInt("args.dialog.click.event", 0)
                        putParcelable("args.dialog.bypass.data", bypassData)
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Registered here, after onViewCreated, and again for each new view. isExpand is reset so a
     * recreated view can report expansion once more. If bottomSheetBehavior is null, no callback
     * is added and the sheet stays non-cancelable.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isExpand = false
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // On the first expansion the sheet becomes cancelable, which enables
                        // onCancel and the outside-tap handler, and STATE_EXPAND is posted without
                        // bypassData. Later expansions are ignored.
                        if (isExpand.not()) {
                            isExpand = true
                            isCancelable = true
                            setFragmentResultSafely(expandReceiver) {
                                putInt("args.dialog.expand.event", STATE_EXPAND)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Logs an impression tagged with the popup id and the same closeZone and source meta as the
     * click events, so views and clicks can be matched.
     */
    override fun pageViewEvent() {
        UserEventLog.viewImp(
            section = section,
            page = page,
            meta = UserEventMeta(
                closeZone = "front",
                popupId = eventPopUpId.toString(),
                source = "popup"
            )
        )
    }
}
