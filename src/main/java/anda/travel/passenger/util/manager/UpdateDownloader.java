/*
 * Singleton that queues an APK download with the system DownloadManager into the app's own
 * download folder. It remembers the queue id, so later DownloadManager events can be matched
 * through getDownloadId.
 */
package anda.travel.passenger.util.manager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * 版本更新下载: hands the new APK to the system DownloadManager.
 */
public class UpdateDownloader {

    private static UpdateDownloader instance;
    /**
     * Id returned by the last enqueue. It is -1 until a download has been queued and is
     * overwritten by each new one.
     */
    private long downloadId = -1;

    private UpdateDownloader() {
    }

    public static synchronized UpdateDownloader getInstance() {
        if (instance == null) instance = new UpdateDownloader();
        return instance;
    }

    public long getDownloadId() {
        return downloadId;
    }

    /**
     * Starts the download unless the app's download folder has less than size bytes free.
     */
    public void download(Activity activity, long size, String url) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) dir = activity.getFilesDir();
        // A size of 0 or less skips the free-space check entirely.
        if (size > 0 && new StatFs(dir.getPath()).getAvailableBytes() < size) {
            Toast.makeText(activity, "存储空间不足，无法下载更新", Toast.LENGTH_SHORT).show();
            return;
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is always the same, so each download targets the same update.apk path in
        // the chosen folder.
        request.setDestinationUri(Uri.fromFile(new File(dir, "update.apk")));
        downloadId = manager.enqueue(request);
    }
}
