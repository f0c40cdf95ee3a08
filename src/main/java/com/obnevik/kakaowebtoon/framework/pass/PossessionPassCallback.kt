/*
 * Accepting reissues the load for the same content and episode with readAgain true and ticket type
 * POSSESSION, whatever ticket type or episode pass passData carries.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.serverapi.request.TicketType

/** 무조건 소장 다이얼로그 콜백  */
class PossessionPassCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        // Nothing happens when select is false.
        if (select) {
            callBack.loadDataForPass(
                ViewerPassManager.PassData(
                    contentId = passData.contentId,
                    episodeId = passData.episodeId,
                    readAgain = true,
                    ticketType = TicketType.POSSESSION,
                    isGidamoo = passData.isGidamoo
                )
            )
        }
    }
}
