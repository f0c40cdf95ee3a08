/*
 * Turns a Base64 access token string into its decrypted fields. The string is decoded and
 * decrypted with the injected PBEByteEncryptor, then split into a token-data block and a trailing
 * digest. Account, client, expiry and, in 40-byte plaintexts, permissions are read from the
 * token-data block at fixed offsets and stored in a DecryptedAccessToken. A null input or a jasypt
 * decryption failure yields null instead of an exception.
 */
package com.kakao.auth.service;

import com.kakao.auth.util.ByteUtils;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.ArrayUtils;
import org.jasypt.encryption.pbe.PBEByteEncryptor;
import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AccessTokenDecryptor {
    private static final Logger LOGGER = LoggerFactory.getLogger(AccessTokenDecryptor.class);
    private PBEByteEncryptor encryptor;

    AccessTokenDecryptor(PBEByteEncryptor encryptor) {
        this.encryptor = encryptor;
    }

    DecryptedAccessToken decryptAccessToken(String tokenString) {
        if (tokenString == null) {
            return null;
        }
        byte[] decrypted;
        try {
            byte[] encrypted = Base64.decodeBase64(tokenString);
            decrypted = encryptor.decrypt(encrypted);
        } catch (EncryptionOperationNotPossibleException e) {
            LOGGER.warn("Decrypt error.", e);
            return null;
        }

        /*
         * 40 bytes 토큰에는 permissions 값이 포함된다.
         */
        boolean hasPermissions = decrypted.length == 40;
        // A 40-byte plaintext gives 20 bytes of token data and a 20-byte digest. Any other length,
        // for example 36, gives 16 bytes of token data and the remaining 20 bytes as the digest.
        byte[] tokenData = ArrayUtils.subarray(decrypted, 0, hasPermissions ? 20 : 16);
        byte[] digest = ArrayUtils.subarray(decrypted, hasPermissions ? 20: 16, decrypted.length);

        // Offsets within the token data are: bytes 0-3 account id, 4-11 client id read as a long,
        // 12-15 expiry, and 16-19 permissions.
        int accountID = ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 0, 4));
        long clientID = ByteUtils.byteArrayToLong(ArrayUtils.subarray(tokenData, 4, 12));
        int expiresAt = ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 12, 16));
        // Plaintexts without the permissions block report permissions as 0.
        int permissions = hasPermissions ? ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 16, 20)) : 0;

        DecryptedAccessToken decryptedAccessToken = new DecryptedAccessToken();
        decryptedAccessToken.setAccountId(accountID);
        decryptedAccessToken.setClientId(clientID);
        decryptedAccessToken.setExpiresAt(expiresAt);
        decryptedAccessToken.setPermissions(permissions);
        decryptedAccessToken.setTokenData(tokenData);
        decryptedAccessToken.setDigest(digest);
        return decryptedAccessToken;
    }

    /**
     * Plain holder for the parsed fields; tokenData and digest keep the arrays produced by the
     * subarray calls above.
     */
    static class DecryptedAccessToken {
        private int accountId;
        private long clientId;
        private int expiresAt;
        private int permissions;
        private byte[] tokenData;
        private byte[] digest;

        public int getAccountId() {
            return accountId;
        }

        public long getClientId() {
            return clientId;
        }

        public byte[] getDigest() {
            return digest;
        }

        public int getExpiresAt() {
            return expiresAt;
        }

        public int getPermissions() {
            return permissions;
        }

        public byte[] getTokenData() {
            return tokenData;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        public void setDigest(byte[] digest) {
            this.digest = digest;
        }

        public void setExpiresAt(int expiresAt) {
            this.expiresAt = expiresAt;
        }

        public void setPermissions(int permissions) {
            this.permissions = permissions;
        }

        public void setTokenData(byte[] tokenData) {
            this.tokenData = tokenData;
        }
    }
}
