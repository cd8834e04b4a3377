package com.wb.baselib.view;

import com.wb.baselib.base.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/** Module fragments registered by IApplicationDelegate implementations, by slot (0 live list, 1 course list). */
public class ViewManager {
    private static final ViewManager INSTANCE = new ViewManager();
    private final Map<Integer, BaseFragment> fragments = new HashMap<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addFragment(int index, BaseFragment fragment) {
        fragments.put(index, fragment);
    }
}
