/*
 * When accepted, hands the unchanged passData to the callback's ticket purchase screen, and
 * declining does nothing.
 */
package com.obnevik.kakaowebtoon.framework.pass

/** 감상권 뷰어입장권 구매 콜백 */
class StartPurchaseCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        if (select) {
            callBack.startTicketPurchaseActivity(passData)
        }
    }
}
