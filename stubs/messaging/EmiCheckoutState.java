// Stand-in for three unrelated library objects that share this name: emoji2's MetadataRepo (typeface and metadata),
// a handler hop's state (the handler and the step to run on it), and Flutter's BasicMessageChannel.
package messaging;

import android.graphics.Typeface;

import channels.ChannelCodec;

import java.nio.ByteBuffer;

public final class EmiCheckoutState {
    public final Typeface typeface;
    public final Object metadataList;

    public Object handler;
    public Runnable step;

    public final Messenger messenger;
    public final String name;
    public final ChannelCodec codec;

    /** The host side of a channel: takes an encoded message and answers through the reply. */
    public interface Messenger {
        void send(String channel, ByteBuffer message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public EmiCheckoutState(Typeface typeface, Object metadataList) {
        this(typeface, metadataList, null, null, null);
    }

    // The task queue is not used: the message is sent on the caller's thread.
    public EmiCheckoutState(Messenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        this(null, null, messenger, name, codec);
    }

    private EmiCheckoutState(Typeface typeface, Object metadataList, Messenger messenger, String name,
            ChannelCodec codec) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Encodes the message, sends it on this channel and decodes the answer for the reply.
    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message),
                answer -> reply.reply(codec.decodeMessage((ByteBuffer) answer)));
    }
}
