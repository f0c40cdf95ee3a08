/*
 * Turns a Base64 web login token into its fields and checks it. decryptAccountWebLoginToken
 * decodes and decrypts the token with the injected encryptor. It then splits the plain bytes into
 * a 28-byte data block and a trailing digest, and reads three ints from the block into a
 * DecryptedAccountWebLoginToken. The caller then passes the verification string to isValid on that
 * object, which checks the expiry and the digest.
 */
package com.kakao.auth.service;

import com.kakao.auth.util.ByteUtils;
import com.kakao.auth.util.CalendarUtils;

import java.security.MessageDigest;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.ArrayUtils;
import org.jasypt.encryption.pbe.PBEByteEncryptor;
import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class WebLoginTokenDecryptor {
	private final static Logger LOGGER = LoggerFactory.getLogger(WebLoginTokenDecryptor.class);

	private PBEByteEncryptor encryptor;

	WebLoginTokenDecryptor(PBEByteEncryptor encryptor) {
		this.encryptor = encryptor;
	}

	/**
	 * Returns null when the encryptor rejects the data. The fields are not checked here, so a
	 * returned token must still pass isValid.
	 */
	DecryptedAccountWebLoginToken decryptAccountWebLoginToken(String tokenString) {
		byte[] encryptedData = Base64.decodeBase64(tokenString);
		byte[] decryptedData;

		try {
			decryptedData = encryptor.decrypt(encryptedData);
		} catch (EncryptionOperationNotPossibleException e) {
			LOGGER.warn("Decrypt error.");
			return null;
		}

		byte[] tokenData;
		byte[] digest;

		/*
		 * tokenData: 앞 28 byte (AccountId, UserAgentId, ExpiresAt 각 4 byte로 시작)
		 * digest : 나머지 byte, sha(tokenData + 검증 문자열)
		 */
		tokenData = ArrayUtils.subarray(decryptedData, 0, 28);
		// When the plain data is 28 bytes or shorter, digest comes out empty, and isValid then
		// fails against any SHA-1 result.
		digest = ArrayUtils.subarray(decryptedData, 28, decryptedData.length);

		// Offsets 0, 4 and 8 of the data block hold the account id, the user agent id and the
		// expiry; how the bytes become an int is decided by ByteUtils.byteArrayToInt.
		int accountId = ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 0, 4));
		int userAgentClassId = ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 4, 8));
		int expiredAt = ByteUtils.byteArrayToInt(ArrayUtils.subarray(tokenData, 8, 12));

		DecryptedAccountWebLoginToken decryptedToken = new DecryptedAccountWebLoginToken();
		decryptedToken.setAccountId(accountId);
		decryptedToken.setUserAgentId(userAgentClassId);
		decryptedToken.setExpiresAt(expiredAt);
		decryptedToken.setTokenData(tokenData);
		decryptedToken.setDigest(digest);
		return decryptedToken;
	}

	static class DecryptedAccountWebLoginToken {
		private int accountId;
		private int userAgentId;
		private int expiresAt;
		private byte[] tokenData;
		private byte[] digest;

		public int getAccountId() {
			return accountId;
		}

		public byte[] getDigest() {
			return digest;
		}

		public int getExpiresAt() {
			return expiresAt;
		}

		public byte[] getTokenData() {
			return tokenData;
		}

		public int getUserAgentId() {
			return userAgentId;
		}

		/**
		 * Rejects on expiry first. Otherwise it recomputes SHA-1 over tokenData followed by the
		 * verification string's default-charset bytes, where a null string adds nothing, and
		 * compares the result with digest using MessageDigest.isEqual.
		 */
		public boolean isValid(String tokenVerification) throws CloneNotSupportedException {
			// Only a strictly smaller expiresAt counts as expired, so a value equal to the current
			// CalendarUtils value is still accepted.
			if (expiresAt < CalendarUtils.toInt(new Date())) {
				return false;
			}
			byte[] b = (tokenVerification == null) ? null : tokenVerification.getBytes();
			return MessageDigest.isEqual(DigestUtils.sha(ArrayUtils.addAll(tokenData, b)), digest);
		}

		public void setAccountId(int accountId) {
			this.accountId = accountId;
		}

		public void setDigest(byte[] digest) {
			this.digest = digest;
		}

		public void setExpiresAt(int expiredAt) {
			this.expiresAt = expiredAt;
		}

		public void setTokenData(byte[] tokenData) {
			this.tokenData = tokenData;
		}

		public void setUserAgentId(int userAgentClassId) {
			this.userAgentId = userAgentClassId;
		}
	}
}
