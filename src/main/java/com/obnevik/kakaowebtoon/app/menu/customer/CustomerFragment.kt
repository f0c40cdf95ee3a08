/*
 * Builds the customer centre's menu and sends each row to its destination. onCreateView inflates
 * the data-binding layout and keeps the binding until onDestroyView. onViewCreated sets the back
 * holder and one click listener per row. Each listener logs a user event with this fragment's
 * section and page, then opens a web page. The one exception is the inquiry row outside Korea,
 * which sends a help e-mail instead.
 */
package com.obnevik.kakaowebtoon.app.menu.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CustomerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.util.CustomerHelpUtils
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog

/**
 * The customer centre's rows: FAQ, inquiry (a web form in Korea, a help e-mail elsewhere),
 * rights report and service information, each a web page.
 */
class CustomerFragment : BaseFragment() {

    companion object {
        const val TAG = "CustomerFragment"

        fun newInstance() = CustomerFragment()
    }

    override val section: String = "sidemenu"
    override val page: String = "sidemenu_customer"
    override val actionName: String = "customer"

    private var binding: CustomerFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<CustomerFragmentBinding>(inflater, R.layout.customer_fragment, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Back goes through the activity's back-press dispatcher, so any registered back callbacks
        // run before the activity handles it.
        binding.setOnBackClickHolder(object : MenuClickHolder() {
            override fun onClick() {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        })
        binding.faq.setOnClickListener {
            UserEventLog.event(section, page, "faq")
            // The row's own label text is passed along with the URL; a null text gives null.
            WebBrowserActivity.startActivity(activity, KWUrl.urlFaq(), binding.faq.text?.toString())
        }
        binding.customerInquiry.setOnClickListener {
            UserEventLog.event(section, page, "contactus")
            // Korea gets the web inquiry page, called with the extra arguments null and true.
            // Other regions get a help e-mail built from the clicked view's context.
            if (KWRegion.isKorea()) {
                WebBrowserActivity.startActivity(activity, KWUrl.getUrlInquiry(), null, true)
            } else {
                CustomerHelpUtils.sendHelpEmail(it.context)
            }
        }
        binding.rightsReport.setOnClickListener {
            UserEventLog.event(section, page, "rights_report")
            WebBrowserActivity.startActivity(activity, KWUrl.getUrlRightsReport(), binding.rightsReport.text?.toString())
        }
        binding.serviceInfo.setOnClickListener {
            UserEventLog.event(section, page, "service_info")
            WebBrowserActivity.startActivity(activity, KWUrl.getUrlBusinessInfo(), binding.serviceInfo.text?.toString())
        }
    }

    /**
     * Clears the binding before super, so no reference to the destroyed views outlives them.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
