/*
 * Lets the user edit their nickname, screening out disallowed characters and too-short input
 * before asking NickNameViewModel to save it. Each time view state is restored, a LoadUserData
 * intent is sent, and the loaded nickname fills the edit text. Filling the text runs the
 * TextWatcher, which updates the length label, the ban warning and the enabled state of the OK
 * button. On OK, the trimmed text is kept in modifiedNickName and sent as ModifyNickName. The view
 * state that comes back either broadcasts that name on RxBus or shows a toast chosen by error
 * code.
 */
package com.obnevik.kakaowebtoon.app.menu.myinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.NickNameFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWString
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

import java.util.regex.Pattern

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 닉네임 설정 > 닉네임 변경
 */
class NickNameFragment :
    BaseViewModelFragment<NickNameViewData, NickNameViewModel, NickNameFragmentBinding>() {
    companion object {
        const val TAG = "NickNameFragment"

        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        fun newInstance(): NickNameFragment {
            val fragment = NickNameFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override val section: String
        get() = "sidemenu"
    override val page: String
        get() = "sidemenu_change_nickname"
    override val actionName: String
        get() = "change_nickname"
    override val layoutResId: Int
        get() = R.layout.nick_name_fragment

    /**
     * Written only by the OK click and read only on UI_NICKNAME_MODIFY_SUCCESS, so the broadcast
     * name is the one that was submitted, not whatever is in the field later.
     */
    private var modifiedNickName: String? = null

    // 닉네임에 사용할 수 없는 문자
    private val pattern = Pattern.compile("[\\p{Punct}[\\uD83C-\\uDBFF\\uDC00-\\uDFFF][+<=>^`|~]&&[^-_] ]+")

    /**
     * Resolves the view model through Koin's getViewModel for this fragment.
     */
    override fun initViewModel(): NickNameViewModel {
        return getViewModel()
    }

    /**
     * Binding is set up before observing, so render can always reach the edit text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBinding()
        vm.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    /**
     * Runs on every view-state restore, including the first creation, so user data is reloaded
     * each time.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        vm.sendIntent(NickNameIntent.LoadUserData)
    }

    /**
     * Wires the back and OK holders, caps the layout width and attaches the live validation
     * watcher.
     */
    private fun setBinding() {
        binding?.apply {
            setOnBackClickHolder {
                activity?.onBackPressed()
            }

            setOnOkClickHolder {
                modifiedNickName = nickNameEditText.text.toString().trim()
                modifiedNickName?.let {
                    vm.sendIntent(NickNameIntent.ModifyNickName(it))
                }
            }

            nickNameLayout.setMaxWidthPadding()

            nickNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Runs on every edit, including the setText from render, so the label and button
                // stay in step with the loaded name too.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding?.apply {
                        nickNameLabelTextVIew.text = KWString.getAppliedSpannableString(
                            AppContextHolder.getContext(),
                            R.string.more_myinfo_nickname_limit_guide,
                            s.length.toString()
                        )

                        // The class is intersected with [^-_], so hyphen and underscore stay
                        // allowed while other matched characters set isBannedNickName; find()
                        // needs only one such character anywhere.
                        val nickName = nickNameEditText.text.toString()
                        val isBannedNickName = pattern.matcher(nickName).find()
                        banText.visibility = if (isBannedNickName) View.VISIBLE else View.GONE
                        // Enabled only for at least two characters and no banned match, e.g. "ab"
                        // enables it and "a!" shows banText and disables it; the length is of the
                        // raw text, counted before the trim done on OK.
                        modifyButton.isEnabled = isBannedNickName.not() && s.length >= 2
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        pageTrackEvent()
    }

    /**
     * Null states are ignored, and states other than the three below do nothing.
     */
    fun render(viewState: NickNameViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            NickNameViewState.UiState.UI_DATA_CHANGED -> {
                viewState.data?.let {
                    binding?.nickNameEditText?.setText(it.nickName)
                }
            }
            NickNameViewState.UiState.UI_NICKNAME_MODIFY_SUCCESS -> {
                modifiedNickName?.let { nickName ->
                    // 닉네임 변경에 성공한 경우, 변경된 nickname을 RxBus로 전달
                    RxBus.post(RxEvent.NickNameChange(nickName))

                    CustomToastView.showAtMiddle(context, R.string.more_myinfo_nickname_toast)
                }
            }
            NickNameViewState.UiState.UI_NICKNAME_MODIFY_FAIL -> {
                // Known length and character error codes get their own messages; any other failure
                // shows the banned-name toast filled with the current field text.
                when (viewState.errorInfo?.errorCode) {
                    ErrorConstants.INVALID_NICKNAME_LENGTH.errorCode -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.more_myinfo_nickname_length))
                    }
                    ErrorConstants.UNSUPPORTED_NICKNAME_CHARACTER.errorCode -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.more_myinfo_nickname_character))
                    }
                    else -> {
                        CustomToastView.showAtMiddle(context, resources.getString(R.string.more_myinfo_nickname_banned_toast, binding?.nickNameEditText?.text))
                    }
                }
            }
            else -> {
            }
        }
    }
}
