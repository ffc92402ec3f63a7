package anda.travel.utils;

import rx.Observable;

/**
 * Same thread switching as {@link RxSchedulers#applySchedulers()}.
 */
public final class RxUtil {
    private RxUtil() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return RxSchedulers.applySchedulers();
    }
}
