/*
 * Wraps the repository's calls that read and change user terms into flows of
 * SettingsUserTermsViewState. When collected, each flow first emits a loading state. It then maps
 * each repository result to a success state, or turns an exception into a failure state holding an
 * error code and a message, with "error" used when the message is null. Both methods pass the
 * repository's own key and the LoginManager token.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsUserTermsViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SettingsUserTermsUseCase(private val repo: SettingsUserTermsRepository) : BaseUseCase() {
    /**
     * The repository call is made as soon as this method runs, but its results reach the caller
     * only when the returned flow is collected.
     */
    fun changeUserTerms(
        termsTableId: Int,
        mkAt: String?,
        agree: Boolean
    ): Flow<SettingsUserTermsViewState> {
        return toFlow(
            repo.changeUserTerm(
                repo.getRepoKey(),
                LoginManager.getInstance().token,
                termsTableId,
                mkAt,
                agree
            )
        ).map { s ->
            SettingsUserTermsViewState(
                SettingsUserTermsViewState.UiState.UI_CHANGE_TERMS_SUCCESS,
                data = s
            )
        }.catch { e ->
            emit(
                SettingsUserTermsViewState(
                    SettingsUserTermsViewState.UiState.UI_CHANGE_TERMS_FAIL,
                    errorInfo = SettingsUserTermsViewState.ErrorInfo(
                        e.getErrorCode(),
                        e.message ?: "error"
                    )
                )
            )
        }.onStart {
            // onStart comes after catch, so this loading state is emitted before any upstream
            // value and sits outside the failure handler.
            emit(SettingsUserTermsViewState(SettingsUserTermsViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun loadUserTerms(resetCache: Boolean): Flow<SettingsUserTermsViewState> {
        val repoKey = repo.getRepoKey()
        // The cache for this key is cleared right away, before the flow is collected, so it
        // happens even if the flow is never collected.
        if (resetCache) {
            repo.clearCacheData(repoKey)
        }
        // A failure here yields UI_DATA_LOAD_FAILURE rather than the UI_CHANGE_TERMS_FAIL state
        // used for changes.
        return toFlow(repo.getUserTerms(repoKey, LoginManager.getInstance().token))
            .map { s ->
                val model = SettingsUserTermsViewState(
                    SettingsUserTermsViewState.UiState.UI_DATA_CHANGED,
                    data = s
                )
                model
            }
            .catch { e ->
                emit(
                    SettingsUserTermsViewState(
                        SettingsUserTermsViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = SettingsUserTermsViewState.ErrorInfo(
                            e.getErrorCode(),
                            e.message ?: "error"
                        )
                    )
                )
            }
            .onStart {emit(SettingsUserTermsViewState(SettingsUserTermsViewState.UiState.UI_DATA_LOADING))}
    }
}
