/*
 * Handles a news refresh event by asking the view model to load all data, passing the adapter's
 * current item count as limit.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsIntent

class RefreshMenuGidamooNewsAction(
    private val event: Any,
    private val fragment: GidamooNewsFragment
) {
    /**
     * Throws ClassCastException unless event is a KWEvent.RefreshMenuGidamooNews.
     */
    fun run() {
        (event as KWEvent.RefreshMenuGidamooNews)
        // limit is null when there is no adapter.
        fragment.vm.sendIntent(
            intent = GidamooNewsIntent.LoadTotalData(
                limit = fragment.gidamooNewsAdapter?.itemCount
            )
        )
    }
}
