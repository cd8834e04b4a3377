package com.soldetec.www.module_main.bean;

/**
 * The rows picked in the course filter panels, so DropMenuAdapter builds them checked there.
 * -1 means nothing picked.
 */
public class FilterUrl {

    private static FilterUrl filterUrl;

    public int leftPosition, rightPosition, sortPosition, freePosition;

    private FilterUrl() {
        clear();
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            filterUrl = new FilterUrl();
        }
        return filterUrl;
    }

    public void clear() {
        leftPosition = 0;
        rightPosition = -1;
        sortPosition = 0;
        freePosition = -1;
    }
}
