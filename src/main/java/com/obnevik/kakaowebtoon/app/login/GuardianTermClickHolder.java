/*
 * Callbacks for the guardian terms list: tapping a term, and opening a link with its title.
 */
package com.obnevik.kakaowebtoon.app.login;

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData;

import org.jetbrains.annotations.NotNull;

public interface GuardianTermClickHolder {
    void onClick(@NotNull GuardianTermViewData.Term t);
    void onLink(String url, String textTitle);
}
