/*
 * Holds the integer resource ids of the app's string resources, one static field per string, read
 * wherever code needs a text, a service setting or a preference key by id. The fields are static
 * but not final, so Java does not fold them into callers as constants. Each use reads the field,
 * and the values cannot serve as switch case labels.
 */
package com.jalvania.kakaowebtoon;

public abstract class R$string {
    /**
     * Field names keep the resource spelling unchanged, so a lookup such as
     * com_google_firebase_crashlytics_mapping_file_id must match the string's resource name
     * exactly.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951976;
    public static int common_appName_text = 2131952077;
    public static int debug_screen_app_version = 2131952561;
    public static int debug_screen_data_usage = 2131952562;
    public static int debug_screen_description = 2131952563;
    public static int debug_screen_notification_text = 2131952564;
    public static int debug_screen_onoff = 2131952565;
    public static int debug_screen_title = 2131952566;
    public static int debug_screen_title_boot = 2131952567;
    public static int debug_screen_title_current = 2131952568;
    public static int debug_screen_title_launch = 2131952569;
    public static int default_web_client_id = 2131952570;
    public static int gcm_defaultSenderId = 2131952619;
    public static int google_api_key = 2131952639;
    public static int google_app_id = 2131952640;
    public static int google_crash_reporting_api_key = 2131952641;
    public static int google_storage_bucket = 2131952642;
    public static int project_id = 2131953334;
    public static int setting_bi_debugging_mode = 2131953468;
    public static int setting_billing_mode = 2131953469;
    /**
     * Ids do not follow the order of the names: setting_key_abtest_info is 2131953455 while
     * setting_billing_mode just above it is 2131953469, so never derive one id from another by
     * adding an offset.
     */
    public static int setting_key_abtest_info = 2131953455;
    public static int setting_key_alive_download_delete = 2131953470;
    public static int setting_key_app_reset = 2131953456;
    public static int setting_key_custom_domain_webview = 2131953457;
    public static int setting_key_customer_faq = 2131953471;
    public static int setting_key_customer_inquiry = 2131953472;
    public static int setting_key_customer_right_reports = 2131953473;
    public static int setting_key_customer_service_info = 2131953474;
    public static int setting_key_daum_migration_file_check = 2131953458;
    public static int setting_key_db = 2131953475;
    public static int setting_key_db_dummy_create = 2131953476;
    public static int setting_key_db_mig = 2131953477;
    public static int setting_key_debug = 2131953478;
    public static int setting_key_debugscreen = 2131953479;
    public static int setting_key_debugscreen_notification_channel = 2131953480;
    public static int setting_key_debugscreen_system_alert = 2131953481;
    public static int setting_key_device_info = 2131953459;
    public static int setting_key_hashkey_check = 2131953460;
    public static int setting_key_helix_push_local = 2131953482;
    public static int setting_key_imagecache_reset = 2131953461;
    public static int setting_key_language = 2131953483;
    public static int setting_key_login = 2131953462;
    public static int setting_key_notice = 2131953463;
    public static int setting_key_push_id_reset = 2131953484;
    public static int setting_key_push_local = 2131953485;
    public static int setting_key_push_remote = 2131953486;
    public static int setting_key_server_type = 2131953464;
    public static int setting_key_trevi_version = 2131953465;
    public static int setting_key_user_info = 2131953466;
    public static int setting_key_user_terms = 2131953487;
    public static int setting_key_version_info = 2131953467;
    /**
     * The setting_key_ fields and the setting_ fields around them share one id range, 2131953455
     * to 2131953490, but they interleave rather than sort by prefix.
     */
    public static int setting_region_select = 2131953488;
    public static int setting_server_environment = 2131953489;
    public static int setting_verification_test_mode = 2131953490;
}
