package com.yy.chat.model.chat;

/**
 * The content of an image message: its URL and size in pixels.
 */
public class ImageChat {
    /**
     * The chat adapter reads only imgUrl. Width and height travel with it in the message JSON.
     */
    private String imgUrl;
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
