/*
 * Enumerates the view holder kinds a schedule item can be shown with, including ads and padding.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

enum class MainScheduleWebtoonViewHolderType {
    Header,
    NormalImage,
    LongImage,
    Alive,
    Video,
    AD,       // normal ad
    NoAD,     // 광고 없음
    GlobalAD,
    Empty,
    DayHeader,
    NextDayTitle,
    None
}
