/*
 * Names the view holder kinds for special gift content: one header, eleven event modules and four
 * mission kinds.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

/**
 * Ordinals follow declaration order, so inserting or reordering entries shifts the ordinal of
 * every later one.
 */
enum class SpecialGiftViewHolderType {
    Header,
    EventTopModule,
    EventRewardModule,
    EventImageModule,
    EventNotificationModule,
    EventCommentModule,
    EventCommentEmptyModule,
    EventContentModule,
    EventVideoModule,
    EventButtonModule,
    EventBottomModule,
    EventShareModule,
    MissionAttendance,
    MissionContentReservation,
    MissionAttendanceReservation,
    MissionQuiz
}
