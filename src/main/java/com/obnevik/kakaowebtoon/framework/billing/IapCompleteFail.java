/*
 * Checked exception holding only a message. Callers must catch or declare it.
 */
package com.obnevik.kakaowebtoon.framework.billing;

public class IapCompleteFail extends Exception {
    public IapCompleteFail(String message) {
        super(message);
    }
}
