/*
 * Shows a bitmap, such as a QR code, alone in a padded dialog with a close button.
 */
package com.peldetix.customer.uitls;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a generated QR code for the pharmacy to scan.
 */
public class ScanUtil {

    public static void showScan(Bitmap bitmap, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        // Lets the view match the bitmap's aspect ratio when it is scaled to fit the dialog.
        imageView.setAdjustViewBounds(true);
        int padding = DensityUtil.dip2px(context, 16);
        imageView.setPadding(padding, padding, padding, padding);
        // The dialog is built and shown directly, so this must be called on the UI thread.
        new AlertDialog.Builder(context)
                .setView(imageView)
                .setPositiveButton("关闭", null)
                .show();
    }
}
