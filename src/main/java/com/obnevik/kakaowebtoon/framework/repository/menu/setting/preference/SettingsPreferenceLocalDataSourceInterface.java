/*
 * Declares local settings operations: setting the default sort type, reserving auto-delete, and
 * deleting all downloaded contents. Each emits an Integer result.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface SettingsPreferenceLocalDataSourceInterface {
    @NotNull
    Single<Integer> updateContentSettingSortTypeDefault(@NotNull String sortType);

    @NotNull
    Single<Integer> reserveDeleteAutoDelete();

    @NotNull
    Single<Integer> deleteAllDownloadContents();
}
