package com.kakao.auth.service;

import org.apache.commons.lang.StringUtils;

/**
 * 현재 시스템의 정보에 대한 객체로서 통계 정보를 전송할 때,
 * 현재 시스템의 정보를 전달한다.
 */
class Client {
    private final String id;

    /**
     * @param id 현재 시스템의 id
     */
    public Client(String id) {
        if (StringUtils.isEmpty(id)) {
            throw new IllegalArgumentException("id must not be empty!");
        }
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
