/*
 * Callbacks for the terms screen: toggling one term or all terms, birth date and privacy actions,
 * and opening a link with its title.
 */
package com.obnevik.kakaowebtoon.app.login;

import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData;

import org.jetbrains.annotations.NotNull;

public interface TermClickHolder {
    void onClick(@NotNull TermViewData.Term t);
    void onClickAllSelected(boolean checked);
    void onClickBirthDate(@NotNull TermViewData.Term t);
    void onClickPrivacy();
    void onLink(String url, String textTitle);
}
