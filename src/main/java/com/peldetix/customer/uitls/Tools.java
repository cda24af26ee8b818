package com.peldetix.customer.uitls;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.peldetix.customer.CustApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: input checks, JSON to bean, bitmap to upload file.
 */
public class Tools {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Taps closer together than this count as one.
     */
    private static final long DOUBLE_CLICK_MS = 1000;
    private static long lastClickTime;

    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True for null or blank text.
     */
    public static boolean isNull(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True when the previous call was less than a second ago.
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        lastClickTime = time;
        return interval >= 0 && interval < DOUBLE_CLICK_MS;
    }

    /**
     * Parses json into an instance of clazz with Gson.
     */
    public static Object getInstanceByJson(Class<?> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }

    public static int dip2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * Scales bitmap down so that its longer side is at most maxSide pixels; smaller bitmaps are
     * returned as they are.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Writes bitmap as JPEG to name + ".jpg" in the app's cache directory and returns the file.
     */
    public static File bitmapTofile(Bitmap bitmap, String name) throws IOException {
        Context context = CustApplication.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
