package anda.travel.passenger.client.message.body;

/**
 * 心跳报文体: empty; the header's service code says what it is.
 */
public class HeartBeat {
}
