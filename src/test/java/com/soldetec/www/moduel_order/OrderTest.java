/*
 * Robolectric tests of ordering and paying for courses against the backend replacement, driving
 * the course, order confirmation, pay, order list and order detail screens. Payment SDK calls go
 * through the static hooks PayTask.cashier and WXAPIFactory.payer; a test swaps in a function that
 * posts the provider's success notice to the backend and then answers as the SDK would, and the
 * hooks are put back after each test. Every screen change is followed by taking the started intent
 * and launching it, since nothing else opens the next activity.
 */
package com.soldetec.www.moduel_order;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_course.ui.CourseInfoActivity;
import com.soldetec.www.moduel_order.ui.OrderInfoActivity;
import com.soldetec.www.moduel_order.ui.PayOrderActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wb.baselib.view.MultipleStatusView;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Buying a paid course, paying it, my orders, order detail, paying again, review. */
public class OrderTest extends AppScreens {
    /**
     * Captures the hooks as they are when the test instance is made, before any test replaces
     * them.
     */
    private final Function<String, String> cashier = PayTask.cashier;
    private final ToIntFunction<PayReq> payer = WXAPIFactory.payer;

    @After
    public void billNobody() {
        // Restoring here keeps one test's paying function from answering in the next test.
        PayTask.cashier = cashier;
        WXAPIFactory.payer = payer;
    }

    /** Stands in for the payment provider telling the app's server that an order was paid. */
    private void providerNotifies(String path, String form) {
        try {
            // setDoOutput turns the request into a POST with the form as its body; a reply without
            // "status":200 fails the test.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(UTF_8));
            try (InputStream in = c.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), UTF_8).contains("\"status\":200"));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void alipayPays() {
        PayTask.cashier = order -> {
            // Takes the biz_content parameter out of the order string, URL-decodes it, and reads
            // its out_trade_no field: an order containing
            // biz_content=%7B%22out_trade_no%22%3A%22A1%22%7D yields A1. If the order has no
            // biz_content, the whole string is decoded instead.
            String biz = URLDecoder.decode(order.replaceAll(".*biz_content=([^&]*).*", "$1"), UTF_8);
            providerNotifies("api/pay/alipay/notify", "trade_status=TRADE_SUCCESS&out_trade_no="
                    + biz.replaceAll(".*\"out_trade_no\":\"([^\"]*)\".*", "$1"));
            // The notice is posted to the backend before the SDK result is returned to the app.
            return "9000";
        };
    }

    private void wechatPays() {
        WXAPIFactory.payer = req -> {
            // The prepay id from the pay request is sent as the order number.
            providerNotifies("api/pay/wxpay/notify", "result_code=SUCCESS&out_trade_no=" + req.prepayId);
            return 0;
        };
    }

    /** Lets a payment that changes nothing on screen come back. */
    private static void settle() throws InterruptedException {
        // Three hundred milliseconds is a fixed allowance, not a condition, so it suits only
        // checks that something did not change.
        Thread.sleep(300);
        idle();
    }

    private static void waitForNext() {
        // peek leaves the intent queued so openNext can take it.
        waitUntil("a screen started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static CourseInfoActivity course(String id) {
        CourseInfoActivity info = launch(CourseInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CourseInfoActivity.class).putExtra("course_id", id));
        // Waits for the bottom bar to be visible before the course's buttons are used.
        waitUntil("buy bar", () -> info.findViewById(R.id.bottom_ll).getVisibility() == View.VISIBLE);
        return info;
    }

    /** The pay screen, reached from the course's buy button and the order screen's confirm button. */
    private static Activity placeOrder(Activity again) throws Exception {
        // The pay screen is started through the application's intent queue, so it is only opened
        // after the request appears.
        again.findViewById(R.id.post_order_tv).performClick();
        waitForNext();
        return openNext();
    }

    private static ListView tab(Activity orders, int i) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.spring_indicator)).getChildAt(0)).getChildAt(i).performClick();
        idle();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // Reads the list from the page's fragment view; its parent must be a MultipleStatusView,
        // which status casts to.
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.p_lv);
        // An error or empty status also ends the wait; only loading keeps it going.
        waitUntil("orders loaded", () -> status(list) != MultipleStatusView.STATUS_LOADING);
        return list;
    }

    private static int status(ListView list) {
        return ((MultipleStatusView) list.getParent()).getViewStatus();
    }

    private static View row(ListView list, String title) {
        // Only rows currently laid out as children are searched, so a row scrolled off the list is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.order_title))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no order row " + title);
    }

    private static Activity orders() throws Exception {
        logIn("13800000000", "123456");
        // Navigation by route records a started intent that openNext then launches.
        ARouter.getInstance().build("/order/orderlist").navigation();
        return openNext();
    }

    private static Activity detail(ListView list, String title) throws Exception {
        View row = row(list, title);
        // The child index is passed as the position, which equals the adapter position only while
        // the list shows from its first row.
        list.performItemClick(row, list.indexOfChild(row), 0);
        Activity info = openNext();
        waitUntil("order loaded", () -> ((MultipleStatusView) info.findViewById(R.id.multiplestatusview)).getViewStatus()
                == MultipleStatusView.STATUS_CONTENT);
        return info;
    }

    @Test
    public void buyingAPaidCourseConfirmsItAndPlacesAnUnpaidOrder() throws Exception {
        logIn("13800000000", "123456");
        course("2").findViewById(R.id.isbuy_tv).performClick();
        Activity again = openNext();
        assertEquals("Java 高级编程", text(again, R.id.title_tv));
        assertEquals("讲师：张老师", text(again, R.id.teacher_name_tv));
        assertEquals("￥199.0", text(again, R.id.price_tv));
        Activity pay = placeOrder(again);
        assertEquals(PayOrderActivity.class, pay.getClass());
        assertEquals("￥199.0", text(pay, R.id.order_name_tv));
        // The confirm screen is expected to stay open after the pay screen starts.
        assertFalse(again.isFinishing());

        ARouter.getInstance().build("/order/orderlist").navigation();
        ListView unpaid = tab(openNext(), 1);
        // The order list prefixes the order number with five characters, which substring(5) strips
        // before comparing with the pay screen's number.
        assertEquals(text(pay, R.id.order_num_tv), text(row(unpaid, "Java 高级编程"), R.id.order_num).substring(5));
    }

    @Test
    public void payingWithAlipayPaysTheOrderOnlyWhenAlipaySaysPaid() throws Exception {
        logIn("13800000000", "123456");
        CourseInfoActivity info = course("8");
        info.findViewById(R.id.isbuy_tv).performClick();
        Activity again = openNext();
        Activity pay = placeOrder(again);
        pay.findViewById(R.id.alpay_ll).performClick();
        assertTrue(pay.findViewById(R.id.al_img).isSelected());

        // The first attempt runs with the hook captured at construction, and the pay screen must
        // stay open.
        pay.findViewById(R.id.post_order_tv).performClick();
        settle();
        assertFalse("cancelled in Alipay", pay.isFinishing());
        course("8"); // still for sale to this user

        alipayPays();
        pay.findViewById(R.id.post_order_tv).performClick();
        // Waits for the pay screen to finish once the cashier's notice and result have come back.
        waitUntil("paid", pay::isFinishing);
        assertEquals("支付成功", toast());
        assertTrue("the order screen closes too", again.isFinishing());
        waitUntil("the course shows bought", () -> "已购买".equals(text(info, R.id.isbuy_tv)));
    }

    @Test
    public void myOrdersAreListedByStatus() throws Exception {
        Activity orders = orders();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) orders.findViewById(R.id.spring_indicator)).getChildAt(0);
        // Tabs are read by index: 0 lists all four orders, 1 the unpaid one, 2 both the paid and
        // the completed order, 3 the timed-out one, and 4 none.
        assertEquals(5, tabs.getChildCount());
        assertEquals("已超时", text(tabs.getChildAt(3), R.id.test_tv));

        ListView all = tab(orders, 0);
        assertEquals(4, all.getCount());
        View unpaid = row(all, "Python 数据分析");
        assertEquals("未支付", text(unpaid, R.id.status_tv));
        assertEquals("应付款：99.0", text(unpaid, R.id.order_pay));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.wzf_rel).getVisibility());
        assertTrue(text(unpaid, R.id.order_time_tv).startsWith("付款剩余时间"));
        View paid = row(all, "Vue 前端开发");
        assertEquals("已支付", text(paid, R.id.status_tv));
        assertEquals("已付款：129.0", text(paid, R.id.order_pay));
        assertEquals(View.GONE, paid.findViewById(R.id.wzf_rel).getVisibility());

        assertEquals("未支付", text(row(tab(orders, 1), "Python 数据分析"), R.id.status_tv));
        // Each tab call clicks the tab again and waits for its list to load.
        assertEquals(1, tab(orders, 1).getCount());
        ListView done = tab(orders, 2);
        assertEquals(2, done.getCount());
        assertEquals("已完成", text(row(done, "Java 零基础入门"), R.id.status_tv));
        assertEquals("已超时", text(row(tab(orders, 3), "初级会计实务"), R.id.status_tv));
        assertEquals(MultipleStatusView.STATUS_EMPTY, status(tab(orders, 4)));
    }

    @Test
    public void orderDetailShowsTheOrderItsPaymentAndReview() throws Exception {
        Activity orders = orders();
        ListView done = tab(orders, 2);
        Activity paid = detail(done, "Vue 前端开发");
        assertEquals("Vue 前端开发", text(paid, R.id.order_title));
        assertEquals("￥129.0", text(paid, R.id.order_price_tv));
        assertEquals("已支付", text(paid, R.id.order_status_tv));
        assertEquals("支付方式：支付宝支付", text(paid, R.id.pay_style_tv));
        assertEquals("去评价", text(paid, R.id.jxpay_tv));

        Activity reviewed = detail(done, "Java 零基础入门");
        assertEquals("已完成", text(reviewed, R.id.order_status_tv));
        // A completed order shows its review and no action button.
        assertEquals(View.GONE, reviewed.findViewById(R.id.jxpay_tv).getVisibility());
        assertEquals("讲得很清楚，适合新手", text(reviewed, R.id.pjnr_tv));

        // The row's own action button opens the detail directly, without an item click.
        row(tab(orders, 1), "Python 数据分析").findViewById(R.id.jxpay_tv).performClick();
        Activity unpaid = openNext();
        waitUntil("unpaid order loaded", () -> "未支付".equals(text(unpaid, R.id.order_status_tv)));
        assertEquals("在线支付", text(unpaid, R.id.pay_style_tv));
        assertEquals("立即支付", text(unpaid, R.id.jxpay_tv));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainFromItsDetail() throws Exception {
        Activity info = detail(tab(orders(), 1), "Python 数据分析");
        info.findViewById(R.id.jxpay_tv).performClick();
        Activity pay = openNext();
        assertTrue("WeChat preselected", pay.findViewById(R.id.wx_img).isSelected());
        assertEquals("￥99.0", text(pay, R.id.order_name_tv));

        // The default WeChat hook is used first; the screen it starts is opened and the pay screen
        // must stay open.
        pay.findViewById(R.id.post_order_tv).performClick();
        waitForNext();
        openNext();
        assertFalse("cancelled in WeChat", pay.isFinishing());
        // Order id 3 is launched as this same unpaid order, to read its state fresh from the
        // server.
        Activity again = launch(OrderInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderInfoActivity.class).putExtra("orderId", "3"));
        waitUntil("still unpaid", () -> "未支付".equals(text(again, R.id.order_status_tv)));

        wechatPays();
        pay.findViewById(R.id.post_order_tv).performClick();
        waitForNext();
        // With the paying hook, the started screen finishes itself on opening, and the pay screen
        // closes.
        assertTrue("WeChat answers the app's entry screen", openNext().isFinishing());
        assertTrue(pay.isFinishing());
        // The detail that started paying reloads from the server and switches to the paid state.
        waitUntil("the detail reloads paid", () -> "已支付".equals(text(info, R.id.order_status_tv)));
        assertEquals("支付方式：微信支付", text(info, R.id.pay_style_tv));
        assertEquals("去评价", text(info, R.id.jxpay_tv));
    }

    @Test
    public void aBoughtCourseIsReviewedFromItsOrderButNotWithAnEmptyText() throws Exception {
        Activity info = detail(tab(orders(), 0), "Vue 前端开发");
        info.findViewById(R.id.jxpay_tv).performClick();
        idle();
        // The dialog's views are reached through the root of its post_comment_tv view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.post_comment_tv).getRootView();
        dialog.findViewById(R.id.post_comment_tv).performClick();
        assertEquals("请输入评价内容！", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) dialog.findViewById(R.id.comment_context_ed)).setText("组件讲得透彻");
        ((ViewGroup) dialog.findViewById(R.id.mRatingBar)).getChildAt(3).performClick();
        dialog.findViewById(R.id.post_comment_tv).performClick();
        // Posting is confirmed by the review section becoming visible, after which the dialog must
        // be closed.
        waitUntil("review shown", () -> info.findViewById(R.id.usercomment_ll).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("组件讲得透彻", text(info, R.id.pjnr_tv));
        assertEquals("已完成", text(info, R.id.order_status_tv));
        assertEquals(View.GONE, info.findViewById(R.id.jxpay_tv).getVisibility());
        // Stars are text views; a star counts as lit when its text colour is 0xFFFFB400, and after
        // clicking child index 3 four of them must be.
        ViewGroup stars = info.findViewById(R.id.pfxx_rb);
        int lit = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            lit += ((TextView) stars.getChildAt(i)).getCurrentTextColor() == 0xFFFFB400 ? 1 : 0;
        }
        assertEquals(4, lit);
    }
}
