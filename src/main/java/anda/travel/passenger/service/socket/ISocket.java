/*
 * Common contract for the long-connection clients that ISocketFactory builds, over WebSocket or
 * TCP.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.message.AndaMessage;

/**
 * 长连接接口
 */
public interface ISocket {

    boolean timerOperation();

    boolean isSocketOpen();

    void connectSocket() throws Exception;

    void closeSocket();

    void sendMessage(String msg);

    void sendMessage(AndaMessage msg);

}
