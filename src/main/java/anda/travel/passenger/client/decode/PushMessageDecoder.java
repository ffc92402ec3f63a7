/*
 * Netty decoder stage that turns each incoming ByteBuf into a String by parsing its readable bytes
 * as JSON. It passes that String to the next handler through out, and also hands it to an optional
 * MessageListener.
 */
package anda.travel.passenger.client.decode;

import com.alibaba.fastjson.JSON;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class PushMessageDecoder extends MessageToMessageDecoder {
    @Override
    protected void decode(ChannelHandlerContext ctx, Object msg, List out) throws Exception {
        parseMessage(ctx, (ByteBuf) msg, out);
    }

    /**
     * 监听
     */
    public interface MessageListener {
        void onReceiveMsg(String tcpJsonPacket);
    }

    private MessageListener listener;

    public PushMessageDecoder() {

    }

    public PushMessageDecoder(MessageListener listener) {
        this.listener = listener;
    }

    protected void parseMessage(ChannelHandlerContext ctx,
                                ByteBuf msg, List<Object> out) throws Exception {
        int len = msg.readableBytes();
        byte[] buf = new byte[len];
        // 读取Buffer中的数据，按JSON字符串解析
        msg.getBytes(msg.readerIndex(), buf, 0, len);
        String json = (String) JSON.parseObject(buf, String.class);
        com.socks.library.KLog.d("-----> 收到 长连接推送消息");
        com.socks.library.KLog.json(json);
        out.add(json);
        // listener stays null when the no-argument constructor was used, so the callback is
        // skipped and only out receives the message.
        if (listener != null) {
            listener.onReceiveMsg(json);
        }
    }
}
