/*
 * Creates login providers either from a login button resource or from a login method, and supplies
 * the button resources to list and the button that matches a previously used method.
 */
package com.obnevik.kakaowebtoon.framework.login.provider;

import com.obnevik.kakaowebtoon.framework.login.LoginManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LoginProviderFactoryInterface {
    LoginProvider createLoginProvider(int buttonRes);

    LoginProvider createLoginProvider(@NotNull LoginManager.LoginMethod loginMethod);

    int getHistoryLoginButtonRes(LoginManager.LoginMethod loginMethod);

    @NotNull
    List<Integer> getLoginButtonResList();
}
