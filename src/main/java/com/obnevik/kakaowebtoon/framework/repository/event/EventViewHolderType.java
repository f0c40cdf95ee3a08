package com.obnevik.kakaowebtoon.framework.repository.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow declaration order, so new kinds belong after MissionQuiz, where existing values
 * stay unchanged.
 */
public enum EventViewHolderType {

    EventTopModule,           // 이벤트 상단 이미지 및 영상
    EventTitleModule,         // 이벤트 제목 , 기간
    EventRewardModule,        // 이벤트 혜택 리스트
    EventImageModule,
    EventSeriesImageModule,
    EventNotificationModule,  // 이벤트 유의사항
    EventCommentModule,       // 이벤트 댓글
    EventContentModule,       // 이벤트 추천 컨텐츠
    EventVideoModule,         // 이벤트 프로모션 비디오
    EventButtonModule,        // 이용권 교환 소개영상 및 btn
    EventBottomModule,        // 이벤트 공지사항 및 이용문의
    EventContentWideModule,   // 웍튠페이지 와이드타입
    EventShareModule,         // 작가백서 공유하기
    MissionAttendance,        // 출석
    MissionContentReservation,// 선작
    MissionAttendanceReservation, // 예약
    ContentPadding,
    MissionQuiz; // 퀴즈 미션

    @NotNull
    public static EnumEntries<EventViewHolderType> getEntries() {
        return ENTRIES;
    }

    /**
     * Declared after the constants, so values() already holds all of them.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
