package anda.travel.utils;

import anda.travel.utils.validate.IdCardValidator;

/**
 * Phone number checks.
 */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        return IdCardValidator.isValidPhone(phone);
    }
}
