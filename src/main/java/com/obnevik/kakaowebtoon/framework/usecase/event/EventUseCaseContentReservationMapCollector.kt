/*
 * For each list the upstream emits, clears the cached data of the favorites and schedule
 * repositories, posts a favorites refresh event, and then forwards the list as a
 * reservation-changed view state. Both caches are cleared before the event and the view state go
 * out, so anything that reacts to them reloads instead of reading old cached data.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

class EventUseCaseContentReservationMapCollector constructor(
    private val collector: FlowCollector<EventViewState?>,
    private val questCampaignId: Long
) : FlowCollector<List<AlarmSubscribeCampaignEntity>?> {
    /**
     * Runs once per upstream emission, including a null list, which still clears both caches,
     * posts the event and is forwarded as null data.
     */
    override suspend fun emit(value: List<AlarmSubscribeCampaignEntity>?) {

        /*
        * 내서재 데이터 갱신
        * */
        KoinHelper.getObj(MyFavoriteRepository::class.java).apply {
            clearCacheData(getRepoKey())
        }

        /*
        * 작품 연재 스케줄 데이터 갱신
        * */
        KoinHelper.getObj(MainScheduleNewRepository::class.java).apply {
            clearCacheData(getRepoKey())
        }

        // Posted only after both caches are cleared, so favorites listeners that refetch in
        // response do not get the cached copy.
        EventBus.post(KWEvent.MyFavoriteRefresh())

        // questCampaignId is the same constructor value for every emission.
        collector.emit(
            EventViewState(
                EventViewState.UiState.UI_DATA_CHANGED_CONTENT_RESERVATION,
                data = value,
                questCampaignId = questCampaignId
            )
        )
    }
}
