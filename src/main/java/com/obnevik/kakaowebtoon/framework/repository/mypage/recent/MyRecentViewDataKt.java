/*
 * Reads a content id from recent-list view data without risking a null dereference or a cast
 * failure.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent;

public abstract class MyRecentViewDataKt {
    /**
     * Only MyRecentContentViewData yields its id; null or any other subtype returns 0L, which
     * callers cannot tell apart from a real 0.
     */
    public static final long getSafeContentId(MyRecentViewData data) {
        if (data == null) {
            return 0L;
        }
        MyRecentContentViewData myRecentContentViewData = data instanceof MyRecentContentViewData ? (MyRecentContentViewData) data : null;
        if (myRecentContentViewData != null) {
            return myRecentContentViewData.getContentId();
        }
        return 0L;
    }
}
