/*
 * Produces round bitmaps. A square ARGB canvas as wide as the source's shorter side is painted
 * with a circle through a shader, so only pixels inside the circle are drawn.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 图片处理
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The centre square of the bitmap cut to a circle.
     */
    public static Bitmap toCircle(Context context, Bitmap source) {
        if (source == null) return null;
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifts the source so its centre lands on the square's centre. For example, a 200x100
        // source gives size 100, dx -50 and dy 0.
        float dx = (size - source.getWidth()) / 2f;
        float dy = (size - source.getHeight()) / 2f;
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setTranslate(dx, dy);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // Radius and centre are both half the side, so the circle touches all four edges and the
        // ARGB_8888 corners stay transparent.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return output;
    }
}
