/*
 * Row kinds for the episode download list. EpisodeInfo and AliveInfo share names with the episode
 * list's holder types, yet they are separate constants.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeEpisodeDownloadViewHolderType {
    EpisodeInfo,
    AliveInfo,
    TopInfo;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeEpisodeDownloadViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
