/*
 * Shows a bottom sheet with a title, a description, an image loaded from a URL and one action
 * button, all read from the fragment arguments that newInstance builds. onCreate copies the
 * arguments into fields, and onViewCreated binds them to the views and wires the buttons. Each
 * exit reports to the optional ResultReceiver with its own code: BUTTON_POSITIVE (-1) for the
 * action button, RESULT_CLOSE (3001) for the close button, and 0 when the dialog is canceled.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TickerBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPxFloat

/**
 * 렌탈 및 구매 티커 디테일 다이얼로그.
 *
 */
class TickerBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<TickerBottomSheetDialogFragmentBinding>() {

    private var title : String? = null
    private var description : String? = null
    private var imageUrl : String? = null
    private var actionButtonName : String? = null
    /**
     * Optional callback supplied by the caller; while it is null, every send below is skipped by
     * the safe call.
     */
    private var clickReceiver: ResultReceiver? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TickerBottomSheetDialogFragmentBinding {
        return TickerBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The buttons close the dialog through dismiss(), which does not go through onCancel, so
        // code 0 is sent only when the dialog is canceled.
        clickReceiver?.send(0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so it is set here in
        // onCreate, before that happens.
        setStyle(STYLE_NORMAL, R.style.dialogFullscreen)
        // Values are read back from the arguments Bundle, which survives fragment recreation; a
        // missing key reads as null, leaving the matching view empty.
        arguments?.let {bundle ->
            title = bundle.getString(ARGS_TICKER_TITLE)
            description = bundle.getString(ARGS_TICKER_DESCRIPTIONS)
            imageUrl = bundle.getString(ARGS_TICKER_IMG_URL)
            actionButtonName = bundle.getString(ARGS_TICKER_ACTION_BUTTON_NAME)
            clickReceiver = BundleCompat.getParcelable(bundle, ARGS_TICKER_CLICK_RECEIVER, ResultReceiver::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setDimAmount(0.7f)

        // When there is no binding, nothing is shown and no button gets a listener.
        val binding = binding ?: return

        binding.apply {
            recommendTickerDetailTitleTextView.text = title
            recommendTickerDetailDescriptionTextView.apply {
                text = description
                // Extra spacing is -1 dp in Korea and 2 dp elsewhere, passed through dpToPxFloat;
                // the multiplier 1.0 leaves the base spacing unchanged.
                setLineSpacing((if (KWRegion.isKorea()) -1 else 2).dpToPxFloat(), 1.0f)
            }

            ImageManager.getInstance().loadBitmapIntoImageView(
                imageUrl,
                recommendTickerDetailImageView,
                ImageManager.Type.WEBP
            )

            actionButton.text = actionButtonName
            actionButton.setOnClickListener {
                // The click is ignored whenever UiUtils.checkDoubleClick() returns true.
                if (!UiUtils.checkDoubleClick()) {
                    dismiss()
                    clickReceiver?.send(DialogInterface.BUTTON_POSITIVE, null)
                }
            }

            closeButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    dismiss()
                    clickReceiver?.send(RESULT_CLOSE, null)
                }
            }
        }
    }

    companion object {
        const val TAG = "TickerBottomSheetDialogFragment"
        /**
         * Close-button result code, distinct from BUTTON_POSITIVE (-1) and from the 0 sent on
         * cancel.
         */
        const val RESULT_CLOSE = 3001

        // whole argument string
        const val ARGS_TICKER_TITLE = "args.dialog.ticker.title"
        const val ARGS_TICKER_DESCRIPTIONS = "args.dialog.ticker.descriptions"
        const val ARGS_TICKER_IMG_URL = "args.dialog.ticker.img.url"
        const val ARGS_TICKER_ACTION_BUTTON_NAME = "args.ticker.action.button.name"
        const val ARGS_TICKER_CLICK_RECEIVER = "args.dialog.ticker.click.receiver"

        fun newInstance(
            title: String? = null,
            description: String? = null,
            imageUrl: String? = null,
            actionButtonName: String? = null,
            receiver: ResultReceiver? = null
        ): TickerBottomSheetDialogFragment {
            // Inputs travel in arguments rather than fields because the system recreates fragments
            // with the no-arg constructor and restores only the arguments.
            return TickerBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TICKER_TITLE, title)
                    putString(ARGS_TICKER_DESCRIPTIONS, description)
                    putString(ARGS_TICKER_IMG_URL, imageUrl)
                    putString(ARGS_TICKER_ACTION_BUTTON_NAME, actionButtonName)
                    putParcelable(ARGS_TICKER_CLICK_RECEIVER, receiver)
                }
            }
        }
    }
}
