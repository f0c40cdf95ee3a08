package com.obnevik.kakaowebtoon.framework.repository.login;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 로그인 화면 기능의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * LoginRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 * <p>
 * 로그인 및 회원가입 관련 가공하지않은 서비스 데이터를 받기위한 interfcae입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * <p>
 * 이 객체를 외부에서 주입받아 remote data source가 결정되도록 하여 확장성을 확보합니다.
 *
 */
public interface LoginRemoteDataSourceInterface {

    @NotNull
    Single<HashMap<String, String>> callApiOauthApp(@NotNull String params, String oauthAccessToken);

    @NotNull
    Single<List<LoginViewData>> callApiUserDetail();

    @NotNull
    Single<String> callApiRefreshToken();

    /**
     * This requires a concrete HashMap, as postBirthday does.
     */
    @NotNull
    Single<List<LoginViewData>> callApiAuthFinish(@NotNull HashMap<String, String> param);

    @NotNull
    Single<String> callApiLogout(@NotNull String user);

    @NotNull
    Single<String> postBirthday(@NotNull HashMap<String, String> params);

    @NotNull
    Single<String> callApiUpdateDevice();

    @NotNull
    Single<String> callApiUserDelete();
}
