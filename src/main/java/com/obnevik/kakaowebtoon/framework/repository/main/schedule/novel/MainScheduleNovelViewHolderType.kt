/*
 * Names the kinds of view holder that a schedule novel list can use.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

enum class MainScheduleNovelViewHolderType{
    Header,
    NormalImage,
    LongImage,
    Alive,
    Video,
    AD,
    NoAD,
    GlobalAD,
    Empty,
    DayHeader,
    NextDayTitle,
    None,
}
