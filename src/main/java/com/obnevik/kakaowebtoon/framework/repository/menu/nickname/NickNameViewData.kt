/*
 * Holds one nickname as view data and uses the nickname itself as its key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * 닉네임.
 */
data class NickNameViewData(
    val nickName: String
) : ViewData {
    override val dataSourceKey: String get() {
        return nickName
    }
}
