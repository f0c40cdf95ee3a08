/*
 * Lets the user view and change their nickname. When the view is created, the fragment registers
 * its view-state observer and its click and text listeners. Once view state is restored, it asks
 * the view model to load user data, and render fills the field from the result. Each edit
 * re-validates the input to enable or disable the modify button, and a click stores the trimmed
 * text and sends a modify intent. A success state posts the stored name on EventBus and shows a
 * toast, while a failure state picks its toast by error code.
 */
package com.obnevik.kakaowebtoon.app.menu.setting.myinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jalvania.kakaowebtoon.databinding.NickNameFragmentBinding
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NickNameFragment : BaseFlowViewModelFragment<NickNameViewData, NickNameViewModel, NickNameFragmentBinding>() {

    override fun initViewModel(): NickNameViewModel {
        return getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBinding()
        // Observing here, before onViewStateRestored sends LoadUserData, lets the loaded result
        // reach render.
        vm.viewState.observe(viewLifecycleOwner, ::render)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs on every view creation, so the field is refilled from loaded data when it
        // arrives.
        vm.sendIntent(NickNameIntent.LoadUserData)
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    private fun render(viewState: NickNameViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            NickNameViewState.UiState.UI_DATA_CHANGED -> {
                viewState.data?.let {
                    binding?.let { binding ->
                        binding.nickNameEditText.setText(it.nickName)
                        // Setting the loaded name runs the text watcher, which may enable the
                        // button; disabling it afterwards keeps it off until the user actually
                        // edits.
                        binding.modifyButton.isEnabled = false
                    }
                }
            }
            NickNameViewState.UiState.UI_NICKNAME_MODIFY_SUCCESS -> {
                // Only the OK click sets modifiedNickName; while it is still null, a success state
                // is ignored with no event and no toast.
                modifiedNickName?.let { nickName ->
                    binding?.let { binding ->
                        binding.modifyButton.isEnabled = false
                    }
                    // This posts the trimmed name that was submitted, not the field's current
                    // text, which may have changed since the click.
                    EventBus.post(KWEvent.NickNameChange(nickName))
                    CustomToastView.showAtMiddle(context, R.string.more_myinfo_nickname_toast)
                }
            }
            NickNameViewState.UiState.UI_NICKNAME_MODIFY_FAIL -> {
                // Unrecognised or missing error codes, including a null errorInfo, fall through to
                // the banned-nickname toast.
                when (viewState.errorInfo?.errorCode) {
                    ErrorConstants.INVALID_NICKNAME_LENGTH.errorCode -> {
                        CustomToastView.showAtMiddle(
                            context,
                            resources.getString(R.string.more_myinfo_nickname_length)
                        )
                    }
                    ErrorConstants.UNSUPPORTED_NICKNAME_CHARACTER.errorCode -> {
                        CustomToastView.showAtMiddle(
                            context,
                            resources.getString(R.string.more_myinfo_nickname_character)
                        )
                    }
                    else -> {
                        CustomToastView.showAtMiddle(
                            context,
                            resources.getString(R.string.more_myinfo_nickname_banned_toast, binding?.nickNameEditText?.text)
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun getLayoutResId(): Int {
        return com.jalvania.kakaowebtoon.R.layout.nick_name_fragment
    }
    override val section: String = "sidemenu"
    override val page: String = "sidemenu_change_nickname"
    override val actionName: String
        get() = "change_nickname"

    /**
     * Holds the last submitted trimmed nickname between the OK click and the success state.
     */
    private var modifiedNickName: String? = null

    // Characters that a nickname may not contain
    private val pattern = Pattern.compile("[\\p{Punct}" + "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF][+×÷=/<>\\[\\]!@#₩%^&*()'\":;,?`~\\|{}€£¥$°•○●□■♤♡◇♧☆▪︎¤《》¡¿]" + "&&[^-_] ]+")

    private fun setBinding() {
        binding?.let { binding ->
            binding.onBackClickHolder = object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            }
            binding.onOkClickHolder = object : MenuClickHolder() {
                override fun onClick() {
                    // This trims the same way the validation does, so "  ab " is sent as "ab".
                    modifiedNickName = binding.nickNameEditText.text.toString().trim().also { newNickName ->
                        vm.sendIntent(NickNameIntent.ModifyNickName(newNickName))
                    }
                }
            }
            binding.nickNameContainerConstraintLayout.setMaxWidthPadding(11.dpToPx())
            binding.nickNameEditText.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    this@NickNameFragment.binding?.let { currentBinding ->
                        currentBinding.nickNameLabelTextVIew.text = KWString.getAppliedSpannableString(AppContextHolder.getContext(), R.string.more_myinfo_nickname_limit_guide, arrayOf(s.length.toString()))
                        val nickName = binding.nickNameEditText.text.toString().trim()
                        // find() succeeds on the first forbidden character anywhere in the text,
                        // so a single such character disables the button.
                        val specialCharacterExists = pattern.matcher(nickName).find()
                        // The button is enabled only with no forbidden character and at least two
                        // trimmed characters: " a " trims to "a" and stays disabled, while "ab"
                        // enables it.
                        binding.modifyButton.isEnabled = !specialCharacterExists && nickName.length >= 2

                    }
                }
            })
        }

    }

    companion object {
        const val TAG = "NickNameFragment"
        /**
         * Takes no arguments; all data comes from the view model through LoadUserData.
         */
        fun newInstance(): NickNameFragment = NickNameFragment()
    }
}
