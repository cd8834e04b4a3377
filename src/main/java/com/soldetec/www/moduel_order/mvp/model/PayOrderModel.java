/*
 * Builds the request for paying an existing order through either the PayZfb or the PayWx service
 * call. Both methods put the same three entries in the map: the order number, tag_type "2" and the
 * uid read from the current login info. They differ only in the endpoint and in the bean type,
 * ZfbPayBean or WxPayBean, that the returned Observable emits for the caller to subscribe to.
 */
package com.soldetec.www.moduel_order.mvp.model;

import com.soldetec.www.moduel_order.api.OrderApiService;
import com.soldetec.www.moduel_order.bean.WxPayBean;
import com.soldetec.www.moduel_order.bean.ZfbPayBean;
import com.soldetec.www.moduel_order.mvp.contranct.PayOrderContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PayOrderModel implements PayOrderContranct.PayOrderModel {
    @Override
    public Observable<Result<ZfbPayBean>> payZfb(String order_num) {
        Map<String,String> map=new HashMap<>();
        map.put("order_number",order_num);
        map.put("tag_type","2");
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());

        return HttpManager.newInstance().getService(OrderApiService.class).PayZfb(map);
    }

    @Override
    public Observable<Result<WxPayBean>> payWx(String order_num) {
        Map<String,String> map=new HashMap<>();
        map.put("order_number",order_num);
        map.put("tag_type","2");
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());

        return HttpManager.newInstance().getService(OrderApiService.class).PayWx(map);
    }
}
