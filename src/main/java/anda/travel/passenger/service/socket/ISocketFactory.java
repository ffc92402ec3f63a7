/*
 * Builds the long-connection client matching a type string: a WebSocket SocketClient or a TCP
 * NettyClient.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.client.NettyClient;

import java.net.URI;
import java.net.URISyntaxException;

public class ISocketFactory {

    public static final String TYPE_WEBSOCKET = "webSocket";
    public static final String TYPE_TCP = "tcp";

    public static ISocket createClient(SocketService socketService, String socketUrl, String socketType) throws URISyntaxException {
        ISocket socket = null;
        // A null socketType throws NullPointerException in this String switch, and any unknown
        // type returns null.
        switch (socketType) {

            case TYPE_WEBSOCKET:
                socket = new SocketClient(new URI(socketUrl), socketService);
                break;

            case TYPE_TCP:
                socket = new NettyClient(new URI(socketUrl),socketService);
                break;

            default:
                break;
        }
        return socket;
    }

}
