/*
 * Wraps a root view so callers can pick a child by id and then set its image, text, visibility,
 * click listener or enabled state in one chained expression. id() stores the found child in the
 * shared view field. Every later setter acts on that child and returns the same object, so id()
 * must come first. Before it is called, or when the id is not found, the field is null and the
 * setters do nothing.
 */
package com.soldetec.www.module_playvideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class QueryCopy {

    private final View contentView;
    /**
     * The current target. It is replaced on each id() call and is null until the first one.
     */
    private View view;

    private QueryCopy(View contentView) {
        this.contentView = contentView;
    }

    public View contentView() {
        return contentView;
    }

    public static QueryCopy with(View view) {
        return new QueryCopy(view);
    }

    public QueryCopy id(int id) {
        view = contentView.findViewById(id);
        return this;
    }

    public View view() {

        return view;
    }

    public QueryCopy image(int resId) {

        // instanceof is false for null, so this check also covers a missing view; targets that are
        // not ImageViews are ignored.
        if (view instanceof ImageView) {

            ((ImageView) view).setImageResource(resId);

        }

        return this;
    }

    public QueryCopy visible() {

        if (view != null) {

            view.setVisibility(View.VISIBLE);
        }

        return this;
    }


    public QueryCopy gone() {

        if (view != null) {

            view.setVisibility(View.GONE);
        }

        return this;
    }

    public QueryCopy invisible() {

        if (view != null) {

            view.setVisibility(View.INVISIBLE);
        }

        return this;
    }


    public QueryCopy clicked(View.OnClickListener listener) {

        if (view != null) {

            view.setOnClickListener(listener);
        }

        return this;
    }

    public QueryCopy text(CharSequence text) {

        if (view != null) {

            if (view instanceof TextView) {

                ((TextView) view).setText(text);

            }

        }

        return this;
    }

    /**
     * visibility goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
     */
    public QueryCopy visibility(int visibility) {

        if (view != null) {

            view.setVisibility(visibility);
        }

        return this;
    }

    public QueryCopy enable(boolean enabled) {

        if (view != null) {

            view.setEnabled(enabled);
        }

        return this;
    }
}
