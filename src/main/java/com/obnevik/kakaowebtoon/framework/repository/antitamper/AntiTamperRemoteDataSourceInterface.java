/*
 * Asks a remote source whether two strings indicate tampering, delivering the answer
 * asynchronously as a single boolean.
 */
package com.obnevik.kakaowebtoon.framework.repository.antitamper;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface AntiTamperRemoteDataSourceInterface {
    @NotNull
    Single<Boolean> checkTampering(@NotNull String first, @NotNull String second);
}
