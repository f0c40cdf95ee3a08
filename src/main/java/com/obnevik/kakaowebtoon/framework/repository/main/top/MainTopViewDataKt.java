/*
 * Reads the link URL and the content id from a MainTopViewData, handling only the TopLongWide and
 * TopNormal variants and falling back to safe defaults otherwise.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top;

import org.jetbrains.annotations.NotNull;

public abstract class MainTopViewDataKt {

    @NotNull
    public static final String getSafeLinkUrl(MainTopViewData mainTopViewData) {
        String str;
        // A null argument fails both instanceof checks, so it takes the fallback path just like
        // any other variant.
        if (mainTopViewData instanceof MainTopViewData.TopLongWide) {
            str = ((MainTopViewData.TopLongWide)mainTopViewData).getLinkUrl();
        } else {
            str = mainTopViewData instanceof MainTopViewData.TopNormal ?
                    ((MainTopViewData.TopNormal)mainTopViewData).getLinkUrl() : "";
        }
        // A missing link from either variant becomes an empty string, so callers never receive
        // null.
        return str != null ? str : "";
    }

    public static final long getSafeContentId(MainTopViewData mainTopViewData) {
        if (mainTopViewData instanceof MainTopViewData.TopLongWide) {
            return ((MainTopViewData.TopLongWide)mainTopViewData).getContentId();
        }
        // Any other variant, or null, gives 0.
        return mainTopViewData instanceof MainTopViewData.TopNormal ?
                ((MainTopViewData.TopNormal)mainTopViewData).getContentId() : 0;
    }
}
