/*
 * Shows a dialog of every platform ShareSDK lists, labelling the known ones in Chinese and the
 * others by their own name. Choosing a row creates empty share params and lets the customize
 * callback fill them if one is set. It then attaches the listener from setCallback and shares.
 * Both fields are read at the moment of the pick, so a callback set after show() but before the
 * tap still applies.
 */
package com.peldetix.customer.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The one-tap share panel: show() lists ShareSDK's platforms; picking one builds the share
 * parameters through the customize callback and hands them to that platform, whose outcome goes
 * to the callback set with setCallback.
 */
public class OnekeyShare {
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        // The labels and the click handler use this same array, so the index which maps straight
        // back to the platform shown on that row.
        final Platform[] platforms = ShareSDK.getPlatformList();
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = label(platforms[i].getName());
        }
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        // Without a customize callback the params stay empty and go to the platform as they are.
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        // Set just before sharing, so a null callback leaves the platform with no listener for the
        // outcome.
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }

    private static String label(String name) {
        switch (name) {
            case Wechat.NAME:
                return "微信好友";
            case WechatMoments.NAME:
                return "微信朋友圈";
            case SinaWeibo.NAME:
                return "新浪微博";
            case QQ.NAME:
                return "QQ";
            case QZone.NAME:
                return "QQ空间";
            default:
                // Platforms not named above keep their SDK name as the label, so every listed
                // platform still gets a row.
                return name;
        }
    }
}
