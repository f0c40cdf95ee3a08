/*
 * Periodically posts a small report, the client id and the local host name, to the key server's
 * /closed/stats/log endpoint. start creates a single-thread scheduler and schedules
 * StatTransmittingJob runs on it. Each run builds a SimplePostRequest, fills its form parameters
 * and executes it. The scheduler is the only mutable state: start must come before stop, and
 * isRunning reports whether a scheduler exists and has not been shut down.
 */
package com.kakao.auth.service;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 인증 정보를 주기적으로 모아서 전송한다.
 */
class PeriodicStatTransmitter {
	private final static Logger LOGGER = LoggerFactory.getLogger("KAUTH-PeriodicStatTransmitter");
	/**
	 * The default interval in seconds, which is 600.
	 */
	private static final int TEN_MINUTES = 10 * 60;
	private final Client client;
	private final Config config;
	private final int intervalInSecs;
	/**
	 * Null until start and again after stop; each start replaces it with a new scheduler.
	 */
	private ScheduledExecutorService executor;

	public PeriodicStatTransmitter(Client client, Config config) {
		this(client, config, TEN_MINUTES);
	}

	/**
	 * Lets the interval in seconds be chosen directly instead of the 600-second default.
	 */
	PeriodicStatTransmitter(Client client, Config config, int intervalInSecs) {
		this.client = client;
		this.config = config;
		this.intervalInSecs = intervalInSecs;
	}

	public boolean isRunning() {
		return executor != null && !executor.isShutdown();
	}

	public void start() {
		LOGGER.info("Starting PeriodicStatTransmitter ...");
		executor = Executors.newSingleThreadScheduledExecutor();
		//10분 후 1회 전송, 주기 전송은 즉시 시작
		executor.schedule(new StatTransmittingJob(client, config), 10, TimeUnit.MINUTES);
		// The fixed delay counts from the end of one run to the start of the next, so a slow
		// request pushes later runs back instead of overlapping them. With 600 seconds, each run
		// starts ten minutes after the previous one finishes.
		executor.scheduleWithFixedDelay(new StatTransmittingJob(client, config), 0, intervalInSecs, TimeUnit.SECONDS);
		LOGGER.info("PeriodicStatTransmitter started.");
	}

	public void stop() {
		// shutdown cancels the periodic job, but under the executor's default policy a one-shot
		// job that is still pending will still run.
		executor.shutdown();
		executor = null;
		LOGGER.info("PeriodicStatTransmitter stopped.");
	}

	/**
	 * A minimal form-encoded POST. The caller fills params before execute, which sends them as the
	 * body and returns only the status code.
	 */
	static class SimplePostRequest {
		final String url;
		final Map<String, Object> params;
		final int TIMEOUT = 3000;
		final String UA = "KAUTH";

		SimplePostRequest(String url) {
			this.url = url;
			this.params = new HashMap<String, Object>();
		}

		/**
		 * Joins entries as k=v pairs separated by &, URL-encoding both sides in UTF-8. Entries
		 * whose key is empty or cannot be encoded are dropped. For example, {serviceId=7, host=a
		 * b} gives serviceId=7&host=a+b, in HashMap iteration order.
		 */
		static String buildParams(Map<String, Object> m) {
			if (m == null || m.isEmpty()) {
				return "";
			}
			StringBuilder ret = new StringBuilder();
			for (Map.Entry<String, Object> e : m.entrySet()) {
				String k = encodeSilently(e.getKey());
				String v = encodeSilently(e.getValue().toString());
				if (k != null && k.length() > 0 && v != null) {
					ret.append(k).append("=").append(v).append("&");
				}
			}
			// Every kept pair ends with &, so removing the last character drops exactly the
			// trailing separator; if no pair was kept, the result stays empty.
			if (ret.length() > 0) {
				ret = new StringBuilder(ret.substring(0, ret.length() - 1));
			}
			return ret.toString();
		}

		static String encodeSilently(String value) {
			try {
				return (value == null) ? null : URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}

		/**
		 * The body is written by send after connect, and getResponseCode then waits for the reply.
		 * Any IOException is rethrown unchecked, and StatTransmittingJob.run catches and logs it.
		 */
		public int execute() {
			HttpURLConnection connection = null;
			int responseCode;
			try {
				connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
				connection.setConnectTimeout(TIMEOUT);
				connection.setReadTimeout(TIMEOUT);
				connection.setRequestProperty("User-Agent", UA);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.setRequestMethod("POST");
				// Output must be enabled before connect, or send could not obtain the output
				// stream for the request body.
				connection.setDoOutput(true);
				connection.connect();
				send(connection);
				responseCode = connection.getResponseCode();
			} catch (IOException ioe) {
				throw new RuntimeException("Client error: " + ioe.getMessage(), ioe);
			} finally {
				if (connection != null) {
					try {
						connection.disconnect();
					} catch (Exception ignored) {
						// ignore
					}
				}
			}
			return responseCode;
		}

		String read(HttpURLConnection connection) throws IOException {
			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String line;

				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				return sb.toString();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException ignore) {
					}
				}
			}
		}

		/**
		 * The body is the form-encoded string from buildParams, written as UTF-8 bytes to match
		 * the declared content type.
		 */
		void send(HttpURLConnection connection) throws IOException {
			String json = buildParams(params);
			OutputStream os = null;
			try {
				os = connection.getOutputStream();
				os.write(json.getBytes("UTF-8"));
				os.flush();
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException ignore) {
					}
				}
			}
		}
	}

	static class StatTransmittingJob implements Runnable {
		private final Client client;
		private final Config config;

		StatTransmittingJob(Client client, Config config) {
			this.client = client;
			this.config = config;
		}

		/**
		 * Falls back to the text "Unknown host" when the local name cannot be resolved, so a
		 * report is still sent.
		 */
		static String getHostName() {
			try {
				return InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException ignore) {
				return "Unknown host";
			}
		}

		@Override
		public void run() {
			// Catching every exception matters here, because an exception escaping a
			// scheduleWithFixedDelay task would suppress all of its later runs.
			try {
				String transmitStatUrl = config.getKeyServer() + "/closed/stats/log";
				LOGGER.info("Transmitting stats to {}", transmitStatUrl);
				SimplePostRequest request = new SimplePostRequest(transmitStatUrl);
				request.params.put("serviceId", client.getId());
				request.params.put("host", getHostName());
				int responseCode = request.execute();
				LOGGER.info("Transmitting stats finished. response code={}", responseCode);
			} catch (Exception e) {
				LOGGER.error("Transmission failure: {}", e.getMessage(), e);
			}
		}
	}
}
