/*
 * Shows a full-width sheet for choosing where an image comes from, and gives static helpers for
 * getting it. A tap on either source dismisses the sheet and reports the choice to the listener,
 * which then calls takePhoto or openAlbum. The chosen activity receives the result in
 * onActivityResult. After the camera, getTakenPhotoPath gives the file it was told to write. After
 * the album, getPath turns the returned uri into a file path by querying the media store's data
 * column.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * 选择图片来源（拍照 / 相册），以及打开相机、相册和取回图片路径。
 * The result comes back to the activity's onActivityResult: request code 1 for the camera,
 * 2 for the album.
 */
public class AvatarPicker extends BaseDialog {

    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_ALBUM = 2;

    /**
     * Static, so the path set by takePhoto is still there when the result arrives at the activity;
     * it stays null until takePhoto first runs, and each call replaces it.
     */
    private static String takenPhotoPath;

    public enum ImageSource {
        TAKE_PHOTO, FROM_ALBUM
    }

    public AvatarPicker(Activity activity, OnImageSourceListener listener) {
        super(activity, R.layout.dialog_avatar_picker);
        setWidth(ScreenUtils.getScreenWidth(activity));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // Both source buttons go through choose, so the sheet is already closed before the
        // listener starts the camera or album.
        setClickListener(R.id.tv_take_photo, dialog -> choose(listener, ImageSource.TAKE_PHOTO));
        setClickListener(R.id.tv_album, dialog -> choose(listener, ImageSource.FROM_ALBUM));
        setClickListener(R.id.tv_cancel, BaseDialog::dismiss);
    }

    private void choose(OnImageSourceListener listener, ImageSource source) {
        // Dismiss comes first so the sheet is gone before whatever screen the listener opens; a
        // null listener just closes the sheet.
        dismiss();
        if (listener != null) listener.onImageSource(source);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The camera writes the photo to a file in the app's cache; {@link #getTakenPhotoPath()} gives it.
     */
    public static void takePhoto(Activity activity) {
        // Falls back to internal cache when external storage gives no cache directory
        // (getExternalCacheDir returns null).
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The millisecond timestamp gives each shot a new name, e.g. "photo_1700000000000.jpg", so
        // an earlier photo is not overwritten.
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        // Recorded before the camera starts because the camera's result intent is not read here
        // for the location; the caller gets it from getTakenPhotoPath.
        takenPhotoPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static String getTakenPhotoPath() {
        return takenPhotoPath;
    }

    /**
     * File path of a picked image: file uris, media documents and media-store content uris.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file uri already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form "type:id", e.g. "image:42" splits into ["image",
            // "42"] and the Images table is queried with _ID = 42; the type part is not checked.
            String[] split = docId.split(":");
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryData(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Any other document provider is not handled and gives null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return queryData(context, uri, null, null);
        return null;
    }

    /**
     * Returns the data column of the first matching row, or null when there is no row, no cursor
     * or any exception. try-with-resources closes the cursor on every path, and a null cursor is
     * simply skipped.
     */
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public interface OnImageSourceListener {
        void onImageSource(ImageSource source);
    }
}
