package com.obnevik.kakaowebtoon.app.mypage.recent

import android.view.View
import com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.delay

internal class CompanyInfoDelayAction(private val companyInfo : CompanyItemViewHolderBinding, private val fragment : MyRecentFragment) {

    // After a second, shows the company info at the list bottom if it is still shown nowhere.
    suspend operator fun invoke()
    {
        // If the calling coroutine is cancelled during this wait, nothing below runs.
        delay(1000)
        
        // Either check finding the info already shown ends the action, so it is never shown twice.
        if (companyInfo.root.visibility == View.VISIBLE) {
            return
        }
        
        if (fragment.mFooterAdapter?.isShowCompanyInfo() == true) {
            return
        }

        fragment.isDirectSetCompanyInfo = true
        fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
    }
}
