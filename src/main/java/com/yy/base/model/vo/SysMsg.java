/*
 * Holds one message's data: integer message and content types, the content shown online, and a
 * separate title and description for offline use.
 */
package com.yy.base.model.vo;

public class SysMsg {
    /**
     * 消息类型
     */
    private int messageType;

    /**
     * 内容类型
     */
    private int contentType;

    /**
     * 在线消息内容
     */
    private String content = "";
    
    /**
     * 离线标题
     */
    private String offlineTitle = "";
    
    /**
     * 离线描述
     */
    private String offlineDesc = "";

    /**
     * content, offlineTitle and offlineDesc start as "" so they read empty until set; passing null
     * to a setter makes the getter return null.
     */
    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getOfflineDesc() {
        return offlineDesc;
    }

    public String getOfflineTitle() {
        return offlineTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * messageType and contentType accept any int without checks and read 0 before they are set.
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setOfflineDesc(String offlineDesc) {
        this.offlineDesc = offlineDesc;
    }

    public void setOfflineTitle(String offlineTitle) {
        this.offlineTitle = offlineTitle;
    }
}
