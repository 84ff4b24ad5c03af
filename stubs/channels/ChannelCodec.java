// Stand-in for Flutter's MessageCodec: turns a channel message into bytes and back.
package channels;

import java.nio.ByteBuffer;

public interface ChannelCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
