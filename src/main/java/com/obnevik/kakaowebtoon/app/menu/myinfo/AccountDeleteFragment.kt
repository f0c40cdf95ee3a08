/*
 * Shows the account-deletion screen and drives deletion through the view model's intent flow.
 * onViewCreated subscribes render to the view model's state before wiring the binding's click
 * holders and listeners. Deleting is gated twice: the delete button is enabled only while the
 * agreement toggle is selected, and tapping it opens a confirmation bottom sheet whose OK result
 * sends the UserDelete intent. A UI_DATA_CHANGED state then shows a toast and finishes the host
 * activity, while a load failure is only logged to Crashlytics.
 */
package com.obnevik.kakaowebtoon.app.menu.myinfo

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.AccountDeleteFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteIntent
import com.obnevik.kakaowebtoon.framework.repository.menu.account.AccountDeleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteViewState
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.getColorFromId
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountDeleteFragment : BaseFlowViewModelFragment<AccountDeleteViewData, AccountDeleteViewModel, AccountDeleteFragmentBinding>() {

    override val section: String = "sidemenu"
    override val page: String = "sidemenu_delete_account"
    override val actionName: String = "delete_account"

    override fun getLayoutResId(): Int = R.layout.account_delete_fragment

    override fun initViewModel(): AccountDeleteViewModel {
        return getViewModel()
    }

    /**
     * Null states are ignored, and only two UI states act; any other state hits the empty branch
     * and leaves the screen as it is.
     */
    fun render(viewState: AccountDeleteViewState?) {
        viewState ?: return

        when (viewState.uiState) {
            AccountDeleteViewState.UiState.UI_DATA_CHANGED -> {
                CustomToastView.showAtMiddle(context, R.string.more_myinfo_account_delete_toast)
                // If the fragment is detached, activity is null and no activity is finished,
                // though the toast call has already run.
                activity?.finishAfterTransition()
            }
            AccountDeleteViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // A failure state without errorInfo returns without logging anything.
                val errorInfo = viewState.errorInfo ?: return
                val errorCode = errorInfo.errorCode
                val errorMessage = errorInfo.errorMessage
                val errorString = "UiDataLoadFailureException : AccountDeleteFragment : errorCode=$errorCode / errorMessage=$errorMessage"
                FirebaseCrashlytics.getInstance().log(errorString)
                // The log line and the recorded exception carry the same string, e.g. code 401
                // with message "expired" gives "...errorCode=401 / errorMessage=expired".
                FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorString))
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is bound to viewLifecycleOwner, so it ends when the view is destroyed while
        // the fragment itself may live on.
        vm.viewState.observe(viewLifecycleOwner, ::render)

        setBinding()
    }

    override fun pageViewEvent() {
        super.pageViewEvent()
        // Adds this page's own track call after the base page-view event.
        pageTrackEvent()
    }

    private fun setBinding() {
        binding?.apply {
            // Back pops this fragment from the parent fragment manager's back stack rather than
            // closing the activity.
            setOnBackClickHolder(object : MenuClickHolder() { override fun onClick() {
                this@AccountDeleteFragment.parentFragmentManager.popBackStack()
            } })

            setOnDeleteAccountClickHolder(object : MenuClickHolder() { override fun onClick() {
                // The dialog reports its choice through a ResultReceiver on the main looper, so
                // onReceiveResult and the intent send run on the UI thread.
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetCenterDialogFragment.newInstance(
                        resources.getString(R.string.more_myinfo_account_delete_confirm_popup),
                        useCloseButton = true,
                        useActionButton = true,
                        actionButtonText = resources.getString(R.string.common_ok),
                        clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                // Only RESULT_OK sends the delete intent. Any other result code
                                // leaves the account untouched.
                                if (resultCode == Activity.RESULT_OK) {
                                    vm.sendIntent(AccountDeleteIntent.UserDelete)
                                }
                            }
                        }
                    ),
                    this@AccountDeleteFragment,
                    "CommonBottomSheetCenterDialogFragment"
                )

            } })

            // Each tap flips the agreement toggle, and the delete button's enabled state and the
            // agreement text color follow it, so an odd number of taps leaves deletion enabled and
            // an even number leaves it disabled.
            agreeLayout.setOnClickListener {
                agreeButton.isSelected = !agreeButton.isSelected
                deleteButton.isEnabled = agreeButton.isSelected
                deleteAgreeText.setTextColor(
                    if (agreeButton.isSelected) resources.getColorFromId(R.color.account_delete_text_color) else resources.getColorFromId(
                        R.color.grey10
                    )
                )
            }

            // The sixth description line is shown only in the Korean region.
            desc6TextView.visibility = if (KWRegion.isKorea()) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val TAG = "AccountDeleteFragment"

        /**
         * Arguments are set to an empty bundle; no parameters are passed in.
         */
        fun newInstance() = AccountDeleteFragment().apply {
            arguments = Bundle()
        }
    }

}
