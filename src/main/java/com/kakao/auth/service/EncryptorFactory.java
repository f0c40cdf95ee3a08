/*
 * Builds pooled jasypt byte encryptors from an EncryptionInfo; the default one comes from
 * DefaultEncryptionInfoProvider.
 */
package com.kakao.auth.service;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.PBEByteEncryptor;
import org.jasypt.encryption.pbe.PooledPBEByteEncryptor;

/**
 * jasypt 의 암호화를 해주는 객체들을 담당한다.
 */
class EncryptorFactory {
    private EncryptorFactory() {
    }

    public static PBEByteEncryptor createDefaultEncryptor() {
        return createEncryptorWith(new DefaultEncryptionInfoProvider().getEncryptionInfo());
    }

    public static PBEByteEncryptor createEncryptorWith(EncryptionInfoProvider.EncryptionInfo encryptionInfo) {
        // Only configured here, not initialized; jasypt initializes it on first use.
        PooledPBEByteEncryptor encryptor = new PooledPBEByteEncryptor();
        encryptor.setProvider(new BouncyCastleProvider());
        encryptor.setAlgorithm(encryptionInfo.getAlgorithm());
        encryptor.setPassword(encryptionInfo.getPassword());
        // Four inner encryptors are pooled, so concurrent callers sharing this instance are spread
        // across them.
        encryptor.setPoolSize(4);
        return encryptor;
    }
}
