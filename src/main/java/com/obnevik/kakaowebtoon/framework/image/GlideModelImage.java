/*
 * Describes an image model by its URL together with its content, episode and string identifiers.
 */
package com.obnevik.kakaowebtoon.framework.image;

import org.jetbrains.annotations.NotNull;

public interface GlideModelImage {
    @NotNull
    String getAid();

    long getContentId();

    long getEpisodeId();

    @NotNull
    String getUrl();

    @NotNull
    String getZid();
}
