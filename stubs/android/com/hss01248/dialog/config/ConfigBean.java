// Stand-in for DialogUtil (com.hss01248.dialog): the settings of one dialog; show() builds it with
// android.app.Dialog / AlertDialog, shows it and returns it.
package com.hss01248.dialog.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class ConfigBean {

    public static final int CUSTOM = 0, ALERT = 1, INPUT = 2, CHOOSE = 3, LOADING = 4;

    private final Context context;
    private final int type;
    private View customView;
    private int gravity;
    private CharSequence title, msg, hint2, firstTxt, secondTxt;
    private MyDialogListener listener;
    private List<String> words;
    private MyItemDialogListener itemListener;
    private int inputSize;

    public ConfigBean(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public ConfigBean customView(View view, int gravity) {
        this.customView = view;
        this.gravity = gravity;
        return this;
    }

    /** For input dialogs msg is the first input's hint and hint2 the second's (no second input when empty). */
    public ConfigBean texts(CharSequence title, CharSequence msg, CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt) {
        this.title = title;
        this.msg = msg;
        this.hint2 = hint2;
        this.firstTxt = firstTxt;
        this.secondTxt = secondTxt;
        return this;
    }

    public ConfigBean listener(MyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfigBean items(List<String> words, MyItemDialogListener itemListener) {
        this.words = words;
        this.itemListener = itemListener;
        return this;
    }

    /** Maximum number of characters each input accepts. */
    public ConfigBean setInputSize(int inputSize) {
        this.inputSize = inputSize;
        return this;
    }

    public Dialog show() {
        Dialog dialog = build();
        dialog.show();
        if (type == CUSTOM) {
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (type == LOADING) {
            StyledDialog.setLoadingDialog(dialog);
        }
        return dialog;
    }

    private Dialog build() {
        switch (type) {
            case CUSTOM: {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(customView);
                return dialog;
            }
            case ALERT:
                return buttons(new AlertDialog.Builder(context).setMessage(msg), null, null);
            case INPUT: {
                LinearLayout box = new LinearLayout(context);
                box.setOrientation(LinearLayout.VERTICAL);
                EditText input1 = input(box, msg);
                EditText input2 = TextUtils.isEmpty(hint2) ? null : input(box, hint2);
                return buttons(new AlertDialog.Builder(context).setView(box), input1, input2);
            }
            case CHOOSE: {
                String[] array = words.toArray(new String[0]);
                return new AlertDialog.Builder(context)
                        .setItems(array, (d, which) -> itemListener.onItemClick(array[which], which))
                        .create();
            }
            default: {
                LinearLayout box = new LinearLayout(context);
                int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
                box.setPadding(pad, pad, pad, pad);
                box.addView(new ProgressBar(context));
                TextView text = new TextView(context);
                text.setText(msg);
                text.setPadding(pad, 0, 0, 0);
                box.addView(text);
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(box);
                dialog.setCancelable(false);
                return dialog;
            }
        }
    }

    private EditText input(LinearLayout box, CharSequence hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        if (inputSize > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
        }
        box.addView(input);
        return input;
    }

    private Dialog buttons(AlertDialog.Builder builder, EditText input1, EditText input2) {
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(firstTxt, (d, w) -> {
            if (input1 != null) {
                listener.onGetInput(input1.getText(), input2 == null ? "" : input2.getText());
            }
            listener.onFirst();
        });
        if (!TextUtils.isEmpty(secondTxt)) {
            builder.setNegativeButton(secondTxt, (d, w) -> listener.onSecond());
        }
        return builder.setOnCancelListener(d -> listener.onCancle()).create();
    }
}
