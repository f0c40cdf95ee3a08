/*
 * After a one-second wait, shows the company info at the bottom of the favorite list unless the
 * company item binding or the footer adapter is already displaying it.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.view.View
import com.jalvania.kakaowebtoon.databinding.CompanyItemViewHolderBinding
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import kotlinx.coroutines.delay

private class ShowCompanyInfoAction(
    private val companyInfo: CompanyItemViewHolderBinding,
    private val fragment: MyFavoriteFragment
) {
    suspend operator fun invoke() {
        // delay suspends for 1000 ms without blocking; if the calling coroutine is cancelled
        // during the wait, the check never runs.
        delay(1_000)
        // Falls back to the list bottom when neither view shows the company info yet
        if (companyInfo.root.visibility != View.VISIBLE
            && (fragment.mFooterAdapter?.isShowCompanyInfo() != true)
        ) {
            // A null mFooterAdapter counts as not showing, because null != true is true.
            fragment.isDirectSetCompanyInfo = true
            fragment.showCompanyInfo(TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM)
        }
    }
}
