/*
 * Registers a one-shot receiver on the application context for ACTION_DOWNLOAD_COMPLETE. The first
 * completion broadcast unregisters it, looks up the file URI for the finished download id, and
 * opens it as an APK with an ACTION_VIEW intent. Each register call adds a separate receiver.
 */
package anda.travel.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Installs a downloaded app update: after {@link #register(Context)}, the next download that the
 * DownloadManager completes is opened with the package installer.
 */
public final class UpdateUtil {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private UpdateUtil() {
    }

    public static void register(Context context) {
        final Context app = context.getApplicationContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // Unregistering first means the receiver handles exactly one broadcast, even when
                // the lookup below finds no file.
                app.unregisterReceiver(this);
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
                // The extra defaults to -1 when it is absent. A missing DownloadManager, a
                // negative id, or no URI for the download all end here without starting an
                // install.
                Uri uri = dm == null || id < 0 ? null : dm.getUriForDownloadedFile(id);
                if (uri == null) return;
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(uri, APK_TYPE);
                // NEW_TASK is needed because the activity is started from the application context,
                // not an activity; the read grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                app.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
