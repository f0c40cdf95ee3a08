/*
 * Converts a login identity result into the view state for starting home navigation. It is a
 * function object fixed to one campaign, content, background colour and adult flag. Each identity
 * case gives a different state, and only some cases carry the stored values.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewState

/**
 * Maps identity result to the view state to be emitted.
 */
internal class GoHomeIdentityMapper(
    private val questCampaignId: Long,
    private val contentId: Long,
    private val backgroundColor: Int,
    private val adult: Boolean,
) : (LoginManager.IdentityResultType) -> EventViewState {

    override fun invoke(
        identity: LoginManager.IdentityResultType
    ): EventViewState = when (identity) {
        // Only this case includes the campaign id, and the adult flag is not passed.
        LoginManager.IdentityResultType.ADULT -> EventViewState(
            uiState = EventViewState.UiState.UI_DATA_HOME_START,
            questCampaignId = questCampaignId,
            viewerContentId = contentId,
            viewerBgColor = backgroundColor
        )

        LoginManager.IdentityResultType.NO_ADULT ->
            EventViewState(uiState = EventViewState.UiState.UI_DATA_HOME_START_NO_ADULT)

        // Only this case passes the adult flag, and the campaign id is left out.
        LoginManager.IdentityResultType.NEED_VERIFICATION -> EventViewState(
            uiState = EventViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
            viewerContentId = contentId,
            viewerBgColor = backgroundColor,
            viewerIsAdult = adult
        )

        LoginManager.IdentityResultType.NEED_LOGIN ->
            EventViewState(uiState = EventViewState.UiState.UI_NEED_LOGIN)
    }
}
