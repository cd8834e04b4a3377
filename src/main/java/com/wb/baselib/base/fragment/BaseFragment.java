/*
 * Gives fragments toasts and one loading dialog that lives as long as the fragment's view. Each
 * helper checks for an attached activity first, so it does nothing after the fragment is detached.
 */
package com.wb.baselib.base.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/** Base of every fragment: toasts and the loading dialog. */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog loadDialog;

    public void showShortToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showLoadDiaLog(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is created once per view lifetime and reused. A repeated call only updates
        // its message.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.setMessage(msg);
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hidLoadDiaLog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hidLoadDiaLog();
        // Dropping the dialog here makes the next view lifetime build a new dialog tied to the
        // current activity.
        loadDialog = null;
        super.onDestroyView();
    }
}
