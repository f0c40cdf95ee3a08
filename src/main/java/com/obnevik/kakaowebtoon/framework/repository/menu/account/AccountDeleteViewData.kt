/*
 * Wraps the result of an account deletion as view data.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.account

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class AccountDeleteViewData(
    val deleted: Boolean
) : ViewData {

    override val dataSourceKey: String get() {
        // The key is "true" or "false", so only two distinct keys can exist.
        return "" + deleted
    }
}
