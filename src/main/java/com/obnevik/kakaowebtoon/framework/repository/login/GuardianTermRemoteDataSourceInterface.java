package com.obnevik.kakaowebtoon.framework.repository.login;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 보호자 통합정보의 remote data source를 외부로 노출시키는 interface입니다.
 * <p>
 * GuardianTermRemoteDataSourceInterface를 상속받는 객체를 외부에서 주입받아 remote data source를 결정합니다.
 * <p>
 * 보호자 통합정보 관련 가공하지않은 서비스 데이터를 받기위한 interfcae입니다.
 * <p>
 * 보호자 통합정보 데이터를 가져오기위한 interface들 입니다.
 * <p>
 * 추가적으로 제공하는 기능이 있을 경우 interface를 구현한 객체를 만들고
 * <p>
 * 이 객체를 외부에서 주입받아 remote data source가 결정되도록 하여 확장성을 확보합니다.
 *
 */
public interface GuardianTermRemoteDataSourceInterface {

    @NotNull Single<List<GuardianTermViewData>> getGuardianTermList(@NotNull String accessToken);

    /**
     * This accepts any Map, while TermRemoteDataSourceInterface.callAcceptTerm requires a HashMap.
     */
    @NotNull
    Single<String> callAcceptGuardianTerm(@NotNull Map<String, String> param);

    /**
     * The input is an alert message string, not a token.
     */
    @NotNull
    Single<String> deleteVerifyData(@NotNull String alertMessage);
}
