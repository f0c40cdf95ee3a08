/*
 * When the user accepts, reloads the current episode as a reread with the ticket type of the pass
 * given to the constructor, keeping passData's content, episode and isGidamoo.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

/**
 * 입장권으로 입장가능  다이얼로그
 */
class PassTicketTypeCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData,
    private val pass: ViewerWebtoonViewData.EpisodePass
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        // Declining sends nothing, and readAgain is forced true whatever passData held.
        if (select) {
            callBack.loadDataForPass(
                ViewerPassManager.PassData(
                    contentId = passData.contentId,
                    episodeId = passData.episodeId,
                    readAgain = true,
                    ticketType = pass.ticketType,
                    isGidamoo = passData.isGidamoo
                )
            )
        }
    }
}
