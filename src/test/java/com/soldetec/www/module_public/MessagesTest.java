/*
 * Drives the notification list of a logged-in user. The first test reads the rows of a ten-item
 * first page: titles, content and the unread dot. It then loads more until a page of two ends
 * paging, and refreshes back to ten rows. The second test opens the first row and checks that its
 * dot hides at once and that the detail screen shows its text and title. It then relaunches the
 * list to see the message still marked read.
 */
package com.soldetec.www.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_public.ui.MessageDetailActivity;
import com.soldetec.www.module_public.ui.MessageNotifyActivity;
import com.wb.baselib.view.TopBarView;
import org.junit.Test;

/** The paged notifications list with unread dots, and one notification opened. */
public class MessagesTest extends AppScreens {

    /**
     * A ListView only holds child views for rows on screen, so an adapter position becomes a child
     * index by subtracting the first visible position: with 0 first visible, position 3 is child
     * 3. A row that is off screen gives null.
     */
    private static View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void listPagesByTenAndShowsTitlesAndUnreadDots() {
        logIn("13800000000", "123456");
        MessageNotifyActivity messages = launch(MessageNotifyActivity.class);
        ListView list = messages.findViewById(R.id.p_lv);
        waitUntil("first page", () -> list.getCount() == 10);
        assertEquals("课程消息", text(row(list, 0), R.id.message_tv_title));
        assertEquals("您报名的课程《Python 数据分析》已开课。", text(row(list, 0), R.id.message_tv_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.message_iv_dot).getVisibility());
        assertEquals("订单消息", text(row(list, 1), R.id.message_tv_title));
        // A read row's dot is INVISIBLE rather than GONE, so the row keeps the dot's space.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.message_iv_dot).getVisibility());
        assertEquals("系统消息", text(row(list, 2), R.id.message_tv_title));

        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // A full page of ten leaves load-more enabled, so autoLoadMore can start the second
        // request.
        assertTrue("a full page leaves more to load", refresh.autoLoadMore());
        waitUntil("second page", () -> list.getCount() == 12);
        // The second page holds only two items (12 minus 10), fewer than ten, so the screen turns
        // load-more off.
        assertFalse("a short page is the last", refresh.isEnableLoadMore());
        assertTrue(refresh.autoRefresh());
        // A refresh replaces the list with the first page again, so the count drops from 12 back
        // to 10 instead of growing.
        waitUntil("refreshed", () -> list.getCount() == 10);
    }

    @Test
    public void openedMessageShowsItsTextAndLosesItsDot() throws Exception {
        logIn("13800000000", "123456");
        MessageNotifyActivity messages = launch(MessageNotifyActivity.class);
        ListView list = messages.findViewById(R.id.p_lv);
        waitUntil("list", () -> list.getCount() == 10);
        list.performItemClick(row(list, 0), 0, 0);
        // The dot hides as part of the click itself, before the detail screen is opened.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.message_iv_dot).getVisibility());

        MessageDetailActivity detail = (MessageDetailActivity) openNext();
        waitUntil("detail", () -> text(detail.getWindow().getDecorView(), R.id.notifydetail).equals("您报名的课程《Python 数据分析》已开课。"));
        assertEquals("消息详情", ((TopBarView) detail.findViewById(R.id.topbarview)).getCenterTextView().getText().toString());

        // A new list screen fetches the list again. Row 0 staying dotless shows the read state was
        // stored, and row 3 keeping its dot shows only the opened message was marked.
        ListView again = launch(MessageNotifyActivity.class).findViewById(R.id.p_lv);
        waitUntil("list again", () -> again.getCount() == 10);
        assertEquals("read on the server too", View.INVISIBLE, row(again, 0).findViewById(R.id.message_iv_dot).getVisibility());
        assertEquals(View.VISIBLE, row(again, 3).findViewById(R.id.message_iv_dot).getVisibility());
    }
}
