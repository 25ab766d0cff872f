package app.unzip.task;

/**
 * One extraction asked of Unzipper: the archive to read and the folder to write it into.
 */
public final class UnzipRequest {
    public String zipPath;
    public String outputPath;

    /**
     * Both paths are stored as given, with no checks. The fields are public and can change after
     * construction.
     */
    public UnzipRequest(String zipPath, String outputPath) {
        this.zipPath = zipPath;
        this.outputPath = outputPath;
    }

    public final String getZipPath() {
        return zipPath;
    }

    public final String getOutputPath() {
        return outputPath;
    }
}
