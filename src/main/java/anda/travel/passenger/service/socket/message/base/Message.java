package anda.travel.passenger.service.socket.message.base;

/**
 * 长连接下行报文: type says how to read the rest.
 */
public class Message {

    public enum Type {
        LOGIN_RESPONSE, PUSH, HEART_BEAT
    }

    /**
     * Null when a message carried no type, and switching on a null enum throws, so check first.
     */
    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
