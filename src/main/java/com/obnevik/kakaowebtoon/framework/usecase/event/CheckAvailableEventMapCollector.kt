/*
 * Maps each upstream Boolean to one check-available view state and forwards it downstream. Each
 * state also carries the campaign, mission and reward data that were fixed when the collector was
 * built.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream availability results into `EventViewState` instances.
 */
internal class CheckAvailableEventMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val questCampaignId: Long,
    private val missionData: EventMissionData?,
    private val id: Long,
    private val missionName: String?,
    private val rewardName: String?,
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        // Each upstream value must be a Boolean; null or any other type throws ClassCastException,
        // which ends collection.
        val isAvailable = value as Boolean
        downstream.emit(
            EventViewState(
                uiState = EventViewState.UiState.UI_DATA_CHECK_AVAILABLE,
                questCampaignId = questCampaignId,
                missionData = missionData,
                available = isAvailable,
                id = id,
                missionName = missionName,
                rewardName = rewardName
            )
        )
    }
}
