package app.model.base;

import com.yy.base.model.vo.PayWayModel;

import java.util.List;

import app.common.util.JsonUtil;

/**
 * Turns the config's pay ways into the JSON text that JsonUtil.parseList reads.
 */
public class PayTypeConverter {

    public String convert(List<PayWayModel> payWays) {
        // A null list becomes the text "null", which parseList reads back as null.
        return JsonUtil.toJson(payWays);
    }
}
