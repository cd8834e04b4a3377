/*
 * Connects the order-list screen: OrderView receives the loaded orders, OrderPresenter starts a
 * load for a pay_states filter, and OrderModel supplies the request as an RxJava Observable of a
 * Result that wraps OrderBean.
 */
package com.soldetec.www.moduel_order.mvp.contranct;

import com.soldetec.www.moduel_order.bean.OrderBean;
import com.soldetec.www.moduel_order.bean.OrderData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.List;

public interface OrderContract {

    interface OrderView extends MvpView {
        public void SuccessData(List<OrderData> orderDatas);
    }

    abstract class OrderPresenter extends BasePreaenter<OrderView, OrderModel> {
        public abstract void getOrderList(String pay_states);
    }

    interface OrderModel extends BaseModel {
        public Observable<Result<OrderBean>> getOrderList(String pay_states);
    }
}
