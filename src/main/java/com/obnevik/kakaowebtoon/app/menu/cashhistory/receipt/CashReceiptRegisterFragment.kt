/*
 * Screen for registering a cash receipt: the user picks one of four receipt types, types a number,
 * agrees to the consent terms and submits. onViewCreated builds the radio buttons and wires the
 * listeners. The agree checkbox and the text watcher both set the OK button's enabled state from
 * the same two conditions: the text is non-empty and the agree box is checked. Pressing OK checks
 * the input length against the selected type and sends a RegisterCashReceipt intent to the view
 * model. The view model's state comes back through render, which reacts to a successful
 * registration.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.lifecycle.Observer

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashReceiptRegisterFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptRegisterViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterViewState
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx

import io.reactivex.functions.Consumer

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CashReceiptRegisterFragment : BaseViewModelFragment<CashReceiptRegisterViewData, CashReceiptRegisterViewModel, CashReceiptRegisterFragmentBinding>() {

    companion object{
        const val TAG = "CashReceiptRegisterFragment"
        /**
         * Arguments are set to an empty Bundle, so the fragment reads no parameters.
         */
        fun newInstance() = CashReceiptRegisterFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.cash_receipt_register_fragment

    override fun initViewModel() = getViewModel<CashReceiptRegisterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties render calls to the view's lifetime rather than
        // the fragment's.
        vm.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })

        // A CashReceiptConsent event checks the agree box. That triggers the agree listener below,
        // which may enable OK. The subscription is added to mDisposable.
        RxBus.receive(RxEvent.CashReceiptConsent::class.java, Consumer {
            binding.agreeButton.isChecked = true
        }).addTo(mDisposable)
        binding.also {
            it.setOnBackClickHolder(object : MenuClickHolder(){
                override fun onClick() {
                    activity?.onBackPressed()
                }
            })
            // The order of these four labels fixes the radio indexes that the OK handler switches
            // on: 0 and 2 use the phone and business-number length rules, and 1 and 3 share the
            // card rule.
            it.radioGroup.let {group->
                group.resources.run {
                    return@run listOf(
                        getString(R.string.cash_receipt_info_enter_indiv_phone),
                        getString(R.string.cash_receipt_info_enter_indiv_card),
                        getString(R.string.cash_receipt_info_enter_business_number),
                        getString(R.string.cash_receipt_info_enter_business_card)
                    )
                }.forEachIndexed{ index, text ->
                    val button = LayoutInflater.from(group.context)
                        .inflate(R.layout.cash_receipt_radio_button, binding.radioGroup, false)
                        .findViewById<RadioButton>(R.id.cashReceiptRadioButton)
                        .apply {
                            // Every button is inflated from the same layout with the same id. A
                            // fresh generated id keeps each one distinct so the RadioGroup can
                            // keep single selection.
                            id = View.generateViewId()
                            this.text = text
                            // Pre-checking the first button means a type is already selected when
                            // the screen opens.
                            if (index == 0) {
                                isChecked = true
                            }
                        }
                    group.addView(button)
                }
            }
            it.agreeButton.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    // Null text counts as empty, so checking agree with no input leaves OK
                    // disabled.
                    binding.okButton.isEnabled = binding.phoneEditText.text?.isNotEmpty() ?: false
                } else{
                    binding.okButton.isEnabled = false
                }
            }
            it.showText.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // Replaces this screen in the activity container with the consent screen.
                    // Because the transaction is on the back stack, pressing back returns here.
                    parentFragmentManager.beginTransaction().also {transaction->
                        transaction.replace(R.id.cashReceiptActivityContainer, CashReceiptConsentFragment.newInstance(), "CashReceiptConsentFragment")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            }

            binding.phoneEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // Both branches apply the same rule as the agree listener. The bottom padding also
                // switches between 13dp when the field is empty and 11dp when it is not.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        binding.okButton.isEnabled = false
                        binding.phoneEditText.setPadding(0, 0, 0, 13.dpToPx())
                    } else {
                        binding.okButton.isEnabled = binding.agreeButton.isChecked
                        binding.phoneEditText.setPadding(0, 0, 0, 11.dpToPx())
                    }

                }
            })

            binding.okButton.setOnClickListener {
                // This is the raw character count with no trimming, so any spaces or separators
                // typed count toward the length rules below.
                val phoneCheck = binding.phoneEditText.text.toString().length
                // index of the checked radio button decides the expected input length
                when(run {
                    // Every child is scanned and the last checked index wins. If nothing is
                    // checked, index 0 is used.
                    val length = binding.radioGroup.childCount
                    var checkIndex = 0
                    (0 until length).onEach {
                        if ((binding.radioGroup.getChildAt(it) as RadioButton).isChecked){
                            checkIndex = it
                        }
                    }
                    checkIndex
                }){
                    0 -> {
                        // Lengths 10 and 11 are accepted. For example, 9 or 12 characters show the
                        // incomplete-phone toast instead of sending.
                        if (10 > phoneCheck || 11 < phoneCheck){
                            context?.let{
                                CustomToastView.showAtMiddle(
                                    it,
                                    resources.getString(R.string.cash_receipt_info_enter_incomplete_phone_toast)
                                )
                            }
                        }else{
                            vm.sendIntent(CashReceiptRegisterIntent.RegisterCashReceipt(binding.phoneEditText.text.toString()))
                        }

                    }
                    2 -> {
                        // Only exactly 10 characters are sent. Any other length shows the
                        // incomplete-business toast.
                        if (10 == phoneCheck){
                            vm.sendIntent(CashReceiptRegisterIntent.RegisterCashReceipt(binding.phoneEditText.text.toString()))
                        }else{
                            context?.let{
                                CustomToastView.showAtMiddle(
                                    it,
                                    resources.getString(R.string.cash_receipt_info_enter_incomplete_business_toast)
                                )
                            }
                        }
                    }
                    1,3 -> {
                        // Both card types require exactly 18 characters. For example, 16
                        // characters show the incomplete-card toast.
                        if (18 == phoneCheck){
                            vm.sendIntent(CashReceiptRegisterIntent.RegisterCashReceipt(binding.phoneEditText.text.toString()))
                        }else{
                            context?.let{
                                CustomToastView.showAtMiddle(
                                    it,
                                    resources.getString(R.string.cash_receipt_info_enter_incomplete_card_toast)
                                )
                            }
                        }
                    }
                }

            }
        }
    }


    private fun render(viewState: CashReceiptRegisterViewState?){
        // A null state, or any state other than success, does nothing.
        viewState?.uiState?.also {state->
            when(state){
                CashReceiptRegisterViewState.UiState.UI_REGISTER_SUCCESS ->{
                    context?.let {
                        CustomToastView.showAtMiddle(
                            it,
                            this@CashReceiptRegisterFragment.resources.getString(R.string.cash_receipt_info_enter_complete_toast)
                        )
                    }
                    // After the success toast, backing out closes this screen.
                    activity?.onBackPressed()
                }
                else -> {}
            }
        }
    }

}
