/*
 * Shows a login prompt in the news area. The page name given to newInstance is stored in the
 * arguments bundle and read back in onCreate. When the button is tapped, that name tags both the
 * event log and the login popup.
 */
package com.obnevik.kakaowebtoon.app.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.NewsNeedLoginFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog

class NewsNeedLoginFragment : BaseViewFragment<NewsNeedLoginFragmentBinding>() {

    companion object {
        const val TAG = "NewsNeedLoginFragment"
        const val KEY_PAGE_NAME = "KEY_PAGE_NAME"

        fun newInstance(page: String) = NewsNeedLoginFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PAGE_NAME, page)
            }
        }
    }

    /**
     * Stays empty when there are no arguments. The getString default also keeps it empty when the
     * key is missing.
     */
    private var pageName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            pageName = it.getString(KEY_PAGE_NAME, "")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NewsNeedLoginFragmentBinding {
        return NewsNeedLoginFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // If the binding is null, the login button is never wired.
        val b = binding ?: return

        b.loginButton.setOnClickListener {
            UserEventLog.event("notification", pageName, "login")
            // The popup is shown through childFragmentManager, so this fragment owns it.
            LoginPopupDialogFragment.show(childFragmentManager, LoginAction.LoginButton, "notification", pageName)
        }
    }

}
