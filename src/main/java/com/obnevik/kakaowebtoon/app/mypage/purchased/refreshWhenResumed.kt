/*
 * Suspends until the fragment's lifecycle is resumed, then flags the company info as directly set
 * and refreshes.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import androidx.lifecycle.withResumed

internal suspend fun MyPurchasedFragment.refreshWhenResumed() = lifecycle.withResumed {
    isDirectSetCompanyInfo = true

    refresh()
}
