/*
 * Runtime-retained annotation naming a KWHostType, so reflection can read it.
 */
package com.obnevik.kakaowebtoon.env.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KWHost {
    KWHostType type();
}
