/*
 * Acts as a Boolean callback: when the pass check reports true, it asks the PassCallBack to load
 * data with a new PassData. Content, episode, readAgain and isGidamoo come from the stored
 * passData.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**
 * 작품 회차 이용권 전용 다시읽기 loadData callBack.
 */
private class EpisodePassReadAgainLoadCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData,
    private val pass: ViewerWebtoonViewData.EpisodePass
) : (Boolean) -> Unit {
    override fun invoke(isAvailablePass: Boolean) {
        if (isAvailablePass) {
            // ticketType comes from the EpisodePass given at construction, not from passData.
            callBack.loadDataForPass(
                ViewerPassManager.PassData(
                    contentId = passData.contentId,
                    episodeId = passData.episodeId,
                    readAgain = passData.readAgain,
                    isGidamoo = passData.isGidamoo,
                    ticketType = pass.ticketType
                )
            )
        }
    }
}
