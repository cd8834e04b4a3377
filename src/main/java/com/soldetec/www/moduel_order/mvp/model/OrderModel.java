/*
 * Fetches the logged-in user's order list filtered by a pay state. The state and the uid go into a
 * map that OrderApiService.getOrderListData turns into an Observable for the caller to subscribe
 * to.
 */
package com.soldetec.www.moduel_order.mvp.model;

import com.soldetec.www.moduel_order.api.OrderApiService;
import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderContract;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderModel implements OrderContract.OrderModel {
    @Override
    public Observable<Result<OrderBean>> getOrderList(String pay_state) {
        Map<String,String> map=new HashMap<>();
        // The parameter arrives as pay_state but is sent under the plural key "pay_states".
        map.put("pay_states",pay_state);
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());

        return HttpManager
                .newInstance()
                .getService(OrderApiService.class)
                .getOrderListData(map);
    }
}
