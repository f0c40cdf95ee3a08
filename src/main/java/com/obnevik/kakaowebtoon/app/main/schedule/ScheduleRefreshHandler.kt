package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 스케줄 데이터 새로고침 이벤트 핸들러
 * - gridTypeChanged가 true인 경우에만 서브탭 메뉴 업데이트 및 데이터 리로드
 * - dispatcher가 지정되면 해당 dispatcher에서 실행
 */
class ScheduleRefreshHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: MainScheduleCompleteFragment
) {
    suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            // This cast throws for null or any other event type, so input must already be
            // filtered, as ScheduleRefreshFlow does.
            val evt = event as KWEvent.ScheduleDataRefresh
            // 그리드 타입이 실제로 변경된 경우에만 처리
            if (evt.gridTypeChanged) {
                // 서브탭 메뉴 업데이트
                fragment.updateSubTabMenu()
                // 데이터 리로드
                fragment.loadData(false, true)
            }
        } else {
            // These are the same steps as the branch above, only run on the given dispatcher, so
            // keep both branches in sync.
            withContext(dispatcher) {
                val evt = event as KWEvent.ScheduleDataRefresh
                // 그리드 타입이 실제로 변경된 경우에만 처리
                if (evt.gridTypeChanged) {
                    // 서브탭 메뉴 업데이트
                    fragment.updateSubTabMenu()
                    // 데이터 리로드
                    fragment.loadData(false, true)
                }
            }
        }
    }
}
