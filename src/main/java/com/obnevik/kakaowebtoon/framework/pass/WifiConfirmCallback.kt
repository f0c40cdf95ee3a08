/*
 * Once the user confirms, turns off the Wi-Fi-only viewing preference and then retries the load
 * with the original passData unchanged.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref

/** 와이파이 확인 콜백 */
class WifiConfirmCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    /**
     * Declining keeps the preference as it was and loads nothing.
     */
    override fun invoke(select: Boolean) {
        if (select) {
            // 와이파이 전용 보기 설정을 해제합니다.
            KoinHelper.getObj(CommonPref::class.java).wifiView = false
            callBack.loadDataForPass(passData)
        }
    }
}
