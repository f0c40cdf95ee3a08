package com.obnevik.kakaowebtoon.framework.repository.login;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 로그인 화면 기능의 local data source를 외부로 노출시키는 interface입니다.
 * <p>
 * LoginLocalDataSourceInterface를 상속받는 객체를 외부에서 주입받아 local data source를 결정합니다.
 * <p>
 * 로그인 관련 데이터를 local에 직관적으로 처리하기위한 interfcae입니다.
 * <p>
 * 성인인증 관련 데이터를 local에 직관적으로 처리하기위한 interface들 입니다.
 * 로그인 데이터를 local에 직관적으로 처리하기위한 interfcae입니다.
 * 로컬 데이터를 삭제하기위한 interface입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * <p>
 * 이 객체를 외부에서 주입받아 local data source가 결정되도록 하여 확장성을 확보합니다.
 *
 *
 */
public interface LoginLocalDataSourceInterface {

    @NotNull
    Single<Long> selectAdultCheckDateTime(long userId);
    /**
     * As the parameter names state, the token and birth year are expected to be already encrypted.
     */
    @NotNull
    Single<Long> updateAdultCheckDateTime(long userId, @NotNull String encryptedToken, @NotNull String encryptedBirthYear, long datetime);
    @NotNull
    Single<List<LoginViewData>> getLoginUserData();
    /**
     * Lists of any LoginViewData subtype are accepted. Only completion or an error is signalled.
     */
    @NotNull
    Completable saveLoginUserData(@NotNull List<? extends LoginViewData> loginUserDataList);

    @NotNull
    Single<Integer> removeLocalUserData();

    /**
     * This returns void, so failures are not reported through an Rx stream.
     */
    void updateAccessToken(@NotNull String accessToken);
}
