/*
 * Boolean callback that, when the pass is available, asks the PassCallBack to load data as a
 * re-read using a held pass.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.serverapi.request.TicketType

/**
 * 보유 이용권 전용 다시읽기 loadData callBack.
 */
private class PossessionReadAgainLoadCallback(private val callBack: ViewerPassManager.PassCallBack, private val passData: ViewerPassManager.PassData) : (Boolean) -> Unit {
    override fun invoke(isAvailablePass: Boolean) {
        if (isAvailablePass) {
            // Content, episode, readAgain and isGidamoo are copied from passData, and ticketType
            // is fixed to POSSESSION.
            callBack.loadDataForPass(passData = ViewerPassManager.PassData(contentId = passData.contentId, episodeId = passData.episodeId, readAgain = passData.readAgain, isGidamoo = passData.isGidamoo, ticketType = TicketType.POSSESSION))
        }
    }
}
