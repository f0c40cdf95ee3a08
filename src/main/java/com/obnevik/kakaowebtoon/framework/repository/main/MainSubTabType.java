/*
 * Enumerates the main sub-tabs, mostly grouped by prefix: Main, Schedule (new, completed, and one
 * value for each weekday from Monday to Sunday), Rank, Gift, My and Gidamoo, followed by Unknown.
 */
package com.obnevik.kakaowebtoon.framework.repository.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainSubTabType {
    MainRecommend,
    MainGidamoo,
    MainSpecial,

    ScheduleNew,
    ScheduleCompleted,

    /**
     * 월
     */
    ScheduleMon,

    /**
     * 화
     */
    ScheduleTue,

    /**
     * 수
     */
    ScheduleWed,

    /**
     * 목
     */
    ScheduleThu,

    /**
     * 금
     */
    ScheduleFri,

    /**
     * 토
     */
    ScheduleSat,

    /**
     * 일
     */
    ScheduleSun,

    /**
     * TopHot, GidamooPlus and TopFreePublishing sit in the middle of the Rank and Gift groups, so
     * their declaration order is not alphabetical or grouped.
     */
    RankAllTop,
    RankGenre,
    TopHot,
    GidamooPlus,
    TopFreePublishing, // 최신회 무료 퍼블리싱

    GiftEvent,
    GiftTicket,
    MyRecent,
    MyLike,
    MyPurchased,
    MyDownload,
    GidamooHot,
    GidamooNew,
    Unknown;

    /**
     * Cached once when the class initializes, so getEntries always returns this same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MainSubTabType> getEntries() {
        return $ENTRIES;
    }
}
