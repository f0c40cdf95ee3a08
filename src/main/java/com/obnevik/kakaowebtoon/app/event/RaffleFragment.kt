/*
 * Shows one won raffle prize from view model data. The data is loaded once the view exists, using
 * the uId and rewardId passed to newInstance. Both the back and the close buttons go through
 * onBackPressed. render() fills in the prize on UI_DATA_CHANGED and opens the login popup on
 * UI_NEED_LOGIN. On a load failure that carries error info, it records the failure in Crashlytics
 * and shows a server-error toast.
 */
package com.obnevik.kakaowebtoon.app.event

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R as AppR
import com.jalvania.kakaowebtoon.databinding.RaffleFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.event.RaffleViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.RaffleViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shows the raffle prize a user won (MainGiftApi.getRaffleInfo): its image, name and when it was
 * received. A logged-out user is asked to log in first.
 */
class RaffleFragment : BaseViewModelFragment<RaffleViewData, RaffleViewModel, RaffleFragmentBinding>() {
    companion object {
        const val TAG = "RaffleFragment"

        /**
         * These keys are private, so only newInstance writes these arguments.
         */
        private const val EXTRA_UID = "EXTRA_UID"
        private const val EXTRA_REWARD_ID = "EXTRA_REWARD_ID"

        fun newInstance(uId: String?, rewardId: String?): RaffleFragment = RaffleFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_UID, uId)
                putString(EXTRA_REWARD_ID, rewardId)
            }
        }
    }

    override val section = "raffle"
    override val page = "raffle"

    private var uId: String? = null
    private var rewardId: String? = null

    override fun getLayoutResId() = AppR.layout.raffle_fragment

    override fun initViewModel(): RaffleViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()
        // Without arguments both ids are null and are passed to LoadData as they are.
        uId = arguments?.getString(EXTRA_UID)
        rewardId = arguments?.getString(EXTRA_REWARD_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            backButton.setOnClickListener {
                // A second tap that comes too soon after the first is ignored, so one tap can't go
                // back twice.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                onBackPressed()
            }
            closeButton.setOnClickListener {
                if (UiUtils.checkDoubleClick()) return@setOnClickListener
                onBackPressed()
            }
        }
        // A state that is not a RaffleViewState reaches render() as null and is ignored.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? RaffleViewState) }
        vm.sendIntent(RaffleIntent.LoadData(true, uId, rewardId))
    }

    private fun render(viewState: RaffleViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            // Only the first item of the data is shown. Null or empty data leaves the screen as it
            // is.
            RaffleViewState.UiState.UI_DATA_CHANGED -> showRaffle(viewState.data?.firstOrNull())
            RaffleViewState.UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            RaffleViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // A failure without errorInfo returns here, before both the log and the toast, so
                // nothing is shown.
                val errorInfo = viewState.errorInfo ?: return
                // The exception is only built to be recorded and is never thrown. Its message
                // carries the error code and message, which is logged first and then recorded as a
                // non-fatal report.
                UiDataLoadFailureException(
                    "UiDataLoadFailureException : RaffleFragment : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                ).let { e ->
                    FirebaseCrashlytics.getInstance().log(e.message.toString())
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                CustomToastView.showAtMiddle(context, getString(R.string.error_server_toast))
            }
            else -> {}
        }
    }

    private fun showRaffle(data: RaffleViewData?) {
        data ?: return
        binding?.run {
            nameTextView.text = data.name
            // A null received date leaves the date text empty.
            receivedDateTextView.text = data.receivedDateTime?.let { getString(R.string.raffle_received_date, it) }
            ImageManager.getInstance().loadImageIntoImageView(data.winningImage, winningImageView, ImageManager.Type.WEBP)
        }
    }
}
