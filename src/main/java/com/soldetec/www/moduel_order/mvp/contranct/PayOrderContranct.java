/*
 * Declares the roles for paying an order: the presenter's payZfb and payWx each call the model
 * method of the same name, and the view receives the resulting bean through SuccessZfb or
 * SuccessWx.
 */
package com.soldetec.www.moduel_order.mvp.contranct;

import com.soldetec.www.moduel_order.bean.WxPayBean;
import com.soldetec.www.moduel_order.bean.ZfbPayBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

public interface PayOrderContranct {
    interface PayOrderView extends MvpView {
        public void SuccessWx(WxPayBean wxPayBean);

        public void SuccessZfb(ZfbPayBean zfbPayBean);
    }

    abstract class PayOrderPresenter extends BasePreaenter<PayOrderView, PayOrderModel> {
        public abstract void payZfb(String orderId);

        public abstract void payWx(String orderId);
    }

    interface PayOrderModel extends BaseModel {
        /**
         * Both methods take only the order id, and the result type decides which view callback the
         * presenter calls.
         */
        public Observable<Result<WxPayBean>> payWx(String orderId);

        public Observable<Result<ZfbPayBean>> payZfb(String orderId);
    }
}
