/*
 * Pairs a Header with any body object. The body is typed Object so one class can carry heartbeat,
 * login and push-feedback bodies, and the header's service code tells them apart.
 */
package anda.travel.passenger.client.message;

/**
 * 长连接报文: a header and a body, sent as one JSON object.
 */
public class AndaMessage {
    private Header header;
    private Object body;

    public AndaMessage() {
    }

    public AndaMessage(Header header, Object body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
