/*
 * Drives a FontRequestMetadataLoader through SmallTask kind 1 using a font file written to the
 * cache directory. The callback records each outcome in results: the loaded EmiCheckoutState, or a
 * failure's message. The single test covers a loadable font, a FontInfo whose result code is 1 and
 * a missing file, and after each it checks that the loader's callback has been cleared.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;

import compat.CompatDelegate;
import messaging.EmiCheckoutState;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontLoadTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final CompatDelegate callback = new CompatDelegate() {
        @Override
        public void onLoaded(EmiCheckoutState repo) {
            results.add(repo);
        }

        @Override
        public void onFailed(Throwable error) {
            results.add(error.getMessage());
        }
    };

    // A font file whose table directory holds one "meta" table with an "Emji" entry of 4 bytes.
    private Uri emojiFont() throws Exception {
        // 60 bytes is exactly what the puts below write (12 + 16 + 16 + 12 + 4), so array()
        // carries no trailing zeros; ByteBuffer writes big-endian by default.
        ByteBuffer font = ByteBuffer.allocate(60);
        font.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(32);
        font.putInt(1).putInt(0).putInt(28).putInt(1);
        font.putInt(0x456D6A69).putInt(28).putInt(4);
        font.put("LIST".getBytes(StandardCharsets.US_ASCII));
        File file = new File(context.getCacheDir(), "emoji.ttf");
        Files.write(file.toPath(), font.array());
        return Uri.fromFile(file);
    }

    private FontRequestMetadataLoader load(FontInfo font) {
        // The lambda returns the given FontInfo each time it is asked, so the test chooses the
        // outcome of the fetch.
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader(context, () -> font, callback);
        // Runs the load on the test thread, so the callback has already fired when load returns
        // and results can be read at once.
        new SmallTask(1, loader).run();
        return loader;
    }

    @Test
    public void fontLoadsIntoMetadataOrFailsAndTheLoaderIsCleanedUpEitherWay() throws Exception {
        FontRequestMetadataLoader loader = load(new FontInfo(emojiFont(), 0));
        EmiCheckoutState repo = (EmiCheckoutState) results.get(0);
        assertNotNull(repo.typeface);
        ByteBuffer metadata = (ByteBuffer) repo.metadataList;
        byte[] list = new byte[metadata.remaining()];
        metadata.get(list);
        assertEquals("LIST", new String(list, StandardCharsets.US_ASCII));
        // Success also drops the callback, so the loader keeps no reference to the listener.
        assertNull(loader.callback);

        results.clear();
        assertNull(load(new FontInfo(emojiFont(), 1)).callback);
        assertNull(load(new FontInfo(Uri.fromFile(new File(context.getCacheDir(), "missing.ttf")), 0)).callback);
        // The failures arrive in call order: result code 1 is rejected before any file is read,
        // while the missing file has code 0 and fails only when it is opened.
        assertEquals(List.of("fetchFonts result is not OK. (1)", "Unable to open file."), results);
    }
}
