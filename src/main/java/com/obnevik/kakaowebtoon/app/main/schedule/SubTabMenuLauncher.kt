/*
 * Fills in the sub-tab menu's left genre button and right grid-toggle button for the fragment's
 * content position, with the work launched as a coroutine in the given scope. If the fragment has
 * no subTabMenuInterface, nothing happens. The menu is invalidated only when the fragment is
 * visible or forceUpdate was set at construction.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.jalvania.kakaowebtoon.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 서브탭 메뉴 업데이트 람다
 * - 주어진 scope에서 좌측(장르), 우측(그리드 토글) 버튼 정보 설정을 실행
 */
class SubTabMenuLauncher(
    private val scope: CoroutineScope,
    private val fragment: MainScheduleCompleteFragment,
    private val forceUpdate: Boolean
) : () -> Unit {
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched, so fragment fields are read when it
        // runs, not when invoke is called.
        scope.launch {
            fragment.subTabMenuInterface?.let { subTabMenuInterface ->
                // 1. 서브탭 메뉴 데이터 가져오기
                val hasGenres = (fragment.genreList?.size ?: 0) > fragment.selectedGenrePosition
                val contentId = fragment.contentPosition
                // Example: with three genres, position 2 gives that genre's title. Position 3, or
                // a null list counted as size 0, gives an empty title, icon 0 and a hidden left
                // button.
                val genreTitle = if (hasGenres) fragment.genreList?.get(fragment.selectedGenrePosition)?.title ?: "" else ""
                val genreIconResId = if (hasGenres) R.drawable.ico_genre_12 else 0
                val genreSelected = hasGenres
                // The icon follows the saved big-grid preference at the moment the coroutine runs.
                val gridIconResId = if (fragment.pref.isScheduleGridBigMode) R.drawable.ic_grid_type_big else R.drawable.ic_grid_type_normal

                // 2. 각 버튼 정보 설정
                subTabMenuInterface.setLeftButtonInfo(contentId, text = genreTitle, iconResId = genreIconResId, isVisible = genreSelected)
                subTabMenuInterface.setRightButtonInfo(fragment.contentPosition, fragment.currentGridTypeButtonTitleRes, iconResId = gridIconResId)

                // 3. 화면에 보이거나 강제 업데이트인 경우에만 UI 갱신
                if (fragment.isVisibleToUser || forceUpdate) {
                    // The button info above is set either way; only this redraw is skipped.
                    subTabMenuInterface.invalidateSubTabMenu(fragment.contentPosition)
                }
            }
        }
    }
}
