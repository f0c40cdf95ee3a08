/*
 * Receives the result of a login attempt as a single non-null value.
 */
package com.obnevik.kakaowebtoon.framework.login.provider;

import org.jetbrains.annotations.NotNull;

public interface LoginCallback {
    void loginResult(@NotNull LoginResult loginResult);
}
