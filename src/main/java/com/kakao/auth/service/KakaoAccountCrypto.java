package com.kakao.auth.service;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 웹 로그인 토큰 값의 유효성을 알려주고, 토큰 값을 해석해 유저의 정보를 제공해준다.
 */
public class KakaoAccountCrypto implements Serializable {
    private static final long serialVersionUID = 1283650564181855252L;

    private static KakaoAccountCrypto INSTANCE;
    private final Logger _log = LoggerFactory.getLogger(getClass());
    private final WebLoginTokenDecryptor webLoginTokenDecryptor = new WebLoginTokenDecryptor(EncryptorFactory.createDefaultEncryptor());

    public static KakaoAccountCrypto getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new KakaoAccountCrypto();
        }

        return INSTANCE;
    }

    /**
     * 매개변수로 들어온 웹 로그인 토큰 값이 유효한 지 판단하고 유효하다면 유저 ID를 반환한다.
     *
     * @param webToken 계정 정보가 담긴 웹 로그인 토큰 값
     * @return 매개변수로 들어온 토큰 값이 유효하지 못하다면 0 반환
     */
    public int getAccountId(String webToken) {
        if (webToken == null) {
            throw new IllegalArgumentException("webToken null");
        }

        WebLoginTokenDecryptor.DecryptedAccountWebLoginToken decryptedAccountWebLoginToken = webLoginTokenDecryptor.decryptAccountWebLoginToken(webToken);
        return decryptedAccountWebLoginToken == null ? 0 : decryptedAccountWebLoginToken.getAccountId();
    }

    /**
     * 매개변수로 들어온 웹 로그인 토큰 값이 유효한 지 판단하고 유효하다면 유저 계정 정보를 반환한다.
     *
     * @param webToken 계정 정보가 담긴 웹 로그인 토큰 값
     * @return 유효한 카카오 계정 정보. 유효하지 않다면 null
     */
    public KakaoAccountWebLoginToken getKakaoAccount(String webToken) {
        if (webToken == null) {
            throw new IllegalArgumentException("webToken null");
        }

        WebLoginTokenDecryptor.DecryptedAccountWebLoginToken decryptedAccountWebLoginToken = null;
        try {
            decryptedAccountWebLoginToken = webLoginTokenDecryptor.decryptAccountWebLoginToken(webToken);
        } catch (Exception e) {
            _log.warn(e.getMessage(), e);
        }
        return decryptedAccountWebLoginToken != null ?
                new KakaoAccountWebLoginToken(decryptedAccountWebLoginToken.getAccountId(), decryptedAccountWebLoginToken.getUserAgentId()) : null;
    }

    /**
     * 매개변수로 들어온 웹 로그인 토큰 값이 유효한 지 판단하고 유효하다면 유저 에이전트 ID를 반환한다.
     *
     * @param webToken 계정 정보가 담긴 웹 로그인 토큰 값
     * @return 매개변수로 들어온 토큰 값이 유효하지 못하다면 0을 반환
     */
    public int getUserAgentId(String webToken) {
        if (webToken == null) {
            throw new IllegalArgumentException("webToken null");
        }

        WebLoginTokenDecryptor.DecryptedAccountWebLoginToken decryptedAccountWebLoginToken = webLoginTokenDecryptor.decryptAccountWebLoginToken(webToken);
        return decryptedAccountWebLoginToken == null ? 0 : decryptedAccountWebLoginToken.getUserAgentId();
    }

    /**
     * 복호화된 웹 로그인 토큰 값을 가지고 있는 클래스
     */
    public static class KakaoAccountWebLoginToken {
        private final int accountId;
        private final int userAgentId;

        public KakaoAccountWebLoginToken(int accountId, int userAgentId) {
            this.accountId = accountId;
            this.userAgentId = userAgentId;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getUserAgentId() {
            return userAgentId;
        }
    }
}
