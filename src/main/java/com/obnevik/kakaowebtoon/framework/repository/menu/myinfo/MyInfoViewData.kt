/*
 * Holds a user's nickname, id and email as view data keyed by the user id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class MyInfoViewData(
    val nickName: String,
    val userId: String,
    val email: String
) : ViewData {
    override val dataSourceKey: String
        get() = userId
}
