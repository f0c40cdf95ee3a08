/*
 * Picks one of two messages from a type name kept in the arguments, shows it, and wires two taps:
 * contact mails customer service, OK runs the action and dismisses. The action lives only in a
 * field set by newInstance, not in the arguments.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.databinding.ContactCsPopupDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewDialogFragment
import com.obnevik.kakaowebtoon.app.util.CustomerHelpUtils
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * Tells the user that the account is blocked or the device is restricted, with a link to contact
 * customer service. The OK button runs okAction, then closes the popup.
 */
class ContactCSPopupDialogFragment : BaseViewDialogFragment<ContactCsPopupDialogFragmentBinding>() {

    /**
     * Each type pairs the title and body string resources shown together.
     */
    enum class DialogType(val titleResId: Int, val contentResId: Int) {
        BLOCKED_USER(R.string.contact_cs_popup_blocked_title, R.string.contact_cs_popup_blocked_content),
        DEVICE_RESTRICT(R.string.contact_cs_popup_device_restrict_title, R.string.contact_cs_popup_device_restrict_content)
    }

    companion object {
        private const val ARGS_DIALOG_TYPE = "args.dialog.type"

        fun newInstance(type: DialogType, okAction: ((ContactCSPopupDialogFragment) -> Unit)?) =
            ContactCSPopupDialogFragment().apply {
                this.okAction = okAction
                // The type is kept by its enum name and matched back in onViewCreated.
                arguments = Bundle().apply { putString(ARGS_DIALOG_TYPE, type.name) }
            }
    }

    private var okAction: ((ContactCSPopupDialogFragment) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ContactCsPopupDialogFragmentBinding =
        ContactCsPopupDialogFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing or unknown name falls back to BLOCKED_USER; "DEVICE_RESTRICT" resolves to the
        // second type.
        val type = arguments?.getString(ARGS_DIALOG_TYPE)?.let { name -> DialogType.values().firstOrNull { it.name == name } }
            ?: DialogType.BLOCKED_USER
        binding.titleTextView.setText(type.titleResId)
        binding.contentTextView.setText(type.contentResId)
        binding.contactUsTextView.setOnClickListener {
            // Taps that checkDoubleClick flags are ignored, here and on the OK button.
            if (!UiUtils.checkDoubleClick()) CustomerHelpUtils.sendHelpEmail(context)
        }
        binding.okButtonTextView.setOnClickListener {
            if (UiUtils.checkDoubleClick()) return@setOnClickListener
            // The action gets this fragment and runs before dismiss; without one the button only
            // closes the popup.
            okAction?.invoke(this)
            dismiss()
        }
    }
}
