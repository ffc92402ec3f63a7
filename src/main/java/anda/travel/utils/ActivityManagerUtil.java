package anda.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Frees what the system keeps of an activity being destroyed: InputMethodManager still holds the
 * activity's last focused views, which would keep the whole activity in memory.
 */
public final class ActivityManagerUtil {
    private static final String[] IMM_VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private ActivityManagerUtil() {
    }

    public static void release(Activity activity) {
        // The application context returns the process-wide manager that holds the views.
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The field names differ between platform versions; a missing field is skipped.
        for (String name : IMM_VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // A field is cleared only when its view belongs to this activity, so another
                // activity's input state is left as it is.
                if (value instanceof View && ((View) value).getContext() == activity) field.set(imm, null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // This platform version keeps no such field.
            }
        }
    }
}
