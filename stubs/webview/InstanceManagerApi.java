// Stand-in for webview_flutter's PigeonInstanceManagerApi: the messenger to Dart and the channel codec.
package webview;

import channels.ChannelCodec;

import messaging.EmiCheckoutState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * Pairs the Dart messenger with a lazily made codec that, unlike Pigeon's standard-format codec,
 * writes serialized Java objects.
 */
public final class InstanceManagerApi {
    public static final Lazy codec = new Lazy();
    public final EmiCheckoutState.Messenger messenger;

    public InstanceManagerApi(EmiCheckoutState.Messenger messenger) {
        this.messenger = messenger;
    }

    /** The codec, made on first use: messages are written as serialized Java objects. */
    public static final class Lazy {
        private ChannelCodec value;

        public synchronized ChannelCodec getValue() {
            if (value == null) {
                value = new ChannelCodec() {
                    @Override
                    public ByteBuffer encodeMessage(Object message) {
                        // Null is serialized here, where Flutter's standard codec returns null
                        // instead.
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                            out.writeObject(message);
                        } catch (IOException e) {
                            throw new IllegalArgumentException(e);
                        }
                        return ByteBuffer.wrap(bytes.toByteArray());
                    }

                    @Override
                    public Object decodeMessage(ByteBuffer message) {
                        if (message == null) {
                            return null;
                        }
                        byte[] data = new byte[message.remaining()];
                        message.get(data);
                        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
                            return in.readObject();
                        } catch (IOException | ClassNotFoundException e) {
                            throw new IllegalArgumentException(e);
                        }
                    }
                };
            }
            return value;
        }
    }
}
