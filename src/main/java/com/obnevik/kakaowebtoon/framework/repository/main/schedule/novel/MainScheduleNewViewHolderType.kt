/*
 * Enumerates the view-holder kinds for rows of the new-schedule list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

enum class MainScheduleNewViewHolderType {
    Header,
    Normal,
    CompanyInfo
}
