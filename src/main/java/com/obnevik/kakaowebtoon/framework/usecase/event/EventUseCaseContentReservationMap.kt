/*
 * Wraps a flow of alarm-subscription campaign lists so that collecting it yields reservation view
 * states tagged with one fixed quest campaign id.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 등록 예약 맵
 */
class EventUseCaseContentReservationMap constructor(
    private val upstream: Flow<List<AlarmSubscribeCampaignEntity>?>,
    private val questCampaignId: Long
) :
    Flow<EventViewState?> {
    /**
     * Each collect call collects upstream again through a new mapping collector, so that
     * collector's cache clearing and event posting repeat for every collection.
     */
    override suspend fun collect(collector: FlowCollector<EventViewState?>) {
        upstream.collect(
            EventUseCaseContentReservationMapCollector(collector, questCampaignId)
        )
    }
}
