package anda.travel.passenger.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Picks a phone contact from the system contacts app; the result arrives in the activity's
 * onActivityResult with {@link #REQUEST_CODE} and is read with {@link #parse}.
 */
public class ContactPicker {

    /**
     * onActivityResult can only tell this result apart if no other request in the same activity
     * also uses 1.
     */
    public static final int REQUEST_CODE = 1;

    public static void pick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * @return the contact's name and phone number
     */
    public static String[] parse(Context context, Uri uri) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Try-with-resources closes the cursor on return and when throwing.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor or an empty result throws instead of returning null, so callers must
            // catch IllegalArgumentException.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("no contact at " + uri);
            }
            // Index 0 is the name and 1 the number, following the projection order. Either can be
            // null.
            return new String[]{cursor.getString(0), cursor.getString(1)};
        }
    }
}
