/*
 * Waits one second, then shows the company info at the bottom of the list if neither its own view
 * nor the footer adapter is displaying it by then.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.view.View
import com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.delay

internal suspend fun MyPurchasedFragment.checkCompanyInfoVisibility(companyInfo: CompanyItemViewHolderBinding) {
    // 1초 후에도 사업자정보가 보이지 않으면 리스트 하단에 표시
    delay(1000)
    // A null footer adapter gives null, which is not true, so it counts as not showing.
    if (
        companyInfo.root.visibility != View.VISIBLE &&
        mFooterAdapter?.isShowCompanyInfo() != true
    ) {
        isDirectSetCompanyInfo = true
        showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
    }
}
