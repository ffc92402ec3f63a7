package anda.travel.utils;

/**
 * Older name of {@link ToastUtils}; shows through it.
 */
public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void toast(String msg) {
        // Shows nothing if ToastUtils.init has not been called.
        ToastUtils.getInstance().show(msg);
    }
}
