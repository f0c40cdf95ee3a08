/*
 * Settles the effective sort type in the shared reference. It returns a flow that saves the type
 * through the repository when an update is needed and otherwise just emits it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel.SortType
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

internal fun sortTypeFlow(
    useCase: HomeEpisodeUseCase,
    type: SortType,
    resultSortType : Ref.ObjectRef<HomeEpisodeViewModel.SortType>,
    sortType: SortType,
    isClickSortButton: Boolean,
    contentId: String): Flow<SortType> {

    // DEFAULT always adopts the passed sortType and saves it. For type X and sortType Y, the
    // result is true and the reference holds Y if clicked, else X.
    val needsUpdate = when {
        type == SortType.DEFAULT -> {
            resultSortType.element = sortType
            true
        }
        else -> {
            val rtValue = sortType != type
            // a click on the sort button overrides the stored sort type
            resultSortType.element = if (isClickSortButton) sortType else type
            rtValue
        }
    }

    return if (needsUpdate) {
        // The map emits the reference as read once the save completes.
        useCase.repo.setContentSettingSortType(contentId, resultSortType.element)
            .toFlow()
            .map { resultSortType.element }
    } else {
        // No repository call is made when sortType equals a non-default type.
        flowOf(resultSortType.element)
    }
}
