/*
 * Maps each of three advertisement module kinds to a ViewerViewHolderType. For example,
 * AD_BIG_MOMENT.getViewHolderType() yields EPISODE_ADVERTISEMENT_MOMENT.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdModuleType {
    AD_NORMAL_EVENT(ViewerViewHolderType.EPISODE_ADVERTISEMENT_EVENT),
    AD_SPECIAL_EVENT(ViewerViewHolderType.EPISODE_ADVERTISEMENT_SPECIAL),
    AD_BIG_MOMENT(ViewerViewHolderType.EPISODE_ADVERTISEMENT_MOMENT);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once by the private constructor from each constant's argument, so any new constant must
     * name its holder type.
     */
    private final ViewerViewHolderType viewHolderType;

    @NotNull
    public static EnumEntries<AdModuleType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final ViewerViewHolderType getViewHolderType() {
        return this.viewHolderType;
    }

    private AdModuleType(ViewerViewHolderType viewHolderType) {
        this.viewHolderType = viewHolderType;
    }
}
