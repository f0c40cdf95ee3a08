/*
 * Validates a token and resolves it to a KakaoAccount that carries only the account id. The
 * constructor starts a PeriodicStatTransmitter for the client id and phase, then builds one
 * default encryptor shared by the access-token and web-login-token decryptors. authenticateBy
 * dispatches on the Base64-decoded length: 64 bytes take the access-token path, 80 bytes take the
 * web-login path, and any other length is rejected. finalize stops the transmitter.
 */
package com.kakao.auth.service;

import com.kakao.auth.model.KakaoAccount;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.jasypt.encryption.pbe.PBEByteEncryptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 주어진 토큰이 유효한 지 검사하고 유효한 경우, 유저 정보를 반환한다.
 */
public final class AuthenticateService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticateService.class);
    private final AccessTokenDecryptor accessTokenDecryptor;
    private final WebLoginTokenDecryptor webLoginTokenDecryptor;
    private final PeriodicStatTransmitter statTransmitter;

    /**
     * An empty clientId makes Client throw before the transmitter starts or any encryptor is
     * built.
     */
    public AuthenticateService(String clientId, String phase) {
        Client client = new Client(clientId);
        Config config = new Config(Phase.fromString(phase));
        statTransmitter = new PeriodicStatTransmitter(client, config);
        statTransmitter.start();

        PBEByteEncryptor encryptor = EncryptorFactory.createDefaultEncryptor();
        this.accessTokenDecryptor = new AccessTokenDecryptor(encryptor);
        this.webLoginTokenDecryptor = new WebLoginTokenDecryptor(encryptor);
    }

    private KakaoAccount authenticateByAccessToken(String accessToken) {
        AccessTokenDecryptor.DecryptedAccessToken decryptedAccessToken = accessTokenDecryptor.decryptAccessToken(accessToken);
        // A null from the decryptor means decoding or decryption failed, and it is reported as an
        // IllegalArgumentException naming the token.
        if (decryptedAccessToken == null) {
            throw new IllegalArgumentException("Invalid token: " + accessToken);
        }
        KakaoAccount account = new KakaoAccount();
        account.setId(decryptedAccessToken.getAccountId());
        return account;
    }

    private KakaoAccount authenticateByWebLoginToken(String webLoginToken) {
        WebLoginTokenDecryptor.DecryptedAccountWebLoginToken decryptedAccountWebLoginToken = webLoginTokenDecryptor.decryptAccountWebLoginToken(webLoginToken);
        KakaoAccount account = new KakaoAccount();
        account.setId(decryptedAccountWebLoginToken.getAccountId());
        return account;
    }

    /**
     * 주어진 토큰이 유효한지 판단하고 토큰의 주인을 구한다.
     * @param token 토큰
     * @return 토큰의 주인
     */
    public KakaoAccount authenticateBy(String token) {
        if (StringUtils.isEmpty(token)) {
            throw new IllegalArgumentException("token must not be empty!");
        }
        // Only the decoded length is checked here. The chosen decryptor receives the original
        // string and decodes it again.
        byte[] decoded = Base64.decodeBase64(token);
        if (decoded.length != 64 && decoded.length != 80) {
            throw new IllegalArgumentException("Invalid token: " + token);
        }

        return decoded.length == 64 ? authenticateByAccessToken(token) : authenticateByWebLoginToken(token);
    }

    @Override
    protected void finalize() throws Throwable {
        // Failures while stopping are logged and swallowed so that super.finalize still runs.
        try {
            statTransmitter.stop();
        } catch (Exception e) {
            LOGGER.warn(e.getMessage(), e);
        }
        super.finalize();
    }
}
