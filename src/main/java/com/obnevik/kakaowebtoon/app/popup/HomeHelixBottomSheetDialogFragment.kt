/*
 * Shows a bottom sheet with a title, sub-title and description, and logs a popup impression tagged
 * with the content, helix and ticket ids it was given. newInstance stores all of these in the
 * arguments, onCreate reads them into private fields, and onViewCreated fills three text views,
 * wires the cancel button and sends the log. Only the cancel button reports through clickReceiver,
 * always with RESULT_CANCELED. Cancelling the dialog runs onCancelCallback instead.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.databinding.HomeHelixBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.util.UiUtils

class HomeHelixBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<HomeHelixBottomSheetDialogFragmentBinding>() {
    companion object {
        const val TAG = "HomeHelixBottomSheetDialogFragment"
        /**
         * Every value, the receiver included, travels in the arguments Bundle. A null argument is
         * stored as null and read back as null.
         */
        fun newInstance(
            contentId: String? = null,
            helixId: String? = null,
            ticketId: String? = null,
            title: String? = null,
            subTitle: String? = null,
            description: String? = null,
            clickReceiver: ResultReceiver? = null
        ): HomeHelixBottomSheetDialogFragment {
            return HomeHelixBottomSheetDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARGS_DIALOG_CONTENT_ID, contentId)
                    putString(ARGS_DIALOG_HELIX_ID, helixId)
                    putString(ARGS_DIALOG_TICKET_ID, ticketId)
                    putString(ARGS_DIALOG_TITLE, title)
                    putString(ARGS_DIALOG_SUB_TITLE, subTitle)
                    putString(ARGS_DIALOG_DESCRIPTIONS, description)
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                }
            }
        }

        const val ARGS_DIALOG_CONTENT_ID = "args.dialog.content.id"
        const val ARGS_DIALOG_HELIX_ID = "args.dialog.helix.id"
        const val ARGS_DIALOG_TICKET_ID = "args.dialog.ticket.id"
        const val ARGS_DIALOG_TITLE = "args.dialog.title"
        const val ARGS_DIALOG_SUB_TITLE = "args.dialog.sub.title"
        const val ARGS_DIALOG_DESCRIPTIONS = "args.dialog.descriptions"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
    }

    /**
     * Only onCancel invokes this. It is not saved in the arguments, so it is null after
     * re-creation until the caller sets it again.
     */
    var onCancelCallback: (() -> Unit)? = null

    private var contentId: String? = null
    private var helixId: String? = null
    private var ticketId: String? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var description: String? = null
    private var clickReceiver: ResultReceiver? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = HomeHelixBottomSheetDialogFragmentBinding.inflate(inflater, container, false)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.onCancelCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field stays null, so the texts are empty, the receiver is
        // absent and the log carries null ids.
        arguments?.let { arg ->
            contentId = arg.getString(ARGS_DIALOG_CONTENT_ID)
            // Passing null as the default gives the same result as the one-argument getString used
            // for contentId.
            helixId = arg.getString(ARGS_DIALOG_HELIX_ID, null)
            ticketId = arg.getString(ARGS_DIALOG_TICKET_ID, null)
            title = arg.getString(ARGS_DIALOG_TITLE)
            subTitle = arg.getString(ARGS_DIALOG_SUB_TITLE)
            description = arg.getString(ARGS_DIALOG_DESCRIPTIONS)
            clickReceiver =  BundleCompat.getParcelable(arg, ARGS_DIALOG_CLICK_RECEIVER , ResultReceiver::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setDimAmount(0.7f)
        // When binding is null, none of this runs, including the impression log.
        binding?.let { binding ->
            binding.titleTextView.text = title
            binding.subTitleTextView.text = subTitle
            binding.descriptionTextView.text = description

            // A tap is ignored when UiUtils.checkDoubleClick() returns true.
            binding.cancelButton.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    // When the fragment is not resumed, the tap does nothing: the sheet stays up
                    // and the receiver is not told.
                    if(isResumed) {
                        dismiss()
                        clickReceiver?.send(Activity.RESULT_CANCELED, null)
                    }
                }
            }

            // This runs on every view creation, so a view that is built again logs another
            // impression.
            UserEventLog.viewImp(
                "content_home",
                "content_home",
                UserEventMeta(
                    contentId = this@HomeHelixBottomSheetDialogFragment.contentId,
                    actionType = "helix_received",
                    menuType = "popup",
                    helixId = this@HomeHelixBottomSheetDialogFragment.helixId,
                    ticketId = this@HomeHelixBottomSheetDialogFragment.ticketId,
                    rewardTray = this@HomeHelixBottomSheetDialogFragment.helixId?.isNotEmpty()?.let {isNotEmpty ->  if(isNotEmpty) "helix" else null}
                ),
                UserEventImpMeta(
                    imp_type = "popup"
                )
            )
        }
    }
}
