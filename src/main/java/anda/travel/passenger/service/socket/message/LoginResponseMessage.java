/*
 * Socket login reply adding a success flag to the fields inherited from Message.
 */
package anda.travel.passenger.service.socket.message;

import anda.travel.passenger.service.socket.message.base.Message;

/**
 * 登录反馈报文
 */
public class LoginResponseMessage extends Message {
    /**
     * False until set, so an unset reply reads as a failed login.
     */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
