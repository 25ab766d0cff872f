/*
 * Fetches the VIP items through NetWorkRequest.getVipItems and passes the request's begin, end and
 * failure, and the parsed items, to the VipView.
 */
package app.common.base.mvp.vip;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.VipItemResponse;
import com.yy.base.model.vo.VipItemVo;

import java.util.ArrayList;
import java.util.List;

import app.common.util.JsonUtil;

/**
 * Presenter that loads the VIP items on sale.
 */
public class VipPresenter {

    public VipView view;

    public VipPresenter(VipView view) {
        this.view = view;
    }

    /**
     * The view gets a list, empty when the server sends none.
     */
    public void loadVipItems() {
        NetWorkRequest.getVipItems(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                view.onBegin();
            }

            @Override
            public void onEnd() {
                view.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onVipError(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data object is written back to JSON with gson and read again as a list of
                // VipItemVo, turning a tree of maps and lists into typed items. parseList gives
                // null on malformed text, and a null data object becomes the text "null", which
                // also reads as null.
                List<VipItemVo> items = JsonUtil.parseList(JsonUtil.toJson(netWordResult.getData()), VipItemVo.class);
                // Either null case is replaced by an empty list, so the view never receives a null
                // list.
                view.onVipItemsLoaded(new VipItemResponse(items == null ? new ArrayList<>() : items));
            }
        }));
    }
}
