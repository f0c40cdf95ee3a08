/*
 * Carries a result code and message for a rejected birth date, handing both unchanged to
 * WebtoonException.
 */
package com.obnevik.kakaowebtoon.framework.repository.login;

import com.obnevik.kakaowebtoon.util.exception.WebtoonException;

public final class InvalidBirthDateException extends WebtoonException {
    public InvalidBirthDateException(int resultCode, String msg) {
        super(resultCode, msg);
    }
}
