/*
 * Copies a page's section and page into UserEventPageData. Null input returns null.
 */
package com.obnevik.kakaowebtoon.framework.bi;

public abstract class UserEventPageKt {
    public static final UserEventPageData getData(UserEventPage page) {
        return page != null
                ? new UserEventPageData(page.getSection(), page.getPage())
                : null;
    }
}
