/*
 * Holds integer resource ids for the app's XML resource files, one static field per file, so code
 * can load each one by id.
 */
package com.jalvania.kakaowebtoon;

public abstract class R$xml {
    public static int file_provider_paths = 2132213762;
    public static int network_security_config = 2132213765;
    public static int settings = 2132213766;
    public static int settings_data = 2132213767;
    public static int settings_debugscreen = 2132213768;
    public static int settings_notification = 2132213769;
    public static int settings_push = 2132213770;
    public static int settings_sandbox = 2132213771;
}
