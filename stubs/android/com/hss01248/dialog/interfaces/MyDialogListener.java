// Stand-in for DialogUtil (com.hss01248.dialog): button callbacks of an alert or input dialog.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();

    /** Input dialogs hand the typed texts here just before onFirst(). */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }

    /** The dialog was cancelled (back key or touch outside) without a button. */
    public void onCancle() {
    }
}
