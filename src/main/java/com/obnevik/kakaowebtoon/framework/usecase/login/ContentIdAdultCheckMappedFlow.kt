/*
 * Presents a flow of Long values as a flow of view states, collecting the source through a new
 * ContentIdAdultCheckMappedCollector on each collect call.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentIdAdultCheckMappedFlow(
    private val source: Flow<Long>
) : Flow<VerificationViewState> {
    override suspend fun collect(collector: FlowCollector<VerificationViewState>) {
        source.collect(
            ContentIdAdultCheckMappedCollector(collector)
        )
    }
}
