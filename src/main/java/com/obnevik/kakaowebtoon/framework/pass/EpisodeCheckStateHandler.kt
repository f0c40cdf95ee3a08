package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.UiState.*
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * 구매정보 확인 API 결과 처리
 *
 * @property repoKey 저장소 데이터 조회 키
 * @property episodeId episodeId
 * @property readAgain 재관람 여부
 */
internal class EpisodeCheckStateHandler(
    private val episode: ViewerWebtoonViewData.Episode,
    private val passAction: PassAction,
    private val useCase: PassUseCase,
    private val repoKey: String,
    private val episodeId: Long,
    private val forceUpdate: Boolean,
    private val readAgain: Boolean,
    private val useTicketType: ViewerTicketType?
) : (Int) -> SingleSource<PassResultData> {
    /**
     * Codes whose result is already known are answered locally. Only unlisted codes trigger
     * useCase.passCheck.
     */
    override fun invoke(checkState: Int): SingleSource<PassResultData> {
        // 구매확인 재 API를 호출하지 않고 결과가 정해진 경우는 결과 전송 아니면 useCase 호출
        // 1. 600, 400일때는 UI에서 인증이 필요하므로 API 호출을 하지 않는다.
        // 2. 500, 501일때는 로그인이 필요하므로 API 호출을 하지 않는다.
        // 3. 502일때는 성인 콘텐츠 로그인이 필요하므로 API 호출을 하지 않는다.
        // 4. 그 외의 상태값이면 API를 호출해야 하므로 passCheck 호출로 변환되어야 한다.
        val resultData = when (checkState) {
            // 200 means already passed, so pass is true and no purchase check call is made.
            200 -> PassResultData(uiState = UI_PASS_SHOW_EPISODE, episodeInfo = episode, passAction = passAction, pass = true)
            400 -> PassResultData(uiState = UI_PASS_USER_VERIFY_NEED_VERIFICATION, episodeInfo = episode, passAction = passAction)
            600 -> PassResultData(uiState = UI_PASS_USER_VERIFY_NO_ADULT, episodeInfo = episode, passAction = passAction)
            500 -> PassResultData(uiState = UI_PASS_NEED_LOGIN, episodeInfo = episode, passAction = passAction)
            501 -> PassResultData(uiState = UI_PASS_NEED_LOGIN_GIDAMOO, episodeInfo = episode, passAction = passAction)
            502 -> PassResultData(uiState = UI_PASS_NEED_LOGIN_ADULT_CONTENT, episodeInfo = episode, passAction = passAction)
            else -> null
        }
        // The when yields null for unlisted codes, so the Elvis falls through to passCheck. The
        // fixed results are wrapped in Single.just.
        return (resultData?.let { Single.just(resultData) } ?: useCase.passCheck(repoKey, episode, passAction, episodeId, forceUpdate, readAgain, useTicketType)).doOnSuccess {
            when (it.uiState) {
                // Every state that grants viewing clears the purchased-list cache, including the
                // fixed 200 result. Other states leave the cache untouched.
                UI_PASS_USED_TICKET_POSSESSION, UI_PASS_USED_TICKET_RENTAL, UI_PASS_USED_TICKET_GIFT, UI_PASS_USED_TICKET_GIDAMOO,
                UI_PASS_SHOW_EPISODE, UI_PASS_FREE_EPISODE, UI_PASS_HAVE_LICENSE -> {
                    // 구매내역 캐시를 비우고 업데이트 이벤트를 전송한다.
                    KoinHelper.getObj(MyPurchasedRepository::class.java).apply{ clearCacheData(getRepoKey()) }
                    // The cache is cleared before the event is posted, so listeners that reload
                    // get fresh data.
                    EventBus.post(KWEvent.MyPurchasedRefresh())
                }
                else -> {}
            }
        }
    }
}
