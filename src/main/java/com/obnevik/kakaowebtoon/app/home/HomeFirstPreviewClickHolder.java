/*
 * Callbacks raised by the first-preview header: video and synopsis taps, scroll height,
 * detachment, and confirming an episode message of a given type.
 */
package com.obnevik.kakaowebtoon.app.home;

import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData;

import org.jetbrains.annotations.NotNull;

public interface HomeFirstPreviewClickHolder {
    void onHeaderVideoClick(@NotNull String id);
    void onHeaderSynopsisClick();
    void onHeaderScroll(float height);
    void onHeaderDetached();
    void onMessageConfirmButtonClick(long id, @NotNull HomeFirstPreviewViewData.EpisodeMessageType type);
}
