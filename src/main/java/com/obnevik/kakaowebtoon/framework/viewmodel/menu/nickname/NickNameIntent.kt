/*
 * Requests the nickname view model handles: load the user's data, or change the nickname.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class NickNameIntent: ViewIntent {
    object LoadUserData: NickNameIntent()

    data class ModifyNickName(val nickName: String): NickNameIntent()
}
