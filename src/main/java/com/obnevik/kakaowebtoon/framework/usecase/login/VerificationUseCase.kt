/*
 * Turns age and guardian-consent steps into flows of VerificationViewState for a caller to
 * collect. Each method takes a repository or LoginManager call, converts it with toFlow, maps the
 * result to a UI state, and turns any error into a failure state with catch. Every method except
 * select also emits a loading state first through onStart. The guardian-term methods share the key
 * from getRepoKey. The birthday, verify and adult-time methods read results from the LoginManager
 * singleton after the call that refreshes it has finished.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import android.os.Build
import android.os.Bundle

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState


import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

/**
 * Holds no state of its own beyond the two repositories, so each method call builds a new,
 * independent flow.
 */
class VerificationUseCase(
    private val loginRepo: LoginRepository,
    private val guardianTermRepo: GuardianTermRepository,
) {
    /* 보호자 동의 체크 처리 */
    fun select(sessionId: String, data: GuardianTermViewData.Term): Flow<VerificationViewState> {
        // The repository key is fetched on every call rather than stored, so each call works on
        // whatever key the repository currently reports.
        val key = guardianTermRepo.getRepoKey()
        // No catch or onStart is attached here, so there is no loading state and any error reaches
        // the collector unchanged.
        return SelectMappedFlow(guardianTermRepo.select(key, sessionId, data).toFlow())
    }

    /* 보호자 동의 처리 API 요청 */
    fun callAcceptGuardianTerm(verificationSessionId: String): Flow<VerificationViewState> {
        val key = guardianTermRepo.getRepoKey()
        // Passes false where loadGuardianTermData passes its forceRenewal flag, and clears nothing
        // first, so the accepted ids come from the list the repository currently holds for this
        // key and session.
        return guardianTermRepo.getGuardianTermList(key, false, verificationSessionId).toFlow()
            .flatMapConcat { list ->
                val idList = mutableListOf<Int>()
                // Stays empty when no selected term carries a version. Otherwise the last selected
                // term with a non-null version wins. For example, selected terms (id 3, "2") and
                // (id 5, null) give version "2".
                var version = ""
                // Only Term entries count. Other GuardianTermViewData kinds in the list are
                // skipped.
                list.filterIsInstance<GuardianTermViewData.Term>().forEach {
                    if (it.isSelected) {
                        it.version?.let { v -> version = v }
                        idList.add(it.id)
                    }
                }

                val params = hashMapOf<String, String>().apply {
                    this["verification_session_id"] = verificationSessionId
                    // joinToString uses its default ", " separator, so ids 3 and 5 are sent as "3,
                    // 5". An empty selection sends "".
                    this["accepted"] = idList.joinToString()
                    this["version"] = version
                }

                // Runs only after the list has been read. Only the exact string "SUCCESS" maps to
                // accepted, and any other value maps to the failure state.
                return@flatMapConcat guardianTermRepo.callAcceptGuardianTerm(params).toFlow()
                    .map {
                        VerificationViewState(
                            uiState = when(it) {
                                "SUCCESS" -> VerificationViewState.UiState.UI_DATA_GUARDIAN_ACCEPTED
                                else -> VerificationViewState.UiState.UI_DATA_GUARDIAN_ACCEPT_FAILURE
                            }
                        )
                    }
            }
            .catch {
                // Covers errors from both the list read and the accept call. Only the message is
                // kept, with no code or type.
                emit(
                    VerificationViewState(
                        uiState = VerificationViewState.UiState.UI_DATA_GUARDIAN_ACCEPT_FAILURE,
                        errorInfo = VerificationViewState.ErrorInfo(errorMessage = it.message)
                    )
                )
            }
            .onStart { emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING)) }
    }

    /* 보호자 동의 정보 불러오기 */
    fun loadGuardianTermData(forceRenewal: Boolean, verificationSessionId: String): Flow<VerificationViewState> {
        val key = guardianTermRepo.getRepoKey()

        // The cache is cleared before the list is requested below, so a forced renewal cannot be
        // answered from data already held.
        if (forceRenewal) {
            guardianTermRepo.clearCacheData(key)
        }

        // Errors and the loading state go through emitGuardianTermError and
        // emitGuardianTermLoading instead of the inline states the other methods build.
        return VerificationUseCaseGuardianTermMapFlow(guardianTermRepo.getGuardianTermList(key, forceRenewal, verificationSessionId).toFlow())
            .catch { emitGuardianTermError(it) }
            .onStart { emitGuardianTermLoading() }
    }

    /* 만 나이 역산을 위한 API 요청 */
    fun postBirthday(contentId: Long, birthday: String): Flow<VerificationViewState> {
        val param = hashMapOf<String, String>().apply {
            // Reads the current token at the moment the flow is built, not when it is collected.
            put("access_token", LoginManager.getInstance().token)
            put("birth_day", birthday)
        }
        // The postBirthday result itself is ignored. It only has to succeed before the user detail
        // is force-loaded.
        return loginRepo.postBirthday(param).toFlow()
            .flatMapConcat {
                loginRepo.callUserDetailApi(forceLoad = true).toFlow()
                    .flatMapConcat {
                        // The refreshed detail is handed to LoginManager by the repository, which
                        // updates isAdult before it is read below.
                        return@flatMapConcat flowOf(
                            when (LoginManager.getInstance().isAdult) {
                                // Any value other than true, such as false, gives the under-14
                                // state. Both states carry the same contentId and birthday back to
                                // the caller.
                                true -> {
                                    VerificationViewState(
                                        uiState = VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_OVER14,
                                        birthday = VerificationViewState.BirthdayData(contentId = contentId, birthday = birthday)
                                    )
                                }
                                else -> {
                                    VerificationViewState(
                                        uiState = VerificationViewState.UiState.UI_DATA_BIRTH_DAY_RESULT_UNDER14,
                                        birthday = VerificationViewState.BirthdayData(contentId = contentId, birthday = birthday)
                                    )
                                }
                            }
                        )
                    }

            }
            .catch {
                // Catches a failure of either the birthday post or the detail reload, with code
                // and type taken from the throwable.
                emit(
                    VerificationViewState(
                        uiState = VerificationViewState.UiState.UI_DATA_BIRTH_DAY_FAILURE,
                        errorInfo = VerificationViewState.ErrorInfo(
                            errorCode = getErrorCode(it),
                            errorType = getErrorType(it),
                            errorMessage = it.message
                        )
                    )
                )
            }
            .onStart {
                emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING))
            }
    }

    /* 본인 인증 결과 확인 */
    fun checkVerify(data: Bundle?): Flow<VerificationViewState> {
        // A null bundle, a missing key or a value of another type all leave map null, which leads
        // to the failure branch below.
        val map = data?.run {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped one, followed by the same cast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                getSerializable("login_session_data") as? HashMap<String, String>
            } else {
                getSerializable("login_session_data", HashMap::class.java) as? HashMap<String, String>
            }
        }

        // Only the exact string "200" counts as success. A null map compares as not equal and
        // falls through to the failure branch.
        return if (map?.get("status_code") == "200") {
            // The presence of auth_status picks the path. With it, the result comes straight from
            // the bundle (a signed-in user's detail is read again after NAF). Without it, the user
            // detail API decides.
            if (map.containsKey("auth_status")) {
                flowOf(
                    if (map["auth_status"] == LoginManager.AuthStatus.NEED_AUTH_FINISH.value) {
                        VerificationViewState(
                            uiState = VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_OVER14,
                            nextData = map
                        )
                    } else if (map["auth_status"] == LoginManager.AuthStatus.NEED_PARENT_ID_VERIFICATION.value) {
                        VerificationViewState(
                            uiState = VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_UNDER14,
                            verificationSessionId = map["verification_session_id"]
                        )
                    } else {
                        VerificationViewState(
                            uiState = VerificationViewState.UiState.UI_DATA_VERIFY_FAILURE,
                            errorInfo = VerificationViewState.ErrorInfo(errorCode = 999, errorMessage = "unknown error")
                        )
                    }
                ).flatMapConcat { state ->
                    // A signed-in user's finished check (no sign-up session) changed the user detail: it is read
                    // again first, so that the callers' check of the title sees it.
                    if (state.uiState == VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_OVER14 && !map.containsKey("session_id")) {
                        // The detail result is discarded and the same state is re-emitted. If the
                        // reload fails, catch turns it into a verify failure instead.
                        loginRepo.callUserDetailApi(true).toFlow().map { state }
                    } else flowOf(state)
                }
            } else {
                // With no auth_status, the force-loaded detail decides. A null detail is a
                // failure. Otherwise LoginManager.isAdult, as read after the load, picks over or
                // under 14.
                loginRepo.callUserDetailApi(true).toFlow()
                    .flatMapConcat {
                        if (it != null) {
                            flowOf(
                                when (LoginManager.getInstance().isAdult) {
                                    true -> {
                                        VerificationViewState(
                                            uiState = VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_OVER14
                                        )
                                    }
                                    else -> {
                                        VerificationViewState(
                                            uiState = VerificationViewState.UiState.UI_DATA_VERIFY_RESULT_UNDER14
                                        )
                                    }
                                }
                            )
                        } else {
                            flowOf(
                                VerificationViewState(
                                    uiState = VerificationViewState.UiState.UI_DATA_VERIFY_FAILURE,
                                    errorInfo = VerificationViewState.ErrorInfo(
                                        errorCode = 999,
                                        errorMessage = "Verification Error"
                                    )
                                )
                            )
                        }

                    }
            }
        } else {
            // Puts the bundle's message and status code into one text. For example, error_message
            // "x" with status_code "500" gives "x (500)", while a null map gives "null (null)".
            flowOf(
                VerificationViewState(
                    uiState = VerificationViewState.UiState.UI_DATA_VERIFY_FAILURE,
                    errorInfo = VerificationViewState.ErrorInfo(
                        errorCode = 999,
                        errorType = map?.get("error_type"),
                        errorMessage = "${map?.get("error_message")} (${map?.get("status_code")})"
                    )
                )
            )
        }.catch {
            // Reached only by errors from the detail reloads. The flows built with flowOf above do
            // not throw, and no error code is set here.
            emit(
                VerificationViewState(
                    uiState = VerificationViewState.UiState.UI_DATA_VERIFY_FAILURE,
                    errorInfo = VerificationViewState.ErrorInfo(errorMessage = it.message)
                )
            )
        }.onStart {
            emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING))
        }
    }

    /* 보호자 인증 데이터 삭제 */
    fun deleteVerifyData(verificationSessionId: String): Flow<VerificationViewState> {
        // Whatever value the delete emits is ignored. Each emission becomes one delete state.
        return guardianTermRepo.deleteVerifyData(verificationSessionId).toFlow()
            .map {
                VerificationViewState(
                    uiState = VerificationViewState.UiState.UI_DATA_VERIFY_DATA_DELETE,
                )
            }
            .catch {
                emit(
                    VerificationViewState(
                        uiState = VerificationViewState.UiState.UI_DATA_VERIFY_DATA_DELETE_FAILURE,
                    )
                )
            }
            .onStart {
                emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING))
            }
    }

    /* 인증 시간 설정 */
    fun contentIdAdultCheckWithTime(contentId: Long): Flow<VerificationViewState> {
        // A result above zero counts as success. Only then is contentAdultAgeCheck read, so 1
        // followed by a true check gives success, while 0 fails without reading the check.
        return LoginManager.getInstance().setContentAdultDateTime(contentId).map { it > 0 }.toFlow()
            .map { isSuccess ->
                VerificationViewState(
                    uiState = when(isSuccess) {
                        true -> {
                            when (LoginManager.getInstance().contentAdultAgeCheck) {
                                true -> VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_SUCCESS
                                else -> VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE
                            }
                        }
                        else -> VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE
                    }
                )
            }
            .catch {
                // Covers a failure of setContentAdultDateTime, with code and type taken from the
                // throwable as postBirthday does.
                emit(
                    VerificationViewState(
                        uiState = VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE,
                        errorInfo = VerificationViewState.ErrorInfo(
                            errorCode = getErrorCode(it),
                            errorType = getErrorType(it),
                            errorMessage = it.message
                        )
                    )
                )
            }
            .onStart {
                emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING))
            }
    }
}
