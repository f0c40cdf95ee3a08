/*
 * Maps a navigation choice to a reload with readAgain forced true: option 1 reloads the current
 * episode and option 2 moves to the next episode named by passData's episode pass.
 */
package com.obnevik.kakaowebtoon.framework.pass

/** 화 전환 콜백 */
class EpisodeNavCallback(
    private val callBack: ViewerPassManager.PassCallBack,
    private val passData: ViewerPassManager.PassData
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            // Only three fields are set, so ticketType and isGidamoo take the defaults that
            // PassData declares.
            1 -> {
                callBack.loadDataForPass(
                    ViewerPassManager.PassData(
                        contentId = passData.contentId,
                        episodeId = passData.episodeId,
                        readAgain = true
                    )
                )
            }
            2 -> {
                // With no episode pass or no next episode id, the request falls back to episode 0.
                val episodePass = passData.episodePass
                callBack.loadDataForPass(
                    ViewerPassManager.PassData(contentId = passData.contentId,
                        episodeId = episodePass?.nextEpisodeId ?: 0L,
                        readAgain = true)
                )
            }
        }
    }
}
