/*
 * Declares the only intent the account-deletion view model handles: deleting the user.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.account

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class AccountDeleteIntent : ViewIntent {
    object UserDelete: AccountDeleteIntent()
}
