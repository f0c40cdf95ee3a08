/*
 * Enumerates twenty-two view-holder kinds for the webtoon viewer, with ordinals 0 to 21 in
 * declaration order. getEntries exposes them as a read-only list built once, so inserting a
 * constant shifts every later ordinal and list index.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewerViewHolderType {
    EPISODE_INFO,
    CONTENT_INFO,
    EPISODE_PASS,
    EPISODE_IMAGE,
    EPISODE_VIDEO,
    /**
     * These three constants, at ordinals 5 to 7, are the targets of AdModuleType, so renaming or
     * removing any of them breaks that mapping.
     */
    EPISODE_ADVERTISEMENT_EVENT,
    EPISODE_ADVERTISEMENT_SPECIAL,
    EPISODE_ADVERTISEMENT_MOMENT,
    EPISODE_LIKE,
    ALIVE_INFO,
    ALIVE_DATA,
    BEST_COMMENT,
    PAGE_END,
    PAGE_END_ADVERTISEMENT_EVENT,
    PAGE_END_OFFSET,
    VERTICAL_TOP_OFFSET,
    PAGE_NOVEL,
    MOST_SIMILAR_RECOMMENDATION,
    NEXT_EPISODE,
    FOOTER,
    GO_TO_TOP,
    GIDAMOO_BANNER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewerViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
