package com.obnevik.kakaowebtoon.framework.bi;

public abstract class UserEventPageKt {
    /**
     * A null page gives null. Otherwise the section and page are copied into a new
     * UserEventPageData.
     */
    public static final UserEventPageData getData(UserEventPage $this$data) {
        return $this$data != null
                ? new UserEventPageData($this$data.getSection(), $this$data.getPage())
                : null;
    }
}
