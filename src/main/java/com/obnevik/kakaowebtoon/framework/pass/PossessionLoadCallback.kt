/*
 * Boolean callback that, when the pass is available, asks the PassCallBack to load data with
 * content, episode and isGidamoo copied from passData.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.serverapi.request.TicketType

/**
 * 보유 이용권 전용 일반 loadData callBack.
 */
private class PossessionLoadCallback(private val callBack: ViewerPassManager.PassCallBack, private val passData: ViewerPassManager.PassData) : (Boolean) -> Unit {
    override fun invoke(isAvailablePass: Boolean) {
        if (isAvailablePass) {
            // The ticket type is always POSSESSION here, and readAgain is left at its default.
            callBack.loadDataForPass(passData = ViewerPassManager.PassData(contentId = passData.contentId, episodeId = passData.episodeId, isGidamoo = passData.isGidamoo, ticketType = TicketType.POSSESSION))
        }
    }
}
