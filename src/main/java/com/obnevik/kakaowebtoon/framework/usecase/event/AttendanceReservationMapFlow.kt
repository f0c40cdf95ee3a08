package com.obnevik.kakaowebtoon.framework.usecase.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that maps upstream values to attendance reservation results for a quest campaign.
 */
internal class AttendanceReservationMapFlow(
    private val upstream: Flow<Any?>,
    private val questCampaignId: Long,
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        // A new collector is built on every collect call, so each collection maps its values
        // independently with this campaign id.
        upstream.collect(
            AttendanceReservationMapCollector(
                downstream = collector,
                questCampaignId = questCampaignId
            )
        )
    }
}
