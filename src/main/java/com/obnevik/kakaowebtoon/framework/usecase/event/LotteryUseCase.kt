/*
 * Builds the lottery event screen's state streams from the login state, an adult-verification
 * check and the lottery repository. Each public method returns a Flowable of LotteryViewState that
 * starts with a loading state. Repository-backed methods turn errors into failure states instead
 * of ending with an error. loadLotteryData runs a login check before the repository load and stops
 * early if the user is not logged in. It then picks a slot-machine, gift-box, reward or received
 * state from the loaded items.
 */
package com.obnevik.kakaowebtoon.framework.usecase.event

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager.IdentityResultType
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRepository
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryResultViewData
import com.obnevik.kakaowebtoon.framework.repository.event.LotteryType
import com.obnevik.kakaowebtoon.framework.repository.event.ThemeType
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.event.LotteryViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

class LotteryUseCase(private val repo: LotteryRepository) : BaseUseCase() {

    /**
     * Only adult content goes through the login manager's verification. Other content moves
     * straight to UI_DATA_HOME_START.
     */
    fun checkGoHome(contentId: Long, adult: Boolean, backgroundColor: Int): Flowable<LotteryViewState> {
        return if (adult) {
            // The verification result maps to exactly one state, and UI_VERIFICATION_LOADING is
            // emitted ahead of it.
            LoginManager.getInstance().verifyAdultContentGlobalPassToSingle()
                .map {
                    when (it) {
                        IdentityResultType.ADULT -> {
                            LotteryViewState(
                                uiState = LotteryViewState.UiState.UI_DATA_HOME_START,
                                contentId = contentId,
                                backgroundColor = backgroundColor
                            )
                        }
                        // The no-adult state carries only the background colour, not the content
                        // id.
                        IdentityResultType.NO_ADULT -> {
                            LotteryViewState(
                                uiState = LotteryViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                                backgroundColor = backgroundColor
                            )
                        }
                        // The need-verification state passes along the content id and adult flag
                        // so the screen can resume after verification.
                        IdentityResultType.NEED_VERIFICATION -> {
                            LotteryViewState(
                                uiState = LotteryViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                                isAdult = adult,
                                contentId = contentId,
                                backgroundColor = backgroundColor
                            )
                        }
                        IdentityResultType.NEED_LOGIN -> {
                            LotteryViewState(uiState = LotteryViewState.UiState.UI_NEED_LOGIN)
                        }
                    }
                }.toFlowable().startWith(LotteryViewState(uiState = LotteryViewState.UiState.UI_VERIFICATION_LOADING))
        } else {
            // Here the background colour rides on the loading state, and the following home-start
            // state carries only the content id.
            Flowable.just(
                LotteryViewState(
                    uiState = LotteryViewState.UiState.UI_DATA_HOME_START,
                    contentId = contentId
                )
            ).startWith(
                LotteryViewState(
                    uiState = LotteryViewState.UiState.UI_VERIFICATION_LOADING,
                    backgroundColor = backgroundColor
                )
            )
        }
    }

    /**
     * The repository result becomes UI_RECEIVED_REWARD with the data as resultData. Errors become
     * UI_REWARD_LOAD_FAILURE, and UI_DATA_LOADING is emitted first.
     */
    fun getRewardData(cmpId: String?, fId: String?, rateId: String?): Flowable<LotteryViewState> {
        return repo.getRewardData(cmpId, fId, rateId)
            .map {
                LotteryViewState(
                    uiState = LotteryViewState.UiState.UI_RECEIVED_REWARD,
                    resultData = it
                )
            }
            .onErrorReturn { e ->
                LotteryViewState(
                    LotteryViewState.UiState.UI_REWARD_LOAD_FAILURE,
                    errorInfo = LotteryViewState.ErrorInfo(
                        e.getErrorCode(), e.getErrorType(), e.message ?: "error"
                    )
                )
            }
            .toFlowable()
            .startWith(LotteryViewState(LotteryViewState.UiState.UI_DATA_LOADING))
    }

    fun loadLotteryData(
        refresh: Boolean,
        adminId: String?,
        campaignId: String?,
        rewardId: String?
    ): Flowable<LotteryViewState> {
        val repoKey = repo.getRepoKey()

        // Emits UI_NEED_LOGIN only when the user is logged out, then completes either way. When
        // logged in it completes empty, so concatWith moves straight on to the repository load.
        val loginCheck = Observable.create<LotteryViewState> { emitter ->
            if (!LoginManager.getInstance().isLogin()) {
                emitter.onNext(LotteryViewState(uiState = LotteryViewState.UiState.UI_NEED_LOGIN))
            }
            emitter.onComplete()
        }

        // concatWith subscribes to the repository only after loginCheck completes. Together with
        // the takeUntil below, this means a logged-out user gets UI_NEED_LOGIN and the stream ends
        // without the repository ever being loaded.
        return loginCheck.concatWith(repo.loadLotteryData(repoKey, refresh, adminId, campaignId, rewardId)
            .toObservable().map {
                // Each emitted item is a mixed list. Only the first info entry and first result
                // entry are used, and all content entries are kept.
                val lotteryInfo = it.filterIsInstance<LotteryInfoViewData>().firstOrNull()
                val completeData = it.filterIsInstance<LotteryResultViewData>().firstOrNull()
                // The play screen is shown unless there is both info marked received and a result.
                // For example, received=false with a result present still shows the slot machine
                // or gift box.
                if (completeData == null || lotteryInfo == null || !lotteryInfo.received) {
                    val content = it.filterIsInstance<LotteryContentViewData>()
                    // A null or unhandled theme throws. The onErrorReturn further down turns this
                    // into UI_DATA_LOAD_FAILURE, and no UI_DATA_CHANGED_END follows.
                    when (lotteryInfo?.theme) {
                        ThemeType.SLOT_MACHINE -> {
                            LotteryViewState(
                                uiState = LotteryViewState.UiState.UI_DATA_CHANGED_SLOT_MACHINE,
                                infoData = lotteryInfo,
                                contentDataList = content
                            )
                        }
                        ThemeType.GIFT_BOX -> {
                            LotteryViewState(
                                uiState = LotteryViewState.UiState.UI_DATA_CHANGED_GIFT_BOX,
                                infoData = lotteryInfo,
                                contentDataList = content
                            )
                        }
                        else -> throw WebtoonException("theme type error")
                    }
                } else {
                    // Outside Korea, a PRESENT result goes to UI_DATA_CHANGED_REWARD with only the
                    // result data. Any other item type, or any result in Korea, gives
                    // UI_DATA_CHANGED_RECEIVED with both info and result.
                    if (completeData.itemType == LotteryType.PRESENT && !KWRegion.isKorea()) {
                        LotteryViewState(
                            uiState = LotteryViewState.UiState.UI_DATA_CHANGED_REWARD,
                            resultData = completeData
                        )
                    } else {
                        LotteryViewState(
                            uiState = LotteryViewState.UiState.UI_DATA_CHANGED_RECEIVED,
                            infoData = lotteryInfo,
                            resultData = completeData
                        )
                    }
                }
            }).concatWith(
                Observable.just(LotteryViewState(uiState = LotteryViewState.UiState.UI_DATA_CHANGED_END))
            ).takeUntil { event -> event.uiState == LotteryViewState.UiState.UI_NEED_LOGIN }
            .toFlowable(BackpressureStrategy.BUFFER)
            .onErrorReturn { e ->
                LotteryViewState(
                    LotteryViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = LotteryViewState.ErrorInfo(
                        e.getErrorCode(), e.getErrorType(), e.message ?: "error"
                    )
                )
            }
            .startWith(LotteryViewState(LotteryViewState.UiState.UI_DATA_LOADING))
    }

}
