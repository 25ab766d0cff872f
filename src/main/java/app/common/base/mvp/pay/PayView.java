package app.common.base.mvp.pay;

import com.yy.base.base_network.NetWordResult;

/**
 * Callbacks for making a pay order.
 */
public interface PayView {

    /**
     * The server's answer to the order (its data is what the pay type pays with).
     */
    void onPayResult(NetWordResult netWordResult, int payType);

    /**
     * Gets the server's error text for the failed order.
     */
    void onPayError(String errorMessage);
}
