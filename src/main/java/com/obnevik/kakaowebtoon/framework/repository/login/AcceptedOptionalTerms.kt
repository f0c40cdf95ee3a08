package com.obnevik.kakaowebtoon.framework.repository.login

/**
 * Acceptance defaults to false, so a term counts as declined unless set explicitly.
 */
data class AcceptedOptionalTerms(
    val termVersion: String?,   // 선택 약관 버전
    val termTitle: String?,      // 선택 약관 타이틀
    val accepted: Boolean = false    //약관동의 여부
)
