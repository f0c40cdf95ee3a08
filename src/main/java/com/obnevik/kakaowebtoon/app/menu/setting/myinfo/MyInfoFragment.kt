/*
 * Shows the signed-in user's nickname, id and email, and handles back, nickname change, account
 * deletion, logout and copying the id. onViewCreated wires the click holders on the binding, then
 * observes the view model before sending LoadData. A nickname-change event from EventBus sends
 * LoadData again, so the screen refreshes after NickNameFragment saves. The nickname and
 * delete-account screens are pushed into myInfoContainerLayout through the parent fragment
 * manager, and the logout and need-login paths finish the activity.
 */
package com.obnevik.kakaowebtoon.app.menu.setting.myinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyInfoFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.menu.myinfo.AccountDeleteFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.myinfo.MyInfoViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * My info: nickname (tap to change), user id (copy), account, logout and account deletion.
 */
class MyInfoFragment : BaseFlowViewModelFragment<MyInfoViewData, MyInfoViewModel, MyInfoFragmentBinding>() {

    companion object {
        const val TAG = "MyInfoFragment"

        fun newInstance() = MyInfoFragment()
    }

    override val section: String = "sidemenu"
    override val page: String = "sidemenu_my_info"
    override val actionName: String = "my_info"

    /**
     * The layout and view model for BaseFlowViewModelFragment.
     */
    override fun getLayoutResId(): Int = R.layout.my_info_fragment

    override fun initViewModel(): MyInfoViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, no clicks are wired and no data is loaded.
        val binding = binding ?: return
        // Back goes through the activity's back dispatcher, so any registered back callbacks run
        // as for the system back button.
        binding.setOnBackClickHolder(holder { activity?.onBackPressedDispatcher?.onBackPressed() })
        binding.setOnNickNameClickHolder(holder {
            UserEventLog.event(section, page, "change_nickname")
            push(NickNameFragment.newInstance(), NickNameFragment.TAG)
        })
        binding.setOnAccountDeleteClickHolder(holder {
            UserEventLog.event(section, page, "delete_account")
            push(AccountDeleteFragment.newInstance(), AccountDeleteFragment.TAG)
        })
        binding.setOnLogOutClickHolder(holder {
            UserEventLog.event(section, page, "logout")
            // The logout clears the user at once; the server call and its event follow.
            lifecycleScope.launch(Dispatchers.IO) { LoginManager.getInstance().logout() }
            // The activity closes right after the logout is launched.
            activity?.finish()
        })
        binding.copyButton.setOnClickListener {
            // Copies what the text view shows, or an empty string when it has no text, under the
            // clip label "userId".
            val id = binding.userIdTextView.text?.toString().orEmpty()
            (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("userId", id))
        }
        vm.viewState.observe(viewLifecycleOwner, ::render)
        // Each nickname change reloads all of the info. Collection is tied to the view's lifecycle
        // and stops when the view is destroyed.
        EventBus.events.filterIsInstance<KWEvent.NickNameChange>()
            .onEach { vm.sendIntent(MyInfoIntent.LoadData) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Sent after the observer is attached, so render gets the first answer.
        vm.sendIntent(MyInfoIntent.LoadData)
    }

    fun render(state: MyInfoViewState?) {
        state ?: return
        val binding = binding ?: return
        when (state.uiState) {
            // A null data value leaves the fields as they are.
            MyInfoViewState.UiState.UI_DATA_CHANGED -> state.data?.let {
                binding.nickNameTextView.text = it.nickName
                binding.userIdTextView.text = it.userId
                binding.userAccountTextView.text = it.email
            }
            // Signed out (e.g. after deleting the account elsewhere): nothing to show.
            MyInfoViewState.UiState.UI_NEED_LOGIN -> activity?.finish()
            else -> Unit
        }
    }

    /**
     * Adds the screen in myInfoContainerLayout through the parent's manager and commits
     * asynchronously.
     */
    private fun push(fragment: androidx.fragment.app.Fragment, tag: String) {
        val transaction = parentFragmentManager.beginTransaction()
        FragmentUtils.pushFromLeftFragment(transaction, R.id.myInfoContainerLayout, fragment, tag, false, true)
        transaction.commit()
    }

    /**
     * Adapts a lambda to MenuClickHolder for the binding's click variables.
     */
    private fun holder(action: () -> Unit) = object : MenuClickHolder() {
        override fun onClick() = action()
    }
}
