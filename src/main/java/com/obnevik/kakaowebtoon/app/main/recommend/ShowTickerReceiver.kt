/*
 * Reacts to a show-ticker event by showing the fragment's ticker button and then reporting an idle
 * scroll state to the recommend list, on the given dispatcher when one is set.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShowTickerReceiver(private val dispatcher: CoroutineDispatcher?, private val fragment: MainRecommendFragment) {
    suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            val event = event as KWEvent.ShowTicker
            fragment.showTickerButton()
            // If the binding or its list is null, the safe calls skip only this notification; the
            // button call above still runs.
            fragment.binding?.recommendRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        } else {
            // withContext suspends the caller until both steps finish on the dispatcher.
            withContext(dispatcher) {
                val event = event as KWEvent.ShowTicker
                fragment.showTickerButton()
                fragment.binding?.recommendRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }
}
