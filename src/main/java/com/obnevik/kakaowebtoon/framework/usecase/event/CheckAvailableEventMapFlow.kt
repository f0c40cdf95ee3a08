/*
 * Wraps an upstream flow so that collecting it yields check-available view states instead of raw
 * availability values. Each collect call builds a fresh CheckAvailableEventMapCollector that holds
 * the mission context. Nothing runs until the flow is collected, and no state is shared between
 * collections.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that maps availability responses to `EventViewState` instances.
 */
internal class CheckAvailableEventMapFlow(
    private val upstream: Flow<Any?>,
    private val questCampaignId: Long,
    private val missionData: EventMissionData?,
    private val id: Long,
    private val missionName: String?,
    private val rewardName: String?,
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // Upstream exceptions, including cast failures in the collector, propagate to whoever
        // called collect.
        upstream.collect(
            CheckAvailableEventMapCollector(
                downstream = collector,
                questCampaignId = questCampaignId,
                missionData = missionData,
                id = id,
                missionName = missionName,
                rewardName = rewardName
            )
        )
    }
}
