package com.yy.base.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the mall: its id, title, description and pictures.
 */
public class MallItemVo implements Serializable {
    /**
     * This id is a long, while getMallDetail takes its id as text.
     */
    private long itemId;
    private String title;
    private String content;
    /**
     * These are the addresses of the item's pictures. The list may be null.
     */
    private List<String> comUrls;

    public long getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getComUrls() {
        return comUrls;
    }
}
