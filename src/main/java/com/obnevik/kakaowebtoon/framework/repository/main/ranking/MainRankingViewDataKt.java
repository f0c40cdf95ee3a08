/*
 * Static helpers that read the content id and placement from a MainRankingViewData. Each helper
 * checks for the RankingLongWideData subtype first and then RankingNormalData, so callers need no
 * cast of their own.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainRankingViewDataKt {

    public static final long getSafeContentId(@NotNull MainRankingViewData viewData) {
        // Stays 0 for any view data that is neither of the two checked subtypes, so callers get 0L
        // instead of a ClassCastException.
        long contentId = 0L;
        if (viewData instanceof MainRankingViewData.RankingLongWideData) {
            contentId = ((MainRankingViewData.RankingLongWideData)viewData).getContentId();
        } else {
            if (viewData instanceof MainRankingViewData.RankingNormalData) {
                contentId = ((MainRankingViewData.RankingNormalData)viewData).getContentId();
            }
        }

        return contentId;
    }

    @Nullable
    public static final String getSafePlacement(@NotNull MainRankingViewData viewData) {
        // Returns null for any other subtype, and also when the matched subtype's own placement is
        // null, so callers must handle a missing placement.
        String placement = null;
        if (viewData instanceof MainRankingViewData.RankingLongWideData) {
            placement = ((MainRankingViewData.RankingLongWideData)viewData).getPlacement();
        } else {
            if (viewData instanceof MainRankingViewData.RankingNormalData) {
                placement = ((MainRankingViewData.RankingNormalData)viewData).getPlacement();
            }
        }

        return placement;
    }

}
