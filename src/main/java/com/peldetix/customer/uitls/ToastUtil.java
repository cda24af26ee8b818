/*
 * Shows toasts from any thread by posting to the main looper and reusing one shared Toast, so a
 * new message replaces the visible one instead of queuing behind it.
 */
package com.peldetix.customer.uitls;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.peldetix.customer.CustApplication;

public class ToastUtil {
    /**
     * Bound to the main looper, so posted runnables create and update the Toast on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    /**
     * Guards creation and reuse of the shared toast.
     */
    private static Object synObj = new Object();

    public static void showMessage(String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final CharSequence msg, final int len) {
        // Null or empty text is ignored, so no blank toast is shown.
        if (null == msg || msg.equals(""))
            return;
        handler.post(new Runnable() {
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(msg);
                        toast.setDuration(len);
                    } else {
                        toast = Toast.makeText(CustApplication.getInstance()
                                .getApplicationContext(), msg, len);
                    }
                    toast.show();
                }
            }
        });
    }

    /**
     * msg is a string resource id, resolved by setText or makeText; unlike the text variant it is
     * not checked.
     */
    public static void showMessage(final int msg, final int len) {
        handler.post(new Runnable() {
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(msg);
                        toast.setDuration(len);
                    } else {
                        toast = Toast.makeText(CustApplication.getInstance()
                                .getApplicationContext(), msg, len);
                    }
                    toast.show();
                }
            }
        });
    }
}
