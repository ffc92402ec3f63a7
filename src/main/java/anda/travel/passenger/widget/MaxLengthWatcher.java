/*
 * Trims an EditText's text to maxLength characters after each edit and moves the cursor to the
 * end. Deleting inside afterTextChanged triggers the watcher once more, and that second pass finds
 * the length within the limit and stops.
 */
package anda.travel.passenger.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Cuts the text of an EditText back to at most maxLength characters.
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLength;
    private final EditText editText;

    public MaxLengthWatcher(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // E.g. maxLength 5 and pasted "abcdefg": characters 5 and 6 are deleted, leaving "abcde"
        // with the cursor after "e".
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
        }
    }
}
