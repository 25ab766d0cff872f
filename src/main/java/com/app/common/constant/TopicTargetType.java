package com.app.common.constant;

/**
 * What a banner of the topics tab opens, by its targetType.
 */
public enum TopicTargetType {
    /**
     * A mall item's page; the banner's target is the item's id.
     */
    MALL_DETAIL(1);

    private final int value;

    /**
     * Compare getValue with a banner's targetType. Only 1 is defined.
     */
    TopicTargetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
