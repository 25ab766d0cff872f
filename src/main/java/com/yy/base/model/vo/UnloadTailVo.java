/*
 * Bundles the display strings backFace, face, icon and title with the numeric unloadTailId for one
 * item, with no logic beyond field access.
 */
package com.yy.base.model.vo;

public class UnloadTailVo {
    private String backFace;
    private String face;
    private String icon;
    private String title;
    private long unloadTailId;

    public String getBackFace() {
        return backFace;
    }

    public String getFace() {
        return face;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads 0 before setUnloadTailId is called; the four string fields read null until set, as
     * they have no initialisers.
     */
    public long getUnloadTailId() {
        return unloadTailId;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnloadTailId(long unloadTailId) {
        this.unloadTailId = unloadTailId;
    }
}
