/*
 * Registers two ContentObservers, one on internal and one on external image content. Their
 * callbacks run on the main thread through a main-looper handler. On any change, the newest row by
 * DATE_ADDED is read and, if it passes the path, age and keyword checks, handed to the listener.
 * startListen and stopListen pair up, and a second startListen without a stop registers nothing
 * new. mLastPath is shared by both observers, so repeated change callbacks for the same image path
 * fire the listener once.
 */
package anda.travel.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for screenshots: a new image, taken in the last 10 seconds, whose path
 * contains a screenshot keyword, is reported to the listener (once per path).
 */
public class ScreenShotListenManager {
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED};
    private static final long MAX_AGE_MS = 10 * 1000;

    private final ContentResolver mResolver;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        mResolver = context.getContentResolver();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Prevents double registration; stopListen nulls both observer fields so startListen can
        // register again afterwards.
        if (mExternalObserver != null) return;
        mInternalObserver = observer(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = observer(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mResolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        if (mInternalObserver != null) mResolver.unregisterContentObserver(mInternalObserver);
        if (mExternalObserver != null) mResolver.unregisterContentObserver(mExternalObserver);
        mInternalObserver = null;
        mExternalObserver = null;
    }

    private ContentObserver observer(final Uri uri) {
        // Because the handler uses the main looper, onChange runs on the main thread, and so do
        // the query and the listener callback.
        return new ContentObserver(mHandler) {
            @Override
            public void onChange(boolean selfChange) {
                checkLatest(uri);
            }
        };
    }

    private void checkLatest(Uri uri) {
        String path;
        long addedSeconds;
        // Sorting by DATE_ADDED descending and reading only the first row takes the newest image.
        // Try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = mResolver.query(uri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            path = cursor.getString(0);
            addedSeconds = cursor.getLong(1);
        } catch (RuntimeException e) {
            Logger.e("ScreenShotListenManager", "query: " + e);
            return;
        }
        if (path == null || path.equals(mLastPath)) return;
        // DATE_ADDED is in seconds, hence the multiplication by 1000. Example: added at
        // 1,700,000,000 s while now is 1,700,000,012,000 ms gives 12,000 ms, above 10,000, so it
        // is skipped. abs also rejects rows stamped more than 10 s in the future.
        if (Math.abs(System.currentTimeMillis() - addedSeconds * 1000) > MAX_AGE_MS) return;
        // Locale.ROOT keeps lower-casing the same whatever the device language is.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                // mLastPath is only recorded for a path that matches a keyword, so a
                // non-screenshot image never blocks a later screenshot.
                mLastPath = path;
                if (mListener != null) mListener.onShot(path);
                return;
            }
        }
    }
}
