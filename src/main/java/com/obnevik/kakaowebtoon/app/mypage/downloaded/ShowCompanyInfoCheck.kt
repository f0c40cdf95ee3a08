/*
 * Waits one second and then shows the fragment's company info at the list bottom. It does this
 * only if neither the standalone company view nor the footer adapter is already showing it.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.view.View
import com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.delay

internal class ShowCompanyInfoCheck(
    private val companyInfo: CompanyItemViewHolderBinding,
    private val fragment: MyDownloadedFragment
) {
    suspend fun execute() {
        delay(1000)
        if (companyInfo.root.visibility != View.VISIBLE) {
            // A null footer adapter counts as not showing, because null is not equal to true.
            if (fragment.mFooterAdapter?.isShowCompanyInfo() != true) {
                fragment.isDirectSetCompanyInfo = true
                fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
            }
        }
    }
}
