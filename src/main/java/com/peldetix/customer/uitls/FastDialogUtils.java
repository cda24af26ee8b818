package com.peldetix.customer.uitls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The app's stock dialogs: a message with one button, a confirm dialog, a progress dialog and the
 * camera/gallery picker. Every method may be called from any thread; the work runs on the main
 * thread.
 */
public class FastDialogUtils {

    private static final FastDialogUtils instance = new FastDialogUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog mProgressDialog;

    private FastDialogUtils() {
    }

    public static FastDialogUtils getInstance() {
        return instance;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static boolean canShow(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * A message with a single "确定" button that closes it.
     */
    public void createSingleButtonDialog(final Context context, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!canShow(context)) {
                    return;
                }
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Asks message with "取消" and "确定"; "确定" closes the dialog and runs ok.
     */
    public void createCustomDialog(Context context, String message, View.OnClickListener ok) {
        createCustomDialog(context, null, message, "取消", "确定", ok);
    }

    /**
     * Asks message under title with the given button texts; the ok button closes the dialog and
     * runs ok, the cancel button only closes it.
     */
    public void createCustomDialog(final Context context, final String title, final String message,
                                   final String cancelText, final String okText,
                                   final View.OnClickListener ok) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!canShow(context)) {
                    return;
                }
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton(cancelText, null)
                        .setPositiveButton(okText, null)
                        .create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface d) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (ok != null) {
                                    ok.onClick(v);
                                }
                            }
                        });
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Shows a spinning progress dialog with message (none when null) until dismissDialog.
     */
    public void createProgressDialog(final Context context, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeProgress();
                if (!canShow(context)) {
                    return;
                }
                ProgressDialog dialog = new ProgressDialog(context);
                if (message != null) {
                    dialog.setMessage(message);
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                mProgressDialog = dialog;
            }
        });
    }

    /**
     * Closes the progress dialog, if one is showing.
     */
    public void dismissDialog() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                closeProgress();
            }
        });
    }

    private void closeProgress() {
        if (mProgressDialog != null) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
            mProgressDialog = null;
        }
    }

    /**
     * A sheet at the bottom of the screen offering "拍照" (camera) and "从相册选择" (gallery);
     * a choice closes it and runs its listener, "取消" only closes it.
     */
    public void initHeadPopupWindow(final Context context, final View anchor,
                                    final View.OnClickListener camera,
                                    final View.OnClickListener gallery) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!canShow(context)) {
                    return;
                }
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setBackgroundColor(Color.WHITE);
                final PopupWindow popupWindow = new PopupWindow(layout,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                layout.addView(option(context, "拍照", popupWindow, camera));
                layout.addView(option(context, "从相册选择", popupWindow, gallery));
                layout.addView(option(context, "取消", popupWindow, null));
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    private static TextView option(Context context, String text, final PopupWindow popupWindow,
                                   final View.OnClickListener listener) {
        TextView option = new TextView(context);
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setTextColor(Color.parseColor("#333333"));
        option.setTextSize(16);
        int padding = DensityUtil.dip2px(context, 14);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return option;
    }
}
