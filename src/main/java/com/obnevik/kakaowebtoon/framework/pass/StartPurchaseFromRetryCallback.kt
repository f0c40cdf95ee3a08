/*
 * When accepted, hands the unchanged passData to the callback's ticket purchase screen, and
 * declining does nothing.
 */
package com.obnevik.kakaowebtoon.framework.pass

/** 입장권 구매 화면 이동 콜백 */
class StartPurchaseFromRetryCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        if (select) {
            callBack.startTicketPurchaseActivity(passData)
        }
    }
}
