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
     * The server's address, which requests and uploads go to; the application sets it at start.
     */
    public static String serverAddress = "";

    public static String secondaryIconUrl = "https://cdn-two.example/icon/1617086600726-500-21-1.jpg";

    public static String primaryIconUrl = "https://cdn-one.example/icon/1617086600635-500-21-1.jpg";

    public static String cachedToken="";
}
