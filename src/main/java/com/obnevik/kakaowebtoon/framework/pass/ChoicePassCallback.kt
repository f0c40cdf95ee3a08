/*
 * Turns a two-option pass choice into a reload request: the option number decides which ticket
 * type the rebuilt PassData carries, while contentId, episodeId, readAgain and isGidamoo are
 * copied unchanged from passData.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.serverapi.request.TicketType

/**
 * 입장권 뷰어입장권 선택 콜백
 */
class ChoicePassCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData,
    private val pass: ViewerWebtoonViewData.EpisodePass
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Only options 1 and 2 are handled, and any other number sends no request.
        when (type) {
            // Option 1 uses the ticket type of the episode pass passed to the constructor.
            1 -> {
                callBack.loadDataForPass(
                    ViewerPassManager.PassData(contentId = passData.contentId,
                        episodeId = passData.episodeId,
                        readAgain = passData.readAgain,
                        ticketType = pass.ticketType,
                        isGidamoo = passData.isGidamoo)
                )
            }
            // Option 2 always asks for TicketType.POSSESSION.
            2 -> {
                callBack.loadDataForPass(
                    ViewerPassManager.PassData(contentId = passData.contentId,
                        episodeId = passData.episodeId,
                        readAgain = passData.readAgain,
                        ticketType = TicketType.POSSESSION,
                        isGidamoo = passData.isGidamoo)
                )
            }
        }
    }
}
