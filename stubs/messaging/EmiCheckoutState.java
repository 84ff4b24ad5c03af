// Stand-in for three unrelated library objects that share this name: emoji2's MetadataRepo (typeface and metadata),
// a handler hop's state (the handler and the step to run on it), and Flutter's BasicMessageChannel.
package messaging;

import android.graphics.Typeface;

import channels.ChannelCodec;

import java.nio.ByteBuffer;

public final class EmiCheckoutState {
    public final Typeface typeface;
    public final Object metadataList;

    public final Object handler;
    public final Runnable step;

    public final Messenger messenger;
    public final String name;
    public final ChannelCodec codec;
    public final Object taskQueue;

    /** The host side of a channel: takes an encoded message and answers through the reply. */
    public interface Messenger {
        void send(String channel, ByteBuffer message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public EmiCheckoutState(Typeface typeface, Object metadataList) {
        this(typeface, metadataList, null, null, null, null, null, null);
    }

    public EmiCheckoutState(Object handler, Runnable step) {
        this(null, null, handler, step, null, null, null, null);
    }

    public EmiCheckoutState(Messenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        this(null, null, null, null, messenger, name, codec, taskQueue);
    }

    private EmiCheckoutState(Typeface typeface, Object metadataList, Object handler, Runnable step,
            Messenger messenger, String name, ChannelCodec codec, Object taskQueue) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        this.handler = handler;
        this.step = step;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    // Encodes the message, sends it on this channel and decodes the answer for the reply.
    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message),
                answer -> reply.reply(codec.decodeMessage((ByteBuffer) answer)));
    }
}
