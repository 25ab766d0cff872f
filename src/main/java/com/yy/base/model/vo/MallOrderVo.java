package com.yy.base.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A mall order: the item and norm bought, the price of one piece, the count and the whole price.
 */
public class MallOrderVo implements Serializable {
    private long orderId;
    private MallItemVo mallItemVo;
    private MallNormVo mallNormVo;
    private BigDecimal price;
    private int itemNum;
    /**
     * Nothing here checks that orderPrice equals price times itemNum (e.g. 9.90 × 2 = 19.80). Both
     * are kept as received.
     */
    private BigDecimal orderPrice;

    public long getOrderId() {
        return orderId;
    }

    public MallItemVo getMallItemVo() {
        return mallItemVo;
    }

    public MallNormVo getMallNormVo() {
        return mallNormVo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getItemNum() {
        return itemNum;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }
}
