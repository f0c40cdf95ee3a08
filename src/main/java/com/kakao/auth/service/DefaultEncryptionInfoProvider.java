/*
 * Supplies the default EncryptionInfo. Its two values are stored in encrypted form and decrypted
 * on every call by a string encryptor built from fixed settings.
 */
package com.kakao.auth.service;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

/**
 * 기본적으로 사용되는 암호화 정보를 제공한다.
 */
class DefaultEncryptionInfoProvider implements EncryptionInfoProvider {
    @Override
    public EncryptionInfo getEncryptionInfo() {
        // A new Encryptor, with its own BouncyCastle provider and initialization, is built on
        // every call.
        Encryptor encryptor = new Encryptor();
        return new EncryptionInfo(encryptor.decrypt("XdqAT+ak9Xgr4EQtbD41mrVx/p+IAZeTU2q+ya8vC7edIdC3oon2JOCVnMC5THnR"),
                encryptor.decrypt("SHIVtLG4WZT9M7EmKRkFotjVv11NezRm9QHoI6IJqO6vQjtIdfhv9eRok0DvSVZ9"));
    }

    static class Encryptor {
        private StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();

        {
            encryptor.setProvider(new BouncyCastleProvider());
            encryptor.setAlgorithm("PBEWITHMD5AND128BITAES-CBC-OPENSSL");
            encryptor.setPassword("YOUR_ENCRYPTION_PASSWORD");
            // Initializing in the instance initializer makes each new Encryptor ready before
            // decrypt or encrypt is called.
            encryptor.initialize();
        }

        String decrypt(String encrypted) {
            return encryptor.decrypt(encrypted);
        }

        String encrypt(String decrypted) {
            return encryptor.encrypt(decrypted);
        }
    }
}
