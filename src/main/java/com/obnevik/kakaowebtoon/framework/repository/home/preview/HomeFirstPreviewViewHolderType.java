/*
 * Enumerates the kinds of row on the first-preview screen and exposes them through a Kotlin
 * EnumEntries list built once from values().
 */
package com.obnevik.kakaowebtoon.framework.repository.home.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 미리보기 화면의 ViewHolder 유형을 지정하는 viewType 탬플릿입니다.
 *
 */
public enum HomeFirstPreviewViewHolderType {
    FirstPreviewAdvertisement,
    FirstPreviewHeaderInfo,
    FirstPreviewEpisodeImage,
    FirstPreviewEpisodeMessage,
    FirstPreviewFooterInfo;

    /**
     * Created once at class load, so every getEntries call returns this same list, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HomeFirstPreviewViewHolderType> getEntries() {
        return $ENTRIES;
    }
}
