/*
 * Keeps the push connection to the server over TCP with netty. connectSocket builds the channel
 * pipeline and starts the connect. On channelActive the service sends the login, and each incoming
 * line is decoded and passed to dealwithMessage, which records the login result and acknowledges
 * and handles pushes. receiveStamp and heartBeatCount are written by the netty thread and read by
 * timerOperation, which the caller runs on a timer to detect a dead link. closeSocket drops the
 * service, the channel and the event loop.
 */
package anda.travel.passenger.client;

import anda.travel.passenger.client.decode.PushMessageDecoder;
import anda.travel.passenger.client.message.AndaMessage;
import anda.travel.passenger.service.socket.ISocket;
import anda.travel.passenger.service.socket.SocketPushContent;
import anda.travel.passenger.service.socket.SocketPushUtil;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.service.socket.message.LoginResponseMessage;
import anda.travel.passenger.service.socket.message.PushMessage;
import anda.travel.passenger.service.socket.message.base.Message;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.net.URI;
import java.nio.charset.Charset;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;

/**
 * TCP 长连接 (netty): one frame per line, each frame a JSON string holding the message JSON,
 * both ways. Handles the same messages as the WebSocket client.
 */
public class NettyClient implements ISocket {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * A line longer than this makes LineBasedFrameDecoder raise an error, which reaches
     * exceptionCaught and closes the channel.
     */
    private static final int MAX_FRAME_LENGTH = 64 * 1024;
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private final URI serverUri;
    private SocketService mService;
    private EventLoopGroup group;
    private volatile Channel channel;
    // socket 服务器验证登录
    private volatile boolean isSocketLogin;
    // 上一次收到 socket 消息报文的时间戳
    private volatile long receiveStamp;
    // 超时未收到消息的次数
    private int heartBeatCount;

    public NettyClient(URI serverUri, SocketService socketService) {
        this.serverUri = serverUri;
        this.mService = socketService;
    }

    /**
     * Starts connecting and returns; the login is sent once the channel is active.
     */
    @Override
    public void connectSocket() throws Exception {
        // One event-loop thread runs all I/O and handler calls, and each connectSocket creates a
        // new group.
        group = new NioEventLoopGroup(1);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // MessageHandler accepts only String, so the stages before it must turn
                        // each line into a String.
                        ch.pipeline().addLast(new LineBasedFrameDecoder(MAX_FRAME_LENGTH));
                        ch.pipeline().addLast(new PushMessageDecoder());
                        ch.pipeline().addLast(new MessageHandler());
                    }
                });
        // URI.getPort gives -1 when no port is written, and 80 is used then.
        int port = serverUri.getPort() > 0 ? serverUri.getPort() : 80;
        ChannelFuture future = bootstrap.connect(serverUri.getHost(), port);
        // The channel is stored before the connect completes, and isSocketOpen stays false until
        // it is active.
        channel = future.channel();
        // A failed connect is only logged; receiveStamp then stays unset, so timerOperation counts
        // misses until it reports the link dead.
        future.addListener(f -> {
            if (!f.isSuccess()) {
                KLog.e("-----> 长连接连接失败");
                printException(f.cause());
            }
        });
    }

    private class MessageHandler extends SimpleChannelInboundHandler<String> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            // Login state is reset on every open; a successful LOGIN_RESPONSE sets it.
            isSocketLogin = false;
            // Starts the silence timer at open, so the first miss is counted 15 s after
            // connecting.
            receiveStamp = System.currentTimeMillis();
            KLog.d("-----> 正在启动长连接");
            SocketService service = mService;
            if (service != null) service.dealwithLoginAction();
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String message) {
            // Any received message, whatever its type, counts as a sign of life and clears the
            // misses.
            receiveStamp = System.currentTimeMillis();
            heartBeatCount = 0;
            dealwithMessage(message);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            KLog.d("-----> 长连接被关闭");
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            KLog.d("-----> 长连接出现异常");
            printException(cause);
            // Closing the channel leads to channelInactive.
            ctx.close();
        }
    }

    private static void printException(Throwable ex) {
        if (ex == null) return;
        String errorMessage = ex.getMessage();
        // Some exceptions carry their message only on their cause.
        if (errorMessage == null && ex.getCause() != null) errorMessage = ex.getCause().getMessage();
        if (errorMessage != null) KLog.e("-----> 异常原因：" + errorMessage);
    }

    /**
     * 处理收到的长连接报文; a bad message is only logged.
     */
    private void dealwithMessage(String message) {
        try {
            // The message is read once for its type and then again as the matching class.
            Message m = JSON.parseObject(message, Message.class);
            switch (m.getType()) {
                case LOGIN_RESPONSE:
                    LoginResponseMessage loginResponseMessage = JSON.parseObject(message, LoginResponseMessage.class);
                    isSocketLogin = loginResponseMessage.getSuccess();
                    KLog.d("-----> 收到 登录反馈报文：isSocketLogin ＝ " + isSocketLogin);
                    break;
                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(message, PushMessage.class);
                    SocketPushContent content = JSON.parseObject(pushMessage.getContent(), SocketPushContent.class);
                    KLog.d("-----> 收到 推送报文：pushUuid = " + content.getPushUuid());
                    SocketService service = mService;
                    // The push is acknowledged by its pushUuid before its content is handled.
                    if (service != null) service.sendPushResponseMessage(content.getPushUuid());
                    SocketPushUtil.dealwithPushContent(content);
                    break;
                case HEART_BEAT:
                    KLog.d("-----> 收到 心跳反馈报文");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // This also covers a message without a type, since a switch on a null enum throws
            // NullPointerException.
            KLog.d("-----> 解析推送消息 出现异常");
            e.printStackTrace();
        }
    }

    /**
     * Each tick more than 15 s after the last message is a miss; the third miss reports the
     * connection dead.
     */
    @Override
    public boolean timerOperation() {
        // With the last message at time 0 and ticks at 16, 17 and 18 s, the count goes 1, 2, 3,
        // and the third tick returns false; ticks need not be consecutive, since only a received
        // message resets the count.
        if (System.currentTimeMillis() - receiveStamp > 15000) {
            heartBeatCount++;
            if (heartBeatCount > 2) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSocketOpen() {
        Channel c = channel;
        return c != null && c.isActive();
    }

    @Override
    public void closeSocket() {
        // The service is dropped first, so handlers that run during the close skip the service
        // calls.
        mService = null;
        Channel c = channel;
        // Once channel is null, isSocketOpen returns false and sendMessage throws.
        channel = null;
        if (c != null) c.close();
        // The group is shut down, so a later connectSocket must create a new one.
        if (group != null) group.shutdownGracefully();
    }

    @Override
    public void sendMessage(String msg) {
        Channel c = channel;
        // A message is not queued while the socket is closed; the caller gets an exception.
        if (c == null || !c.isActive()) throw new IllegalStateException("socket is not open");
        // The text is JSON-encoded once more and ended with a newline, so {"a":1} goes out as the
        // line "{\"a\":1}".
        c.writeAndFlush(Unpooled.copiedBuffer(JSON.toJSONString(msg) + "\n", UTF_8));
    }

    @Override
    public void sendMessage(AndaMessage msg) {
        // The message becomes JSON text here, and the String overload encodes that text again.
        sendMessage(JSON.toJSONString(msg));
    }
}
