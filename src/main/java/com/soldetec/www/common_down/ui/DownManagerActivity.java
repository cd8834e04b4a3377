/*
 * Lists every task held by the SDK download manager as a two-line row, name above target folder,
 * and is reached by the ARouter path /down/downmager. The list is a snapshot taken in onCreate, so
 * tasks added or finished later appear only when the screen is opened again. The top bar's left
 * button closes the screen.
 */
package com.soldetec.www.common_down.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiahulian.download.DownloadManager;
import com.soldetec.www.app.R;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My downloads: every lesson queued for download, with its file name and save folder.
 */
@Route(path = "/down/downmager")
public class DownManagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_activity_downmager);
        // Each row map uses the keys "name" and "folder", which the SimpleAdapter below maps to
        // text1 and text2 in that order.
        List<Map<String, String>> rows = new ArrayList<>();
        for (DownloadManager.DownloadTask task : DownloadManager.getInstance().getAllTasks()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", task.getFileName());
            row.put("folder", task.getTargetFolder());
            rows.add(row);
        }
        ((ListView) findViewById(R.id.down_lv)).setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "folder"}, new int[]{android.R.id.text1, android.R.id.text2}));
        ((TopBarView) findViewById(R.id.topbarview)).setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Other top bar actions are ignored.
                if (action == TopBarView.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }
}
