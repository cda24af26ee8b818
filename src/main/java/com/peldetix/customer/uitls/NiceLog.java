/*
 * Gates debug and error logging behind one static switch, off until setMode(true) is called.
 */
package com.peldetix.customer.uitls;

import android.util.Log;

/**
 * 控制Log打印工具
 */
public class NiceLog {
    private static final String TAG_D = "[debug]";
    private static final String TAG_E = "[error]";
    /**
     * Starts false, so nothing is logged by default; both methods read it.
     */
    private static boolean LOG_SWITCH = false;

    /**
     * @param mode ture : log输出, false : 关闭log输出
     */
    public static void setMode(boolean mode){
        LOG_SWITCH = mode;
    }

    public static void d(String msg){
        if(LOG_SWITCH){
            Log.d(TAG_D, msg);
        }
    }
    public static void e(String msg){
        if(LOG_SWITCH){
            Log.e(TAG_E, msg);
        }
    }
}
