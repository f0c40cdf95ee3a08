/*
 * Sale state of an episode: Selling, StopSelling or None. getEntries returns these three constants
 * in that order, from a list built once.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 판매 상태
 */
public enum EpisodeStatus {
    Selling,
    StopSelling,
    None;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EpisodeStatus> getEntries() {
        return $ENTRIES;
    }
}
