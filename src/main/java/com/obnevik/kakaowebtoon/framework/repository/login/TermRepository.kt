/*
 * Keeps the login terms list as cached view data and rewrites it for selection, birth-date and
 * age-check events. Each mutating method reads the list through getSavedData, maps it to new
 * copies, and passes the result to changeManyViewDatas to store under the same repoKey.
 * getSavedData and getTermData differ only in the boolean they pass to getViewDatas. Accepting
 * terms and deleting signup data go straight to the remote data source.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData.Term
import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData.TermTitle
import io.reactivex.Single
import java.util.HashMap

class TermRepository(private val remoteDataSource: TermRemoteDataSourceInterface) :
    ViewDataRepository<TermViewData>(TermCacheDataSource()) {
    override fun repoKeyPrefix(): String = "login:term"

    fun getSavedData(repoKey: String, sessionId: String): Single<List<TermViewData>> {
        return getViewDatas(repoKey, false, remoteData = remoteDataSource.getTermData(sessionId))
    }

    fun getTermData(repoKey: String, sessionId: String): Single<List<TermViewData>> {
        return getViewDatas(repoKey, true, remoteData = remoteDataSource.getTermData(sessionId))
    }

    fun selectAll(repoKey: String, select: Boolean): Single<List<TermViewData>> {
        // Deselecting a term clears its birthDate and sets isCanceledBirthDate to true. Selecting
        // a term keeps both values as they were.
        return changeManyViewDatas(getSavedData(repoKey, ""), repoKey) {
            it.map { data ->
                if (data is Term) {
                    data.copy(
                        isSelected = select,
                        birthDate = if (select) data.birthDate else null,
                        isCanceledBirthDate = if (select) data.isCanceledBirthDate else true
                    )
                } else if (data is TermTitle) {
                    // This positional copy sets TermTitle's first constructor property to select.
                    data.copy(select)
                } else data
            }
        }
    }

    fun select(repoKey: String, data: Term): Single<List<TermViewData>> {
        return changeManyViewDatas(getSavedData(repoKey, ""), repoKey) {
            val selectItems = it.filterIsInstance<Term>()
            // True when every other term is already selected, or when there are no other terms.
            // For example, with A selected and B not, tapping B gives true, so the title becomes
            // select-all; tapping A gives false.
            val isDeSelectAll =
                selectItems.firstOrNull { item -> item.id != data.id && !item.isSelected } == null
            val isSelected = !data.isSelected
            it.map { item ->
                when (item) {
                    is Term -> if (data.id == item.id) item.copy(
                        isSelected = !data.isSelected,
                        birthDate = if (data.isSelected) null else data.birthDate,
                        isCanceledBirthDate = data.isSelected || data.isCanceledBirthDate
                    ) else item
                    is TermTitle -> item.copy(isSelectedAll = if (isDeSelectAll) isSelected else false)
                    else -> item
                }
            }
        }
    }

    fun callAcceptTermApi(map: HashMap<String, String>): Single<HashMap<String, String>> =
        remoteDataSource.callAcceptTerm(map)

    /**저장 된 생년월일을 수정함*/
    fun changeBirthDate(
        repoKey: String,
        data: Term,
        birthDate: Long
    ): Single<List<TermViewData>> {
        return changeManyViewDatas(getSavedData(repoKey, ""), repoKey) {
            it.map { item ->
                when (item) {
                    is Term -> {
                        // Only the term with a matching id gets the new birthDate. Its selection
                        // and isCanceledBirthDate stay unchanged.
                        if (item.id == data.id) item.copy(
                            birthDate = birthDate
                        ) else item
                    }
                    else -> item
                }
            }
        }
    }

    fun resetAfterAgeCheckFailed(repoKey: String): Single<List<TermViewData>> {
        return changeManyViewDatas(getSavedData(repoKey, ""), repoKey) {
            // Age-check terms become unselected while other terms keep their selection. Every term
            // loses its birthDate and is marked canceled, and the title's select-all is cleared.
            it.map { item ->
                when (item) {
                    is Term -> item.copy(
                        isSelected = if (item.ageCheck) false else item.isSelected,
                        birthDate = null,
                        isCanceledBirthDate = true
                    )
                    is TermTitle -> item.copy(isSelectedAll = false)
                    else -> item
                }
            }
        }
    }

    /**
     * This call touches no cached term data.
     */
    fun deleteSignupData(signupSessionId: String): Single<String> {
        return remoteDataSource.deleteSignupData(signupSessionId)
    }
}
