package com.obnevik.kakaowebtoon.app.main.schedule

/**
 * 첫 번째 포지션(0) 판별 함수
 */
internal object FirstPositionPredicate : Function1<Int, Boolean> {
    /**
     * This is true only for exactly 0, and negative positions return false.
     */
    override fun invoke(position: Int): Boolean {
        return position == 0
    }
}
