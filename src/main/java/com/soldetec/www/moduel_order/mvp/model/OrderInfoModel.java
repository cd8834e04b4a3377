/*
 * Builds the request maps for an order's detail and for a comment on it, and passes each to the
 * OrderApiService obtained from HttpManager. Each method returns the Observable for a presenter to
 * subscribe to, so nothing is sent until then. getOrderInfo sends only the order id, while
 * postComment also adds the uid of the logged-in user.
 */
package com.soldetec.www.moduel_order.mvp.model;

import com.soldetec.www.moduel_order.api.OrderApiService;
import com.soldetec.www.moduel_order.bean.OrderInfoBean;
import com.soldetec.www.moduel_order.mvp.contranct.OrderInfoContract;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoModel implements OrderInfoContract.OrderInfoModel{
    @Override
    public Observable<Result<OrderInfoBean>> getOrderInfo(String order_id) {
        Map<String,String> map=new HashMap<>();
        map.put("order_id",order_id);
        return HttpManager.newInstance().getService(OrderApiService.class).getOrderInfo(map);
    }

    @Override
    public Observable<Result> postComment(String shopId, String content, String starCount) {
        Map<String,String> map=new HashMap<>();
        // The shop id is sent under the key "course_id", and the star count as "grade".
        map.put("course_id",shopId);
        map.put("content",content);
        map.put("grade",starCount);
        // The uid is read from the current login info each time a comment is posted, not cached in
        // the model.
        map.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());

        return HttpManager.newInstance().getService(OrderApiService.class).postOrderComment(map);

    }
}
