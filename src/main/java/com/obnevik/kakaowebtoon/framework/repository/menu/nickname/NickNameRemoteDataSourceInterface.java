/*
 * Declares the remote call that changes the nickname and emits a string reply as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface NickNameRemoteDataSourceInterface {
    @NotNull
    Single<String> modifyNickName(@NotNull String nickName);
}
