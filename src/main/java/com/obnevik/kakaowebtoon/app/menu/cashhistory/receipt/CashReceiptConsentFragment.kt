/*
 * Shows a consent screen for cash receipts. The back arrow and the agree button both leave through
 * the activity's back press. Only the agree button first posts a CashReceiptConsent event on
 * RxBus, so any subscriber learns of consent from that event and not from this fragment closing.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.CashReceiptConsentFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent

class CashReceiptConsentFragment : BaseViewFragment<CashReceiptConsentFragmentBinding>() {
    companion object {

        const val TAG = "CashReceiptConsentFragment"

        /**
         * Arguments get an empty Bundle; the fragment reads nothing from it.
         */
        fun newInstance(): CashReceiptConsentFragment = CashReceiptConsentFragment().apply {
            arguments = Bundle()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CashReceiptConsentFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return CashReceiptConsentFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onBackClickHolder = object : MenuClickHolder() {
            override fun onClick() {
                activity?.onBackPressed()
            }
        }

        binding.agreeButton.setOnClickListener {
            // Posted before going back, so the event goes out while this fragment is still on
            // screen; leaving by the back arrow never posts it.
            RxBus.post(RxEvent.CashReceiptConsent())
            activity?.onBackPressed()
        }

    }



}
