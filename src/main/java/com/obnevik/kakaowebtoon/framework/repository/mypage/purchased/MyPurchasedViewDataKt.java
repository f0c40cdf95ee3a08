/*
 * Reads a content id from purchased-list view data without risking a null dereference or a cast
 * failure.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased;

public abstract class MyPurchasedViewDataKt {
    /**
     * Only MyPurchasedContentViewData yields its id; null or any other subtype returns 0L, so a
     * missing id and an id of 0 look alike.
     */
    public static final long getSafeContentId(MyPurchasedViewData data) {
        if (data == null) {
            return 0L;
        }
        MyPurchasedContentViewData myPurchasedContentViewData = data instanceof MyPurchasedContentViewData ? (MyPurchasedContentViewData) data : null;
        if (myPurchasedContentViewData != null) {
            return myPurchasedContentViewData.getContentId();
        }
        return 0L;
    }
}
