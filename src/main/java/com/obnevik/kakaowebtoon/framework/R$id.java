/*
 * Holds integer view IDs as non-final public statics. They fall into general title and icon views
 * and the views of WebView dialogs: credentials, messages and certificate details.
 */
package com.obnevik.kakaowebtoon.framework;

public abstract class R$id {

    public static int icon = 2131362541;
    public static int placeholder = 2131362923;
    public static int title_separator = 2131363397;
    public static int titleTextView = 2131363396;

    // WebView dialogs
    public static int username = 2131363459;
    public static int password = 2131362915;
    public static int message = 2131362737;
    public static int fingerprints = 2131362399;
    /**
     * Each by_ value field has a matching _header field whose ID is exactly one higher, e.g.
     * by_org 2131362038 and by_org_header 2131362039. The to_ fields follow the same pairing.
     */
    public static int by_common = 2131362036;
    public static int by_org = 2131362038;
    public static int by_org_unit = 2131362040;
    public static int by_common_header = 2131362037;
    public static int by_org_header = 2131362039;
    public static int by_org_unit_header = 2131362041;
    public static int to_common = 2131363399;
    public static int to_org = 2131363401;
    public static int to_org_unit = 2131363403;
    public static int to_common_header = 2131363400;
    public static int to_org_header = 2131363402;
    public static int to_org_unit_header = 2131363404;
    /**
     * issued_on and expires_on pair with their header fields the same way. validity_header has no
     * value field of its own here.
     */
    public static int issued_on = 2131362611;
    public static int expires_on = 2131362390;
    public static int issued_on_header = 2131362612;
    public static int expires_on_header = 2131362391;
    public static int validity_header = 2131363460;
    public static int warning = 2131363525;
    /**
     * Each fingerprint value ID again sits one below its header ID, as does serial_number.
     */
    public static int sha1_fingerprint = 2131363162;
    public static int sha256_fingerprint = 2131363164;
    public static int sha1_fingerprint_header = 2131363163;
    public static int sha256_fingerprint_header = 2131363165;
    public static int serial_number = 2131363144;
    public static int serial_number_header = 2131363145;
    public static int body = 2131361991;
    public static int description = 2131362263;
    public static int id_success = 2131362573;
}
