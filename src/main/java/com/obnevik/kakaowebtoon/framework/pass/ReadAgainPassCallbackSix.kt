/*
 * On acceptance, reloads the episode with readAgain copied from passData, not forced, and the
 * ticket type from passData's episode pass.
 */
package com.obnevik.kakaowebtoon.framework.pass

class ReadAgainPassCallbackSix(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        if (select) {
            // The !! throws a NullPointerException when episodePass is null, so passData must
            // carry one.
            callBack.loadDataForPass(
                ViewerPassManager.PassData(
                    contentId = passData.contentId,
                    episodeId = passData.episodeId,
                    readAgain = passData.readAgain,
                    ticketType = passData.episodePass!!.ticketType,
                    isGidamoo = passData.isGidamoo
                )
            )
        }
    }
}
