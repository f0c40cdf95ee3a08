/*
 * Pairs the caller's remote source with a new local file cache for account-deletion results, under
 * the prefix menu/account/delete.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.account

import com.obnevik.kakaowebtoon.framework.repository.ListRepository

class AccountDeleteRepository(remoteDataSource: AccountDeleteRemoteDataSource) : ListRepository<AccountDeleteViewData, Unit>(
    localDataSource = AccountDeleteLocalDataSource(),
    remoteDataSource = remoteDataSource
) {
    override fun repoKeyPrefix(): String {
        return "menu/account/delete"
    }
}
