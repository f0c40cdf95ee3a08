/*
 * Posts a MyPageTempDetailRefresh event on the EventBus only when the changed count is positive; a
 * zero or negative count does nothing.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent

object EpisodePassV3RefreshTrigger : (Int) -> Unit {
    override fun invoke(changedCount: Int) {
        if (changedCount > 0) {
            EventBus.post(KWEvent.MyPageTempDetailRefresh())
        }
    }
}
