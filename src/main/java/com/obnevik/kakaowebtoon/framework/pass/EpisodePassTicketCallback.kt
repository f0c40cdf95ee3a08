/*
 * On confirmation, reloads the same episode as a reread using the ticket type of passData's own
 * episode pass, and declining does nothing.
 */
package com.obnevik.kakaowebtoon.framework.pass

class EpisodePassTicketCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        if (select) {
            // A missing episodePass leaves ticketType null and does not throw.
            callBack.loadDataForPass(
                ViewerPassManager.PassData(
                    contentId = passData.contentId,
                    episodeId = passData.episodeId,
                    readAgain = true,
                    ticketType = passData.episodePass?.ticketType,
                    isGidamoo = passData.isGidamoo
                )
            )
        }
    }
}
