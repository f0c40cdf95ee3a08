/*
 * Checked, message-only exception kept separate from IapCompleteFail so handlers can distinguish
 * the two.
 */
package com.obnevik.kakaowebtoon.framework.billing;

public class IapConsumeFail extends Exception {
    public IapConsumeFail(String message) {
        super(message);
    }
}
