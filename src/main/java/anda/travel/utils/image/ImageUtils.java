package anda.travel.utils.image;

import anda.travel.utils.Logger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loading, joining and saving bitmaps.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The image at path, scaled down by powers of two while it stays at least width x height. */
    public static Bitmap loadBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads the bounds only: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 file and a 1000x700 target, halves of 2000x1500 and 1000x750 still fit
        // and 500 does not, so the sample is 4. A target of zero or less loads full size.
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /** A new bitmap: image with footer scaled to its width below it. */
    public static Bitmap addFooter(Bitmap image, Bitmap footer) {
        // Keeps the footer's aspect ratio: a 200x50 footer under a 1080-wide image is 270 high.
        // Multiplying first limits integer rounding to the final division.
        int footerHeight = footer.getHeight() * image.getWidth() / footer.getWidth();
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight() + footerHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, null);
        // The null source rect scales the whole footer into the destination.
        canvas.drawBitmap(footer, null, new Rect(0, image.getHeight(), image.getWidth(), image.getHeight() + footerHeight), null);
        return result;
    }

    /** Saves bitmap as name.jpg in the shared pictures folder; its path, or null on failure. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, name + ".jpg");
        // An existing file with the same name is overwritten.
        if (!dir.exists() && !dir.mkdirs()) return null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the least lossy JPEG setting; the format still drops any alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e("ImageUtils", "saveBitmap: " + e);
            return null;
        }
    }
}
