package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainScheduleIntent : ViewIntent {
    /**
     * Defaults match the complete-tab load: three grid columns and a forced load.
     */
    data class LoadData(
        val weekPosition: Int, // 데이터의 주차중 선택한 주차
        val sortType: String, // 정렬순(0: 요일순 1: 오늘의 업데이트순 2: 별점순
        val spanCount : Int = 3, // 웹툰 그리드 컬럼 개수
        val forceLoad : Boolean = true, // 강제 데이터 로드 or 데이터 유무 확인 후 로드
    ) : MainScheduleIntent()
}
