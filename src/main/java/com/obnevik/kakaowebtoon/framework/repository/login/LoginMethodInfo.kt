/*
 * Holds one login method's account fields, all nullable; LoginLocalDataSource stores lists of them
 * as JSON.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

data class LoginMethodInfo(
        val created: String?,
        val accountId: String?,
        val appUserId: String?,
        val email: String?,
        val imageUrl: String?,
        val loginMethod: String?,
        val name: String?
)
