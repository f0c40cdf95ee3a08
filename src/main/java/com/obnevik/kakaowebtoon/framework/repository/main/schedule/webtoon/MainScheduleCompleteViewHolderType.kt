package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

/**
 * Row kinds for the completed-series list. Empty is shown when there are no items.
 */
enum class MainScheduleCompleteViewHolderType {
    Header,     // 완결 헤더
    Wide,       // 완결 아이템 (Wide)
    Normal,     // 완결 아이템 (Normal)
    Empty,      // 완결 아이템 없을때 표시되는 EmptyView
    CompanyInfo // 회사 정보
}
