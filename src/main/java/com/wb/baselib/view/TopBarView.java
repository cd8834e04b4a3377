/*
 * Builds a title bar from XML attributes: a back button on the left, a single-line title in the
 * centre, and on the right a text button and an image button. Each button's click goes through
 * fire, which hands the listener the view and its action constant with an empty extra; clicks made
 * before setListener, or after setting it to null, are dropped. The right text button hides itself
 * whenever its text becomes empty, so callers show or hide it through getRightTextView().setText.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wb.baselib.R;

/**
 * Title bar: back button (action 2), centre title, right text (action 3, shown while it has text)
 * and right image button with its word (action 4). Attributes: tb_centerText, tb_rightText,
 * tb_leftVisible, tb_rightImage, tb_rightImageText.
 */
public class TopBarView extends RelativeLayout {
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are copied out before recycle, since the TypedArray may not be read after it is
        // returned.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        String centerText = a.getString(R.styleable.TopBarView_tb_centerText);
        String rightText = a.getString(R.styleable.TopBarView_tb_rightText);
        // The back button is shown unless tb_leftVisible is set to false.
        boolean leftVisible = a.getBoolean(R.styleable.TopBarView_tb_leftVisible, true);
        int rightImage = a.getResourceId(R.styleable.TopBarView_tb_rightImage, 0);
        String rightImageText = a.getString(R.styleable.TopBarView_tb_rightImageText);
        a.recycle();
        setMinimumHeight(dp(48));

        TextView left = button(context, R.drawable.baselib_ic_back, getResources().getString(R.string.back));
        left.setVisibility(leftVisible ? VISIBLE : GONE);
        left.setOnClickListener(v -> fire(v, ACTION_LEFT_BUTTON));
        addView(left, params(ALIGN_PARENT_LEFT));

        centerTextView = new TextView(context);
        centerTextView.setTextSize(18);
        centerTextView.setTextColor(0xFF333333);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Leaves 150dp of the screen width for the side buttons; on a 360px-wide screen at density
        // 1 the title gets at most 210px and is ellipsized past that.
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(150));
        centerTextView.setText(centerText);
        addView(centerTextView, params(CENTER_IN_PARENT));

        rightTextView = button(context, 0, rightText);
        // The watcher is added after the initial text is set, so the starting visibility is
        // decided here instead.
        rightTextView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        rightTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                rightTextView.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }
        });
        rightTextView.setOnClickListener(v -> fire(v, ACTION_RIGHT_TEXT));
        addView(rightTextView, params(ALIGN_PARENT_RIGHT));

        TextView right = button(context, rightImage, rightImageText);
        // Without tb_rightImage the image button stays hidden even if tb_rightImageText is set.
        if (rightImage == 0) {
            right.setVisibility(GONE);
        }
        right.setOnClickListener(v -> fire(v, ACTION_RIGHT_BUTTON));
        addView(right, params(ALIGN_PARENT_RIGHT));
    }

    /** A title-bar button: its word, with its image (if any) beside it. */
    private TextView button(Context context, int image, String word) {
        TextView button = new TextView(context);
        // A resource id of 0 puts no drawable on the left, which is how the right text button gets
        // none.
        button.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0);
        button.setCompoundDrawablePadding(dp(4));
        button.setText(word);
        button.setTextSize(15);
        button.setTextColor(0xFF333333);
        button.setPadding(dp(12), dp(12), dp(12), dp(12));
        return button;
    }

    private LayoutParams params(int horizontalRule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(horizontalRule);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 1.5, dp(3) is 4.5 + 0.5 = 5.0, so 5 pixels, and
        // dp(48) is 72.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void fire(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, "");
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
