/*
 * Keeps a WebSocket long connection for SocketService: on open it has the service send a login,
 * every received text refreshes a timestamp and is decoded by message type, login replies set the
 * login flag, and push messages are acknowledged through the service and passed to SocketPushUtil.
 * timerOperation reads the same timestamp and a counter of silent checks to tell the caller when
 * the link has been quiet for too long.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.service.socket.message.LoginResponseMessage;
import anda.travel.passenger.service.socket.message.PushMessage;
import anda.travel.passenger.service.socket.message.base.Message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * socket 长连接
 */

public class SocketClient extends WebSocketClient implements ISocket {

    // socket 服务，用于发送登录、推送反馈报文
    private SocketService mService;
    // socket 服务器验证登录
    private boolean isSocketLogin;
    // 上一次收到 socket 消息报文的时间戳
    private long receiveStamp;
    // 超时未收到消息的次数
    private int heartBeatCount;

    /**
     * Only stores the target and the service; nothing connects until connectSocket.
     */
    public SocketClient(URI serverUri, SocketService socketService) {
        super(serverUri);
        mService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // A new connection counts as not logged in until a LOGIN_RESPONSE arrives in
        // dealwithMessage.
        isSocketLogin = false;
        mService.dealwithLoginAction();
        KLog.d("-----> \u6b63\u5728\u542f\u52a8\u957f\u8fde\u63a5");
    }

    @Override
    public void onMessage(String message) {
        // 记录此时的时间戳
        receiveStamp = System.currentTimeMillis();
        // Any text, heartbeat replies included, resets the silent-check counter used by
        // timerOperation.
        heartBeatCount = 0;
        KLog.d("-----> \u6536\u5230 \u957f\u8fde\u63a5\u63a8\u9001\u6d88\u606f");
        printMessage(message);
        dealwithMessage(message);
    }

    private void printMessage(String message) {
        // Pretty-printing failures are caught here so dealwithMessage still runs on text that is
        // not JSON.
        try {
            KLog.json(message);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("-----> \u6536\u5230\u7684\u63a8\u9001\u6d88\u606f \u4e0d\u662fjson\u683c\u5f0f");
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        mService = null;
        KLog.d("-----> \u957f\u8fde\u63a5\u88ab\u5173\u95ed");
        KLog.d("----->\n" + "code = " + code + "\nreason = " + reason + "\nremote = " + remote);
    }

    @Override
    public void onError(Exception ex) {
        KLog.d("-----> \u957f\u8fde\u63a5\u51fa\u73b0\u5f02\u5e38");
        printExcepiton(ex);
    }

    private void printExcepiton(Exception ex) {
        // Falls back to the cause's message when the exception's own message is empty, and logs
        // nothing if both are empty.
        if (ex == null) return;
        String errorMessage = ex.getMessage();
        if (TextUtils.isEmpty(errorMessage) && ex.getCause() != null) {
            errorMessage = ex.getCause().getMessage();
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            KLog.e("-----> \u5f02\u5e38\u539f\u56e0\uff1a" + errorMessage);
        }
    }

    @Override
    public boolean timerOperation() {
        // Each call made more than 15000 ms after the last message bumps the counter, and the
        // third such call returns false; before any message receiveStamp is 0, so counting starts
        // on the first call. E.g. last message at 0 s, calls at 16, 17 and 18 s return true, true,
        // false.
        if (getElapsedTime() > 15000) {
            heartBeatCount++;
            if (heartBeatCount > 2) {
                return false;
            }
        }
        return true;
    }

    private long getElapsedTime() {
        return System.currentTimeMillis() - receiveStamp;
    }

    /**
     * 处理收到的长连接报文
     *
     * @param message 推送消息报文字符串
     */
    private void dealwithMessage(String message) {
        try {
            // The text is parsed once into the base Message only to read its type, then parsed
            // again into the concrete class; a missing type makes the enum switch throw, which the
            // catch below absorbs.
            Message m = JSON.parseObject(message, Message.class);
            switch (m.getType()) {
                // 登录响应报文
                case LOGIN_RESPONSE:
                    LoginResponseMessage loginResponseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                    isSocketLogin = loginResponseMessage.getSuccess();
                    KLog.d("-----> \u6536\u5230 \u767b\u5f55\u53cd\u9988\u62a5\u6587\uff1aisSocketLogin \uff1d " + isSocketLogin);
                    break;
                // 推送消息报文
                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                    // The push body is itself a JSON string inside the message and needs a second
                    // parse.
                    SocketPushContent content = JSON.parseObject(pushMessage.getContent(), SocketPushContent.class);
                    // The acknowledgement is sent before dispatch, so the push is acknowledged
                    // even if SocketPushUtil then throws.
                    KLog.d("-----> \u6536\u5230 \u63a8\u9001\u62a5\u6587\uff1apushUuid = " + content.getPushUuid());
                    // 回复推送反馈
                    mService.sendPushResponseMessage(content.getPushUuid());
                    // 推送给业务场景处理
                    SocketPushUtil.dealwithPushContent(content);
                    break;
                // 心跳反馈报文
                case HEART_BEAT:
                    KLog.d("-----> \u6536\u5230 \u5fc3\u8df3\u53cd\u9988\u62a5\u6587");
                    break;
            }
        } catch (Exception e) {
            // Any parse or dispatch failure drops just this message; the connection is left as it
            // is.
            KLog.d("-----> \u89e3\u6790\u63a8\u9001\u6d88\u606f \u51fa\u73b0\u5f02\u5e38");
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSocketOpen() {
        return isOpen();
    }

    @Override
    public void connectSocket() throws InterruptedException {
        // connectBlocking waits on the calling thread until the handshake succeeds or fails; its
        // boolean result is not returned to the caller.
        connectBlocking();
    }

    @Override
    public void closeSocket() {
        close();
    }

    @Override
    public void sendMessage(String msg) {
        send(msg);
    }

    @Override
    public void sendMessage(AndaMessage msg) {
        // Serialised with fastjson and sent as a single text frame through the String overload.
        sendMessage(JSON.toJSONString(msg));
    }
}
