/*
 * Lists the deployment phases and parses one from its exact constant name; blank or unknown input
 * becomes an IllegalArgumentException naming the allowed values.
 */
package com.kakao.auth.service;

import org.apache.commons.lang.StringUtils;

enum Phase {
	ALPHA, SANDBOX, BETA, RELEASE;

	public static Phase fromString(String phase) {
		if (StringUtils.isBlank(phase)) {
			throw new IllegalArgumentException("phase must be one of ALPHA, SANDBOX, BETA or RELEASE, but " + phase);
		}

		Phase ret;
		try {
			// valueOf is case-sensitive, so "alpha" is rejected.
			ret = valueOf(phase);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("phase must be one of ALPHA, SANDBOX, BETA or RELEASE, but " + phase);
		}
		return ret;
	}
}
