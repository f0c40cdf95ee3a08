/*
 * Turns the term-agreement repository's results into TermViewState flows for the signup terms
 * screen. It covers loading, toggling terms, birth-date entry, the age check, submitting consent
 * and deleting signup data. Every repository-backed call except deleteSignupData first takes
 * repo.getRepoKey() and passes it back, so those calls act on the same repository-held term list.
 * Five of the eight flows emit UI_DATA_LOADING first through onStart, then one state built from
 * the result. Load, join and delete turn exceptions into failure states, while select, selectAll
 * and resetAfterAgeCheckFailed have no catch.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.login.InvalidBirthDateException
import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewState.UiState.*
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class TermUseCase(private val repo: TermRepository) : BaseUseCase() {
    /**
     * Resolved through KoinHelper on first access; only joinNext's non-social path reads or writes
     * it.
     */
    val pref: CommonPref by lazy {
        KoinHelper.getObj(CommonPref::class.java)
    }

    fun loadTermData(retry : Boolean, sessionId : String): Flow<TermViewState> {
        val key = repo.getRepoKey()

        // getTermData's forced load empties the cache (the previous step's data) before it loads.
        return repo.getTermData(key, sessionId).toFlow().map {
            // Here allSelected only means no required Term is unselected, so unchecked optional
            // terms still give true. Non-Term entries are ignored and an empty list gives true.
            // enabledNext is left at its default.
            val allChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                it.required && !it.isSelected
            } == null
            TermViewState(UI_DATA_CHANGED, data = it, allSelected = allChecked)
        }.catch {
            emit(TermViewState(UI_DATA_LOAD_FAILURE, ErrorInfo(errorMessage = it.message)))
        }.onStart {
            emit(TermViewState(UI_DATA_LOADING))
        }
    }

    fun select(data: TermViewData.Term): Flow<TermViewState> {
        val key = repo.getRepoKey()
        return repo.select(key, data).toFlow().map {
            // allChecked needs every Term selected, while allRequireChecked only checks required
            // ones. With two required terms checked and one optional unchecked, allSelected is
            // false but enabledNext is true.
            val allChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                !it.isSelected
            } == null
            val allRequireChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                it.required && !it.isSelected
            } == null
            TermViewState(UI_DATA_SELECTED,
                          data = it,
                          allSelected = allChecked,
                          enabledNext = allRequireChecked)
        }
    }

    fun selectAll(isChecked: Boolean): Flow<TermViewState> {
        val key = repo.getRepoKey()
        // Same derivation as select, applied to the list after the repository has set every term's
        // selection to isChecked.
        return repo.selectAll(key, isChecked).toFlow().map {
            val allChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                !it.isSelected
            } == null
            val allRequireChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                it.required && !it.isSelected
            } == null
            TermViewState(UI_DATA_SELECTED,
                          data = it,
                          allSelected = allChecked,
                          enabledNext = allRequireChecked)
        }
    }


    fun changeBirthDate(data: TermViewData.Term, time: Long): Flow<TermViewState> {
        val key = repo.getRepoKey()
        return repo.changeBirthDate(key, data, time).toFlow().map {
            // Only the returned list is carried; allSelected and enabledNext are not recomputed
            // for this state.
            TermViewState(UI_DATA_BIRTH_DATE_CHANGED, data = it)
        }.onStart {
            emit(TermViewState(UI_DATA_LOADING))
        }
    }

    fun ageCheck(data: TermViewData.Term, birthTimeInMillis: Long): Flow<TermViewState> {
        // 최소 연령 기준일: 오늘로부터 최소 연령만큼 이전 날짜의 다음날 0시
        val now = KWDate.getNowCalendar().apply {
            // Subtracting minAge years and adding 24 hours before zeroing the time gives midnight
            // at the start of the day after that date. With minAge 14, someone born on today's
            // date 14 years ago passes, because any time that day is before the cutoff. Someone
            // born one day later sits exactly on the cutoff and fails the strict comparison.
            add(Calendar.YEAR, -data.minAge)
            add(Calendar.HOUR, 24)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The Calendar is only a holder for birthTimeInMillis; the comparison below uses Calendar
        // ordering by instant.
        val birthDate = KWDate.getNowCalendar().apply {
            timeInMillis = birthTimeInMillis
        }
        val isSuccess = now > birthDate
        // Nothing is stored in the repository here. The term, birth millis and minAge travel in
        // the state for the caller to use.
        return flowOf(TermViewState(if (isSuccess)
                                        UI_DATA_AGE_CHECK_COMPLETE
                                    else
                                        UI_DATA_AGE_CHECK_FAILURE,
                                    ageCheckedData = data,
                                    ageCheckedBirthDate = birthTimeInMillis,
                                    minAge = data.minAge
        )).onStart {
            emit(TermViewState(UI_DATA_LOADING))
        }
    }

    fun joinNext(sessionId : String, sessionData: HashMap<String, String>, isSocialLogin: Boolean): Flow<TermViewState> {
        val key = repo.getRepoKey()

        // 소셜로그인인 경우 약관 api 호출없이 동의 완료
        val flow = if(isSocialLogin) {
            // This post runs when joinNext is called, not when the flow is collected, and it sends
            // the caller's sessionData unchanged.
            EventBus.post(KWEvent.LoginNext(sessionData))
            flowOf(TermViewState(UI_DATA_ACCEPT_TERM_COMPLETE))
        } else {
            repo.getSavedData(key, sessionId).toFlow().flatMapConcat { it ->
                val selectTerm = mutableListOf<Int>()
                // Each selected term overwrites version, so with several selected terms only the
                // last one's version is sent, and a null version becomes an empty string.
                var version = ""
                it.filterIsInstance<TermViewData.Term>().filter { it.isSelected }.forEach {
                    version = it.version ?: ""
                    selectTerm.add(it.id)
                }
                // These preference writes happen during collection before the accept API is
                // called, so they remain even if that call fails.
                it.filterIsInstance<TermViewData.Term>().filter {
                    it.messageKey == "login_korea_signup_optional_notification_event"
                }.forEach {
                    pref.marketingNotification = it.isSelected
                }

                it
                    .filterIsInstance<TermViewData.Term>()
                    .filter {
                        it.messageKey == "login_korea_signup_optional_notification_nighttime"
                    }
                    .forEach {
                        pref.nightTimeNotification = it.isSelected
                    }

                // Uses the first Term with ageCheck set and formats its millis with the default
                // time zone. If there is no such term or its birthDate is null, birth_date is not
                // written.
                val birthDate = it
                    .filterIsInstance<TermViewData.Term>()
                    .find { it.ageCheck }
                    ?.birthDate
                    ?.let {
                    SimpleDateFormat("yyyy-MM-dd").format(Date(it))
                }

                // sessionData is the caller's map and is modified in place. joinToString's default
                // separator turns ids 1 and 3 into "1, 3".
                sessionData["accepted"] = selectTerm.joinToString()
                sessionData["version"] = version
                sessionData["is_child"] = "false"
                birthDate?.let {
                    sessionData["birth_date"] = birthDate
                }

                repo.callAcceptTermApi(sessionData).toFlow().map {
                    val authStatus = it["auth_status"]
                    // When verification is needed, LoginNext is not posted and the response goes
                    // back as nextData instead.
                    if (LoginManager.AuthStatus.NEED_USER_ID_VERIFICATION.value == authStatus) {
                        TermViewState(UI_DATA_NEED_VERIFICATION_UNDER14, nextData = it)
                    } else {
                        // Here LoginNext carries the API response rather than the original
                        // sessionData.
                        EventBus.post(KWEvent.LoginNext(it))
                        TermViewState(UI_DATA_ACCEPT_TERM_COMPLETE)
                    }
                }
            }
        }

        // This catch covers both the social and API paths. InvalidBirthDateException becomes an
        // age-check failure with no error message; any other error becomes an accept failure
        // carrying it.message.
        return flow.catch {
            if (it is InvalidBirthDateException) {
                emit(TermViewState(UI_DATA_AGE_CHECK_FAILURE))
            } else {
                emit(TermViewState(UI_DATA_ACCEPT_TERM_FAILURE, ErrorInfo(errorMessage = it.message)))
            }
        }.onStart {
            emit(TermViewState(UI_DATA_LOADING))
        }
    }

    fun deleteSignupData(signupSessionId : String): Flow<TermViewState> {
        return repo.deleteSignupData(signupSessionId).toFlow().map {
            // Only the exact string "SUCCESS" counts as success; any other result maps to the
            // delete-failure state.
            val state = if (it=="SUCCESS")
                            UI_DATA_SIGNUP_DELETE_SUCCESS
                        else
                            UI_DATA_SIGNUP_DELETE_FAILURE

            TermViewState(state)
        }.catch {
            emit(TermViewState(UI_DATA_SIGNUP_DELETE_FAILURE, errorInfo = ErrorInfo(errorMessage = it.message)))
        }.onStart {
            emit(TermViewState(UI_DATA_LOADING))
        }
    }

    fun resetAfterAgeCheckFailed(): Flow<TermViewState> {
        val key = repo.getRepoKey()
        // After the repository reset, both flags are recomputed exactly as in select, so the Next
        // button reflects the reset list.
        return repo.resetAfterAgeCheckFailed(key).toFlow().map {
            val allChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                !it.isSelected
            } == null
            val allRequireChecked = it.filterIsInstance<TermViewData.Term>().firstOrNull {
                it.required && !it.isSelected
            } == null
            TermViewState(UI_DATA_SELECTED,
                          data = it,
                          allSelected = allChecked,
                          enabledNext = allRequireChecked)
        }
    }
}
