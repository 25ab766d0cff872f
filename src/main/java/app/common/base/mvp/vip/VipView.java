package app.common.base.mvp.vip;

import com.yy.base.model.VipItemResponse;

/**
 * Callbacks for loading the VIP items.
 */
public interface VipView {

    /**
     * Called when the request starts; onFinish when it ends.
     */
    void onBegin();

    void onFinish();

    void onVipItemsLoaded(VipItemResponse response);

    void onVipError(String errorMessage);
}
