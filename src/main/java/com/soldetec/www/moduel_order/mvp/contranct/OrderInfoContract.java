/*
 * Declares the view, presenter and model roles for the order-detail screen, which shows one
 * order's details and submits a comment with text and a star rating.
 */
package com.soldetec.www.moduel_order.mvp.contranct;

import com.soldetec.www.moduel_order.bean.OrderInfoBean;
import com.soldetec.www.moduel_order.bean.OrderInfoData;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface OrderInfoContract {
    interface OrderInfoView extends MvpView{

        void SuccessOrderData(OrderInfoData orderInfoData);

        void SuccessPostComment();
    }
    abstract class OrderInfoPresenter extends BasePreaenter<OrderInfoView,OrderInfoModel>{
        public abstract void getOrderInfo(String orderId);

        public abstract void  postComment(String shopId, String orderContent, String orderStar);
    }
    interface OrderInfoModel extends BaseModel{

        Observable<Result<OrderInfoBean>> getOrderInfo(String orderId);

        /**
         * A raw Result is enough here because the presenter reads only the status and the message,
         * not a data payload.
         */
        Observable<Result> postComment(String shopId, String orderContent, String orderStar);
    }
}
