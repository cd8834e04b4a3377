/*
 * Lets the user pay for one order with Alipay or WeChat Pay. initView reads the order number,
 * price and preferred pay type from the intent, shows them and marks the chosen method. The two
 * method rows switch currentPayType, and the submit button asks the presenter to start the
 * matching payment. SuccessZfb and SuccessWx hand the fields of the returned pay beans to the SDK
 * managers. Closing after payment runs through RxBus: a RxLoginBean of type 901, caught by the
 * subscription made in initView, posts further events and finishes the activity, and onDestroy
 * releases that subscription.
 */
package com.soldetec.www.moduel_order.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.bean.WxPayBean;
import com.soldetec.www.moduel_order.bean.ZfbPayBean;
import com.soldetec.www.moduel_order.mvp.Presenter.PayOrderPresenter;
import com.soldetec.www.moduel_order.mvp.contranct.PayOrderContranct;
import com.wangbo.www.paylibs.alipay.AliPayConfig;
import com.wangbo.www.paylibs.alipay.AliPayManager;
import com.wangbo.www.paylibs.alipay.call.AliPayStatusCall;
import com.wangbo.www.paylibs.wxpay.WxPayConfig;
import com.wangbo.www.paylibs.wxpay.WxPayManager;
import com.wb.baselib.base.activity.MvpActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;
import com.wb.rxbus.taskBean.RxMessageBean;

import io.reactivex.functions.Consumer;

public class PayOrderActivity extends MvpActivity<PayOrderPresenter> implements PayOrderContranct.PayOrderView{
    private TextView order_num_tv,order_name_tv,post_order_tv;
    private TopBarView pay_tb;
    private String orderNum,orderPrice;
    private String currentPayType = "2";//1支付宝 2微信
    private ImageView wx_img,ali_img;
    private LinearLayout wxpay_ll,alpay_ll;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_pay_layout);
        orderNum = getIntent().getStringExtra("orderNum");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // A missing PayType defaults to 2, and an explicit 0 is also mapped to "2". Any other int
        // becomes its decimal string, so 1 gives "1" (Alipay) and 3 gives "3", which every later
        // check treats as WeChat because only "1" is tested.
        int type = getIntent().getIntExtra("PayType",2);
        if(type==0){
            currentPayType = "2";
        }else{
            currentPayType = ""+type;
        }
        order_num_tv = getViewById(R.id.order_num_tv);
        order_name_tv = getViewById(R.id.order_name_tv);
        post_order_tv = getViewById(R.id.post_order_tv);
        alpay_ll = getViewById(R.id.alpay_ll);
        wxpay_ll = getViewById(R.id.wxpay_ll);
        pay_tb = getViewById(R.id.pay_tb);
        order_num_tv.setText(orderNum);
        // orderPrice must be present and numeric, or Float.parseFloat throws. The value is divided
        // by 100, so "1999" is shown as "￥19.99".
        order_name_tv.setText("￥"+ Float.parseFloat(orderPrice)/100f);
        wx_img = getViewById(R.id.wx_img);
        ali_img = getViewById(R.id.al_img);
        wx_img.setSelected(true);
        ali_img.setSelected(false);
        // When a login event of type 901 (paid) arrives, the purchase message 901 and a 909 event
        // are posted and the screen closes.
        RxBus.getIntanceBus()
                .registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
                    @Override
                    public void accept(RxLoginBean rxLoginBean) throws Exception {
                        // Events of other types are ignored. SuccessZfb posts RxLoginBean(901)
                        // after a successful Alipay payment, and that post also reaches this
                        // subscriber while it is registered.
                        if(rxLoginBean.getLoginType() == 901){
                            RxBus.getIntanceBus().post(new RxMessageBean(901,"",""));
                            RxBus.getIntanceBus()
                                    .post(new RxLoginBean(909));
                            finish();
                        }
                    }
                });
        // This second pass settles the images from currentPayType: only "1" highlights Alipay, and
        // any other value highlights WeChat.
        if(currentPayType.equals("1")){
            wx_img.setSelected(false);
            ali_img.setSelected(true);
        }else{
            wx_img.setSelected(true);
            ali_img.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription tied to this activity that initView registered.
        RxBus.getIntanceBus().unSubscribe(this);
    }

    @Override
    public void SuccessZfb(ZfbPayBean bean) {
        // The signed order string from getResponse() goes unchanged to the Alipay SDK through
        // AliPayManager. The callback receives the result text and a success flag.
        AliPayConfig config = new AliPayConfig.Builder()
                .with(PayOrderActivity.this)
                .setSignedOrder(bean.getResponse())
                .setmCall(new AliPayStatusCall() {
                    @Override
                    public void getPayAliPayStatus(String s, boolean status) {
                        // Only a successful payment shows the message, posts the paid event 901
                        // and closes the screen. A failure keeps the screen open and shows
                        // nothing.
                        if(status){
                            // On success the SDK's text s is shown as a long toast, even though
                            // the method is named for errors.
                            showErrorMsg(s);
                            RxBus.getIntanceBus().post(new RxLoginBean(901));
                            finish();
                        }
                    }
                }).builder();
        AliPayManager.getInstance().sendPay(config);
    }

    @Override
    public void SuccessWx(WxPayBean bean) {
        Log.e("----->>微信支付","----"+System.currentTimeMillis());
        // Each WxPayBean field is copied one to one into WxPayConfig. There is no status callback
        // here, so this screen closes only when a 901 RxLoginBean arrives on the bus.
        WxPayConfig config = new WxPayConfig.Builder()
                .with(PayOrderActivity.this)
                .setAppId(bean.getAppid())
                .setNoncestr(bean.getNoncestr())
                .setPackagex(bean.getPackageX())
                .setPartnerid(bean.getPartnerid())
                .setPrepayid(bean.getPrepayid())
                .setSign(bean.getSign())
                .setTimestamp(bean.getTimestamp())
                .builder();
        WxPayManager.getInstance().sendPay(config);
    }

    @Override
    protected PayOrderPresenter onCreatePresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    protected void setListener() {
        // currentPayType is read at click time, so the last row tapped decides the method, and
        // orderNum is the only argument sent.
        post_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentPayType.equals("1")){
                    mPresenter.payZfb(orderNum);
                }else{
                    mPresenter.payWx(orderNum);
                }
            }
        });
        // Each row tap sets currentPayType and both images together, so exactly one method stays
        // selected.
        alpay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = "1";
                wx_img.setSelected(false);
                ali_img.setSelected(true);
            }
        });
        wxpay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = "2";
                wx_img.setSelected(true);
                ali_img.setSelected(false);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        pay_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if(action == TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void showLoadV(String msg) {
        // Loading states map onto the base activity's dialog: showLoadV opens it with msg and
        // closeLoadV hides it.
        showLoadDiaLog(msg);
    }

    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }
}
