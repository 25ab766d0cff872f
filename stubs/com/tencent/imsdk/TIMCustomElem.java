package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's custom element: the bytes of the app's message JSON.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
