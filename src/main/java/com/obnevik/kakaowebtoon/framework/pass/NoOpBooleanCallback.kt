package com.obnevik.kakaowebtoon.framework.pass

/** 아무 처리를 하지 않는 콜백 */
object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Ignores both true and false; a shared singleton that holds no state.
     */
    override fun invoke(select: Boolean) {
        // do nothing
    }
}
