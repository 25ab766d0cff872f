package app.common;

import android.os.Environment;

public class AppConfig {

    public static boolean isDebugMode = false;

    public static boolean isLogEnabled = false;

    /**
     * 语音下载目录
     */
    public static final String voiceDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/t/Downloader/voice/";


    /**
     * Empty until a session is set; callers should treat an empty value as no session.
     */
    public static String sessionId = "";

    public static String secondaryIconUrl = "https://cdn-two.example/icon/1617086600726-500-21-1.jpg";

    public static String primaryIconUrl = "https://cdn-one.example/icon/1617086600635-500-21-1.jpg";

    public static String cachedToken="";
}
