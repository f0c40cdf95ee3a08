/*
 * Boolean callback that, on an available pass, asks the PassCallBack to load data for the same
 * content and episode, keeping isGidamoo.
 */
package com.obnevik.kakaowebtoon.framework.pass

/**
 * 작품 회차 이용권 전용 일반 loadData callBack.
 */
private class EpisodePassTicketLoadCallback(private val callBack: ViewerPassManager.PassCallBack, private val passData: ViewerPassManager.PassData) : (Boolean) -> Unit {
    override fun invoke(isAvailablePass: Boolean) {
        if (isAvailablePass) {
            // ticketType is null when passData has no episodePass, and readAgain is left at its
            // default.
            callBack.loadDataForPass(passData = ViewerPassManager.PassData(contentId = passData.contentId, episodeId = passData.episodeId, isGidamoo = passData.isGidamoo, ticketType = passData.episodePass?.ticketType))
        }
    }
}
