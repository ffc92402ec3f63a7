package anda.travel.utils;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Thread switching for Observables: work on the io pool, results on the main thread.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn sets where the upstream work runs. observeOn moves every item, the
                // error and completion onto the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
