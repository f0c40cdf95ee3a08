/*
 * Enumerates the view-holder kinds for rows of the completed-schedule list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

enum class MainScheduleCompleteViewHolderType {
    Header,
    Wide,
    Normal,
    Empty,
    CompanyInfo
}
