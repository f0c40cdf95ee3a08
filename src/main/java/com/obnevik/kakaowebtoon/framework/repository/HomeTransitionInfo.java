package com.obnevik.kakaowebtoon.framework.repository;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the colour, images and content id a home screen transition needs for one item.
 */
public interface HomeTransitionInfo {
    int getTransitionInfoBackgroundColor();

    String getTransitionInfoBackgroundImageUrl();

    String getTransitionInfoCharactorImageUrl();

    @NotNull
    String getTransitionInfoContentId();

    /**
     * Delegates to DefaultImpls, which always answers false, so implementers must override this to
     * mark content as adult.
     */
    default boolean getTransitionInfoIsAdultContent() {
        return DefaultImpls.getTransitionInfoIsAdultContent(this);
    }

    abstract class DefaultImpls {
        public static boolean getTransitionInfoIsAdultContent(@NotNull HomeTransitionInfo info) {
            return false;
        }
    }
}
