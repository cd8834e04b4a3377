/*
 * Shows a confirmation screen for buying a course again and places the order. onCreate reads the
 * course details from the Intent extras, binds the views, then runs initView, setListener and
 * processLogic in that order. Tapping the submit view sends downOrder. An order status of "1" ends
 * the flow here, and any other status hands the order number and price to PayOrderActivity. A
 * login-bus event of type 901 closes the screen, and the subscription is dropped in onDestroy.
 */
package com.soldetec.www.moduel_order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.api.OrderApiService;
import com.soldetec.www.moduel_order.bean.DownOrderBean;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.bean.Result;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.image.GlideManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.TopBarView;
import com.wb.rxbus.taskBean.RxLoginBean;
import com.wb.rxbus.taskBean.RxMessageBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新购买的购买界面
 */
@Route(path = "/order/again")
public class AgainOrderActivity extends BaseActivity {

    private ImageView course_icon;
    /**
     * All six strings come from Intent extras set by the caller; price must parse as a number
     * because initView divides it.
     */
    private String shop_id,courseImg,teacherName,orderType,price,courseName;
    private TextView shpo_price_tv,sj_price_tv,post_order_tv,price_tv,title_tv,teacher_name_tv;
    private TopBarView again_tb;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_againorder_layout);
        shop_id=getIntent().getStringExtra("shop_id");
        courseImg=getIntent().getStringExtra("courseImg");
        teacherName=getIntent().getStringExtra("teacherName");
        price=getIntent().getStringExtra("price");
        courseName=getIntent().getStringExtra("courseName");
        shpo_price_tv=getViewById(R.id.shpo_price_tv);
        sj_price_tv=getViewById(R.id.sj_price_tv);
        post_order_tv=getViewById(R.id.post_order_tv);
        again_tb=getViewById(R.id.again_tb);
        course_icon=getViewById(R.id.course_icon);
        price_tv=getViewById(R.id.price_tv);
        orderType=getIntent().getStringExtra("orderType");
        teacher_name_tv=getViewById(R.id.teacher_name_tv);
        title_tv=getViewById(R.id.title_tv);
        // These three calls run only after every view is bound and every extra is read; calling
        // them earlier would leave the fields null when initView uses them.
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
        // Listens for RxLoginBean events while the activity lives; only login type 901 closes the
        // screen, and every other type is ignored.
        RxBus.getIntanceBus().registerRxBus(RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) throws Exception {
                int type=rxLoginBean.getLoginType();
                if(type==901){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription made in onCreate, so a later 901 event no longer reaches a
        // destroyed activity.
        RxBus.getIntanceBus().unSubscribe(this);

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The price extra is divided by 100 before display, so an extra of "1990" becomes 19.9 and
        // shows as ￥19.9 in all three price views.
        float sPrice=Float.parseFloat(price)/100;
        shpo_price_tv.setText("￥"+sPrice+"");
        sj_price_tv.setText("￥"+sPrice);
        price_tv.setText("￥"+sPrice);
        teacher_name_tv.setText("讲师："+teacherName);
        title_tv.setText(courseName);
        GlideManager.getInstance().setCommonPhoto(course_icon, R.drawable.list_qst,this,courseImg,true);
    }

    @Override
    protected void setListener() {
        post_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postOrder();
            }
        });
    }

    /**
     * Places the order through HttpManager.commonRequest with the uid, tag_type "2", the shop id
     * and the order type. It shows a loading dialog that onSuccess and onFail both hide.
     */
    private void postOrder(){
        showLoadDiaLog("下单中...");
        Map<String,String> maps=new HashMap<>();
        maps.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        maps.put("tag_type","2");
        maps.put("shop_id",shop_id);
        maps.put("order_type",orderType);
        HttpManager.newInstance().commonRequest(HttpManager.newInstance()
                        .getService(OrderApiService.class)
                        .downOrder(maps),
                new BaseObserver<Result<DownOrderBean>>(AppUtils.getContext()){

                    @Override
                    public void onSuccess(Result<DownOrderBean> result) {
                        hidLoadDiaLog();
                        try{
                            // With order status "1" no payment step follows: the screen posts a
                            // 901 RxMessageBean and closes. Any other status opens
                            // PayOrderActivity with the order number and price, and this screen
                            // stays open underneath.
                            if(result.getData().getOrder_data().getOrder_status().equals("1")){
                                showLongToast("购买成功！");
                                RxBus.getIntanceBus().post(new RxMessageBean(901,"",""));
                                finish();
                            }else{
                                Intent in=new Intent(AgainOrderActivity.this,PayOrderActivity.class);
                                in.putExtra("orderNum",result.getData().getOrder_data().getOrder_number());
                                in.putExtra("orderPrice",result.getData().getOrder_data().getOrder_price());
                                startActivity(in);
                            }
                        }catch (Exception e){
                            // Any exception while reading the nested result, such as a missing
                            // data or order_data object, lands here and shows the
                            // invalid-order-type toast.
                            showLongToast("无效的订单类型！");
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        hidLoadDiaLog();
                        showLongToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        again_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // The top bar's back button closes the screen.
                if(action==TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });
    }
}
