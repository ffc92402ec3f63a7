/*
 * AppCompatEditText subclass that adds no behaviour; its two constructors let it be created in
 * code or inflated from XML layouts.
 */
package anda.travel.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field of the login form.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
