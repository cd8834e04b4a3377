/*
 * Drives the class selection screen reached through ARouter. It opens the screen with a
 * comma-separated list of chosen classes and reads each cell's chosen state from its text colour.
 * It then toggles cells and the select-all and reset controls, taps confirm, and checks the String
 * posted on RxBus and that the activity finishes. The subscriber is registered before anything is
 * posted, so the two rounds are read from indexes 0 and 1 in order.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.www.app.AppScreens;
import com.wb.baselib.event.RxBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** /course/selectcourse, opened with the classes already chosen, posts the new choice and closes. */
public class ClassFilterTest extends AppScreens {

    /**
     * Only laid-out grid cells are searched, and the test fails with an AssertionError instead of
     * returning null when no cell text equals the title.
     */
    private static TextView cell(Activity filter, String title) {
        GridView grid = filter.findViewById(R.id.course_gv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = ((ViewGroup) grid.getChildAt(i)).findViewById(R.id.select_class_tv);
            if (tv.getText().toString().equals(title)) {
                return tv;
            }
        }
        throw new AssertionError("no class " + title);
    }

    private static boolean chosen(Activity filter, String title) {
        // A cell counts as chosen only when its text colour equals the white colour resource; any
        // other colour reads as not chosen.
        return cell(filter, title).getCurrentTextColor() == filter.getResources().getColor(R.color.white);
    }

    private static Activity open(String chosen) throws ClassNotFoundException {
        ARouter.getInstance().build("/course/selectcourse").withString("currentPostClassfly", chosen).navigation();
        Activity filter = openNext();
        // Waits until the grid has laid out three cells, because cell() only searches child views
        // already present.
        waitUntil("classes listed", () -> ((GridView) filter.findViewById(R.id.course_gv)).getChildCount() == 3);
        return filter;
    }

    @Test
    public void theChosenClassesArePostedAndTheScreenCloses() throws Exception {
        List<String> posted = new ArrayList<>();
        RxBus.getIntanceBus().registerRxBus(String.class, posted::add);

        // With "1,3", 编程开发 and 语言学习 start chosen; unchoosing 编程开发 leaves only "3" to be posted on
        // confirm.
        Activity filter = open("1,3");
        assertTrue(chosen(filter, "编程开发"));
        assertFalse(chosen(filter, "职业考试"));
        assertTrue(chosen(filter, "语言学习"));
        cell(filter, "编程开发").performClick();
        filter.findViewById(R.id.qd_tv).performClick();
        idle();
        assertEquals("3", posted.get(0));
        assertTrue(filter.isFinishing());

        // An empty choice opens with 职业考试 shown as chosen.
        Activity all = open("");
        assertTrue(chosen(all, "职业考试"));
        cell(all, "编程开发").performClick();
        // Select-all turns the just-cleared cell back on, reset then clears it, and confirming
        // with nothing chosen posts an empty string.
        all.findViewById(R.id.all_select_ll).performClick();
        idle();
        assertTrue(chosen(all, "编程开发"));
        assertTrue(chosen(all, "职业考试"));
        all.findViewById(R.id.cz_tv).performClick();
        idle();
        assertFalse(chosen(all, "编程开发"));
        all.findViewById(R.id.qd_tv).performClick();
        idle();
        assertEquals("", posted.get(1));
        assertTrue(all.isFinishing());
    }
}
