/*
 * Row kinds the episode list screen can show, covering ads, notices, filters, episodes, AliveInfo
 * rows and a go-to-top row.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeEpisodeViewHolderType {
    Advertisement,
    NoticeInfo,
    FilterInfo,
    EpisodeInfo,
    AliveInfo,
    GoTop;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeEpisodeViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
