/*
 * Intents for the my-info screen, where LoadData is the only case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MyInfoIntent : ViewIntent {
    object LoadData : MyInfoIntent()
}
