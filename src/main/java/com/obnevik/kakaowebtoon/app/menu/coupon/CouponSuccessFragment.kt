/*
 * Shows the result screen after a coupon is registered and wires its three buttons, logging a user
 * event for OK and contact. OK pops the parent fragment manager's back stack, and back finishes
 * the whole activity. The contact button opens a web inquiry form in Korea or a help e-mail
 * elsewhere. The binding lives from onCreateView to onDestroyView.
 */
package com.obnevik.kakaowebtoon.app.menu.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.CouponSuccessFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.app.util.CustomerHelpUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog

/**
 * Shown in place of the coupon form once a coupon is registered. OK goes back to the form for
 * another code; back closes the coupon screen.
 */
class CouponSuccessFragment : BaseFragment() {

    companion object {
        const val TAG = "CouponSuccessFragment"

        fun newInstance() = CouponSuccessFragment()
    }

    override val section: String = "sidemenu"
    override val page: String = "sidemenu_coupon_complete"
    override val actionName: String = "coupon_complete"

    private var binding: CouponSuccessFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CouponSuccessFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is null only outside the view's lifetime; in that case no listener is set.
        val binding = binding ?: return
        // Finishes the activity rather than popping, so back leaves the coupon screen instead of
        // returning to the form.
        binding.backButton.setOnClickListener { activity?.finish() }
        binding.okButton.setOnClickListener {
            UserEventLog.event(section, page, "ok")
            parentFragmentManager.popBackStack()
        }
        binding.customerButton.setOnClickListener {
            UserEventLog.event(section, page, "contactus")
            if (KWRegion.isKorea()) {
                WebBrowserActivity.startActivity(activity, KWUrl.getUrlInquiry(), null, true)
            } else {
                CustomerHelpUtils.sendHelpEmail(it.context)
            }
        }
    }

    /**
     * Clears the binding before super, so no reference to the destroyed view hierarchy is kept.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
