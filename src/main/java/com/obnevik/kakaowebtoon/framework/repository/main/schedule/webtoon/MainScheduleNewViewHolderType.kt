package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

/**
 * Row kinds for the ongoing (new series) list. There is no Empty row.
 */
enum class MainScheduleNewViewHolderType {
    Header,     // 연재(신작) 헤더
    Normal,     // 연재(신작) 아이템
    CompanyInfo // 회사 정보
}
