/*
 * Downloads an update file through the system DownloadManager and reports its progress to a
 * Handler. run lowers the thread priority, enqueues a request built from the update info's
 * download path, saves the returned id in the default shared preferences, then polls the status
 * until the download succeeds or fails. Each poll posts a message whose what is the
 * DownloadManager status constant, with the percentage as obj while running. Polling blocks the
 * calling thread, so the runnable belongs on a worker thread.
 */
package com.peldetix.customer.down;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.peldetix.customer.model.entity.update.UpdateInfo;

public class DownLoadRunnable implements Runnable {
    private Context mContext;
    private UpdateInfo info;
    private Handler handler;

    public DownLoadRunnable(Context mContext, UpdateInfo info, Handler handler) {
        this.mContext = mContext;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Background priority keeps the polling loop from competing with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        startDownload();
    }

    /**
     * 加入队列，返回下载ID
     */
    private long startDownload() {

        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        long mUpdateDownId = downloadManager.enqueue(CreateRequest(info.getData().downloadPath));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Stored under this key, the id outlives this object, so the download can still be found
        // after the runnable ends.
        sp.edit().putLong("prefs_consts.download_apk_id_prefs", mUpdateDownId).apply();

        // 刷新进度条
        queryDownloadProgress(mUpdateDownId, downloadManager);

        return mUpdateDownId;
    }

    /**
     * 查询下载进度并通知Handler
     */
    private void queryDownloadProgress(long mUpdateDownId, DownloadManager downloadManager) {
        DownloadManager.Query mDownQuery = new DownloadManager.Query();
        mDownQuery.setFilterById(mUpdateDownId);


        //开始轮询下载进度
        boolean isGoging = true;
        // The loop ends on success, on failure, when the query finds no row for the id, or on any
        // exception; pending and paused states keep it polling.
        while (isGoging) {
            try {
                Cursor mDownCursor = downloadManager.query(mDownQuery);
                if (mDownCursor != null && mDownCursor.moveToFirst()) {
                    int state = mDownCursor.getInt(mDownCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (state) {
                        case DownloadManager.STATUS_PENDING:
                            handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            final int totalBytes = mDownCursor.getInt(mDownCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            final int currentBytes = mDownCursor.getInt(mDownCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // Float division avoids truncating to zero: 2,500,000 of 10,000,000
                            // bytes gives 0.25, times 100 is 25, which is posted as obj.
                            int progress = (int) (((float) currentBytes / (float) totalBytes) * 100);
                            handler.obtainMessage(DownloadManager.STATUS_RUNNING, progress).sendToTarget();
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            handler.obtainMessage(DownloadManager.STATUS_PAUSED).sendToTarget();
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            isGoging = false;
                            handler.obtainMessage(DownloadManager.STATUS_SUCCESSFUL).sendToTarget();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            isGoging = false;
                            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                            break;
                        default:
                            break;
                    }
                } else {
                    isGoging = false;
                    handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                }
                // Each pass opens a new cursor, so each one is closed before the next query.
                if (mDownCursor != null) mDownCursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * 创建下载请求
     */
    private DownloadManager.Request CreateRequest(String url) {
        DownloadManager.Request mUpdateRequest = new DownloadManager.Request(Uri.parse(url));
        mUpdateRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Only Wi-Fi is allowed, so on a mobile-only connection the download waits instead of
        // failing, and the loop keeps polling.
        mUpdateRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // The file is saved in the app's external-files Downloads directory under a fixed name.
        mUpdateRequest.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "Mi-Party.apk");
        return mUpdateRequest;
    }

}
