/*
 * Callback for a cancel choice, identified by an integer cancel type.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket;

public interface HomeTicketCancelClickHolder {
    void onCancelClick(int cancelType);
}
