/*
 * Shows one webtoon's ticket history in a tabbed pager with a back button and a login button. The
 * webtoon id and title come in through newInstance's arguments, are read back in onCreate, and are
 * handed to the pager adapter in initTab. onViewCreated builds the tabs, wires the login button to
 * a login popup, and listens on the EventBus for login results. A successful login runs initTab
 * again, so the pager is rebuilt with a new adapter. Tab clicks are reported through UserEventLog.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeTicketHistoryFragment : BaseViewFragment<HomeTicketHistoryFragmentBinding>() {

    companion object {
        const val TAG = "HomeTicketHistoryFragment"

        /**
         * Packs both values under the same keys that onCreate reads. Creating the fragment without
         * this leaves no arguments, and the placeholder id and title are kept.
         */
        fun newInstance(webtoonId: String, webtoonTitle: String): HomeTicketHistoryFragment {
            val fragment = HomeTicketHistoryFragment()
            val bundle = Bundle().apply {
                putString("key.webtoon.id", webtoonId)
                putString("key.webtoon.title", webtoonTitle)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    override val section = "content_home"

    /**
     * Placeholders hold only when the fragment has no arguments at all.
     */
    private var contentId = "invalid id"
    private var contentTitle = "invalid title"

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeTicketHistoryFragmentBinding {
        return HomeTicketHistoryFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments exist but either key is missing or null, a WebtoonException is thrown and
        // creation fails. If arguments are absent, nothing is read.
        arguments?.let {
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            contentTitle = it.getString("key.webtoon.title") ?: throw WebtoonException("invalid Title")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()

        binding?.loginBtnTextView?.setOnClickListener {
            LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton)
        }

        // Only LoginResultEvent instances pass the filter, and only LOGIN_SUCCESS rebuilds the
        // tabs. Collection runs in the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        EventBus
            .events
            .filterIsInstance<KWEvent.LoginResultEvent>()
            .onEach {
                if (it.loginResult == LoginResultEventType.LOGIN_SUCCESS) {
                    initTab()
                }
            }
            .launchIn(lifecycleScope)

        // Installs the back handler after the tabs and listeners are set up.
        setBinding()
    }


    // tab 설정
    fun initTab() {
        // Each call hides the login group and attaches a new adapter. This is why it can run again
        // after login: the pager then reloads its pages for the current id and title. When the
        // binding is null, nothing happens.
        binding?.apply {
            loginGroup.visibility = View.GONE
            ticketHistoryViewPager.adapter =
                HomeTicketHistoryPagerAdapter(parentFragmentManager, contentId, contentTitle)
            ticketHistoryTabLayout.setupWithViewPager(ticketHistoryViewPager)
            ticketHistoryTabLayout.onTabClickListener = (object :
                IndicatorTabView.OnTabClickListener {
                // Logs one click event, choosing the page and action strings by whether position
                // is 0. Any other position takes the second string of each pair.
                override fun onTabClick(position: Int) {
                    UserEventLog.run {
                        event(
                            section = section,
                            page = if (position == 0) "content_ticketuse_history" else "content_ticketpurchase_history",
                            actionName = if (position == 0) "purchased_history_tab" else "used_history_tab",
                            meta = UserEventMeta(
                                contentId = contentId,
                                tabTag = "sub_tab"
                            ),
                            action = "click"
                        )
                    }
                }
            })
        }
    }

    private fun setBinding() {
        binding?.apply {
            // The back handler is stored on the binding, and its click calls onBackPressed.
            onBackClickHolder = object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            }
        }
    }
}
