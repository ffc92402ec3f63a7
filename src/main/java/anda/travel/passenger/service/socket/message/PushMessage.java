/*
 * Adds a raw string payload to the base downlink message. Parsing that text is left to whoever
 * reads it.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;

/**
 * 推送报文: content is a SocketPushContent as JSON.
 */
public class PushMessage extends Message {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
