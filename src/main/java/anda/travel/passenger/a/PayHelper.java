/*
 * Starts an Alipay payment on a new thread and reports its outcome on a Handler. pay records
 * payType on the shared singleton and then starts the thread. That thread calls the blocking
 * PayTask.payV2 and posts the result map as a message. handleMessage turns the status into a
 * PayEvent on the default EventBus and a toast. Because payType is a single field, a second pay
 * call made before the first result arrives changes the wording of the first result's toast.
 */
package anda.travel.passenger.a;

import anda.travel.passenger.event.PayEvent;
import anda.travel.utils.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {
    private static PayHelper instance;
    public static final int TYPE_PAY=1;
    public static final int TYPE_RECHARGE=2;
    /**
     * Written by each pay call and read only when a result is handled; it picks recharge wording
     * for TYPE_RECHARGE and payment wording for any other value.
     */
    private int payType;

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success posts PayEvent(1) and failure posts PayEvent(2), but the
                        // pending-confirmation branch posts no event, so EventBus subscribers get
                        // nothing for that status.
                        EventBus.getDefault().post(new PayEvent(1));
                        String result=payType== TYPE_RECHARGE?"充值成功":"支付成功";
                        ToastUtils.getInstance().show(result);
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.getInstance().show("支付结果确认中");

                        } else {
                            // 其他值判断为支付失败
                            EventBus.getDefault().post(new PayEvent(2));

                            String result=payType== TYPE_RECHARGE?"充值失败":"支付失败";
                            ToastUtils.getInstance().show(result);
                        }
                    }
                    break;
                case MSG_CHECK_RESULT:
                    ToastUtils.getInstance().show("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Creates the instance on the first call under the class lock, and every later call returns
     * that same object, so all callers share payType and the handler.
     */
    public static PayHelper getInstance(){
        if (instance==null){
            synchronized (PayHelper.class){
                if (instance==null)
                instance=new PayHelper();
            }
        }
        return instance;
    }

    public void pay(final Context context, final String orderInfo, int payType) {
        this.payType=payType;
        Runnable payRunnable = () -> startPayTask(context,orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void startPayTask(Context context, String orderInfo){
        // The cast needs context to be an Activity, otherwise a ClassCastException is thrown on
        // the background thread; payV2 blocks this thread until the payment flow returns its
        // result map.
        PayTask alipay = new PayTask((Activity) context);
       Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        // Sending the map as a message moves the toasts and EventBus posts out of the worker
        // thread and into handleMessage.
        handler.sendMessage(msg);
    }



}
