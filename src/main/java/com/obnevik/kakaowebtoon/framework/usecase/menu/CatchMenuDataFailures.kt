/*
 * Records upstream failures of a menu state flow in a caller-supplied list instead of rethrowing
 * them.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<MenuViewState>.catchMenuDataFailures(throwableList: ArrayList<Throwable>): Flow<MenuViewState> {
    // Downstream exceptions are not caught here.
    return catch { throwable ->
        throwableList += throwable
    }
}
