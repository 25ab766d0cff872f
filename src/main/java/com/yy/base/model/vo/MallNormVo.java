package com.yy.base.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One norm (specification) of a mall item, with its price for one piece.
 */
public class MallNormVo implements Serializable {
    private long normId;
    private String normTitle;
    /**
     * BigDecimal keeps the price exact. normId is what mallOrder sends as its normId.
     */
    private BigDecimal price;

    public long getNormId() {
        return normId;
    }

    public String getNormTitle() {
        return normTitle;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
