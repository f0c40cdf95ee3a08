/*
 * Shows the registered cash receipt info and routes to the register screen. It loads data by
 * sending LoadData intents to a Koin-provided view model and redraws from the observed view state.
 * A data-loaded flag is kept across instance-state saves, and onViewStateRestored reads it to
 * choose the LoadData argument. Modify and register push the same register fragment into the
 * activity container on the back stack. Delete only asks for confirmation in a bottom sheet.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashReceiptInfoFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptInfoIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptInfoViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptInfoViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CashReceiptInfoFragment :
    BaseViewModelFragment<CashReceiptInfoViewData, CashReceiptInfoViewModel, CashReceiptInfoFragmentBinding>() {
    companion object {
        const val TAG = "CashReceiptInfoFragment"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
        fun newInstance(): CashReceiptInfoFragment = CashReceiptInfoFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getLayoutResId(): Int = R.layout.cash_receipt_info_fragment

    /**
     * Written to the saved bundle in onSaveInstanceState and read back in onViewStateRestored; it
     * decides whether LoadData gets true or false.
     */
    private var isDataLoaded = false

    override fun initViewModel() = getViewModel<CashReceiptInfoViewModel>()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when it is recreated, for example after returning from the register screen.
        vm.viewState.observe(viewLifecycleOwner, Observer { render(it) })

        binding.onBackClickHolder = object : MenuClickHolder() {
            override fun onClick() {
                activity?.onBackPressed()
            }
        }
        binding.deleteButton.setOnClickListener {
            FragmentUtils.showDialogFragment(
                CommonBottomSheetDialogFragment.newInstance(
                    resources.getString(R.string.cash_receipt_info_delete_popup),
                    type = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                    firstBtnText = resources.getString(R.string.common_cancel),
                    secondBtnText = resources.getString(R.string.common_ok),
                    resultReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            // the dialog result is not handled
                        }
                    }), this, CashReceiptInfoFragment.TAG
            )
        }

        binding.modifyButton.setOnClickListener {
            // The four animations cover enter, exit, pop-enter and pop-exit. Because of
            // addToBackStack, a back press from the register screen brings this fragment back and
            // runs onViewCreated again.
            parentFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                replace(
                    R.id.cashReceiptActivityContainer,
                    CashReceiptRegisterFragment.newInstance(),
                    "CashReceiptRegisterFragment"
                )
                addToBackStack(null)
                commit()
            }
        }

        // Reachable only when render has made this button visible, which happens when the data is
        // null or empty; otherwise modify leads to the same screen.
        binding.registerButton.setOnClickListener {
            parentFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                replace(
                    R.id.cashReceiptActivityContainer,
                    CashReceiptRegisterFragment.newInstance(),
                    "CashReceiptRegisterFragment"
                )
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means no saved state (first creation or a return from the back stack), so
        // the flag keeps its in-memory value.
        if (savedInstanceState != null) {
            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
        }
        // Only a fresh view with the flag false sends LoadData(true). Any restored bundle sends
        // LoadData(false), whatever the saved flag says, and so does a null bundle with the flag
        // set.
        if (savedInstanceState == null && !isDataLoaded) {
            vm.sendIntent(CashReceiptInfoIntent.LoadData(true))
        } else {
            vm.sendIntent(CashReceiptInfoIntent.LoadData(false))
        }
    }


    private fun render(viewState: CashReceiptInfoViewState?) {
        // Null states are skipped, and so are states whose uiState is null.
        if (viewState == null) return

        viewState.uiState?.let { state ->
            when (state) {
                CashReceiptInfoViewState.UiState.UI_DATA_CHANGED -> {
                    // With null or empty data, the empty text and register button are shown and
                    // the register group is hidden. With one or more entries, this is reversed.
                    // Any other UiState leaves every view as it was.
                    binding.registerGroup.isVisible = !viewState.data.isNullOrEmpty()
                    binding.emptyText.isVisible = viewState.data.isNullOrEmpty()
                    binding.registerButton.isVisible = viewState.data.isNullOrEmpty()
                }
                else -> {

                }
            }
        }

    }
}
