/*
 * Holds the deployment phase and the key server URL. The URL is derived from the phase unless one
 * is passed explicitly.
 */
package com.kakao.auth.service;

/**
 * 현재 AuthService 에 대한 config 정보.
 */
class Config {
    private Phase phase;
    private String keyServer;

    public Config(Phase phase) {
        this.phase = phase;
        this.keyServer = getDefaultKeyServerBy(phase);
    }

    /**
     * This constructor accepts a null phase; only the one-argument constructor rejects it.
     */
    public Config(Phase phase, String keyServer) {
        this.phase = phase;
        this.keyServer = keyServer;
    }

    private static String getDefaultKeyServerBy(Phase phase) {
        if (phase == null) {
            throw new NullPointerException("phase is null");
        }

        switch (phase) {
            case ALPHA:
                return "http://alpha-key-api.example:9090";
            case SANDBOX:
                return "http://sandbox-key-api.example:9090";
            case BETA:
                return "http://beta-key-api.example:9090";
            // Any phase other than ALPHA, SANDBOX or BETA falls through to the default key server.
            default:
                return "http://key-api.example:9090";
        }
    }

    public String getKeyServer() {
        return keyServer;
    }

    public Phase getPhase() {
        return phase;
    }
}
