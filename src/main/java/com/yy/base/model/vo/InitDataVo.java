package com.yy.base.model.vo;

/**
 * Data the app needs from the start: the key of the downloaded packages.
 */
public class InitDataVo {
    /**
     * setFileKey replaces the key without any check, so it may become null.
     */
    private String fileKey;

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
