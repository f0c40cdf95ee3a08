package com.obnevik.kakaowebtoon.framework.repository.login;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 약관동의 화면 기능의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * TermRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 * <p>
 * 약관동의 관련 가공하지않은 서비스 데이터를 받기위한 interfcae입니다.
 * <p>
 * 약관동의 데이터를 가져오기위한 interface들 입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * <p>
 * 이 객체를 외부에서 주입받아 remote data source가 결정되도록 하여 확장성을 확보합니다.
 *
 */
public interface TermRemoteDataSourceInterface {

    @NotNull Single<List<TermViewData>> getTermData(@NotNull String accessToken);

    /**
     * This takes and returns a concrete HashMap, while GuardianTermRemoteDataSourceInterface
     * accepts any Map.
     */
    @NotNull
    Single<HashMap<String, String>> callAcceptTerm(@NotNull HashMap<String, String> params);

    @NotNull
    Single<String> deleteSignupData(@NotNull String temporaryData);
}
