/*
 * Fetches a JSON map of secrets from a key server over HTTP and turns two of its entries into an
 * EncryptionInfo. getEncryptionInfo builds the URL from a Config, getSecretsFrom downloads the
 * body as one string, Gson parses it into a string map, and decrypt turns the "algorithm" and
 * "password" values into plain text. Each decrypt call builds and initializes its own encryptor,
 * so no state is shared between calls.
 */
package com.kakao.auth.service;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.jasypt.encryption.pbe.StandardPBEByteEncryptor;

/**
 * {@link EncryptionInfoProvider} 구현체. 인증키를 네트워크에서 받아온다.
 * 받아온 값은 Bouncy Castle 라이브러리로 복호화한다.
 */
class NetworkEncryptionInfoProvider implements EncryptionInfoProvider {

	/**
	 * Base64-decodes the input and runs the bytes through a password-based decryptor backed by the
	 * Bouncy Castle provider; the plain bytes become a String in the platform default charset.
	 */
	String decrypt(String enc) {
		StandardPBEByteEncryptor encryptor = new StandardPBEByteEncryptor();
		encryptor.setProvider(new BouncyCastleProvider());
		encryptor.setAlgorithm("PBEWITHSHA256AND128BITAES-CBC-BC");
		encryptor.setPassword("PBE_PASSWORD_PLACEHOLDER");
		// The provider, algorithm and password must all be set before this call, because the
		// encryptor's settings are fixed once it is initialized.
		encryptor.initialize();

		byte[] secured = Base64.decodeBase64(enc);
		byte[] unsecured = encryptor.decrypt(secured);
		return new String(unsecured);
	}

	@Override
	public EncryptionInfoProvider.EncryptionInfo getEncryptionInfo() {
		Config config = new Config(Phase.ALPHA, "localhost:3000");
		String keyServer = config.getKeyServer();
		keyServer = "http://" + keyServer;

        String kauthSecretUrl = keyServer + "/closed/secrets/kauth.json";

        String json = getSecretsFrom(kauthSecretUrl);
		// The anonymous TypeToken subclass keeps the generic Map<String, String> type at runtime
		// so Gson can build a typed map.
		Type type = new TypeToken<Map<String, String>>() {
		}.getType();
		Gson gson = new Gson();

		Map<String, String> secret = gson.fromJson(json, type);
		// Both map values pass through decrypt before they are used.
		String algorithm = decrypt(secret.get("algorithm"));
		String secretKey = decrypt(secret.get("password"));

		return new EncryptionInfoProvider.EncryptionInfo(algorithm, secretKey);
	}

	/**
	 * Opens a GET connection with 3-second connect and read timeouts, requires status 200 and
	 * joins the body lines without their line breaks. Network errors and non-200 responses become
	 * IllegalStateException; only a malformed URL ends in null.
	 */
	String getSecretsFrom(String url) {
		HttpURLConnection con = null;
		BufferedReader br = null;

		try {
			con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
			con.setConnectTimeout(3000);
			con.setReadTimeout(3000);

			int responseCode = con.getResponseCode();
			if (responseCode != 200) {
				throw new IOException("responseCode must be 200, but " + responseCode);
			}

			StringBuilder encBuffer = new StringBuilder();
			br = new BufferedReader(new InputStreamReader(con.getInputStream()));
			String encodedSecret;
			while ((encodedSecret = br.readLine()) != null) {
				encBuffer.append(encodedSecret);
			}

			return encBuffer.toString();
		} catch (MalformedURLException e) {
			// 항상 상수 URL 사용
		} catch (IOException e) {
			// 네트워크 상태에 문제가 있는 경우, 키서버 오류. IOException 발생
			throw new IllegalStateException("failed to get secrets from key server", e);
		} finally {
			// The reader and the connection are released on every path, including the error paths.
			if (br != null) {
				try {
					br.close();
				} catch (IOException ignore) {
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
		return null;
	}
}
