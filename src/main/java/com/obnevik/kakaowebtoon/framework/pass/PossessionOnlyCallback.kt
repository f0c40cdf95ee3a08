/*
 * On acceptance, requests the current episode again as a reread with the ticket type fixed to
 * POSSESSION, keeping content, episode and isGidamoo from passData.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.serverapi.request.TicketType

/**
 * 소장전용 콜백
 */
class PossessionOnlyCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        // Any ticket type or episode pass in passData is ignored here.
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
