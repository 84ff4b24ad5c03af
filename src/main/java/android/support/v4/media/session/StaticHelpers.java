package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Currency;
import java.util.Locale;

/**
 * The checkout's pay-button helpers, and the emoji font loading's file mapping and metadata reading.
 */
public class StaticHelpers {

    /** Labels a pay button with the order's total and colours it from the theme. */
    public static void labelPayButton(MaterialButton payButton, OrderDetails orderDetails, CFTheme theme) {
        labelPayButton(payButton, orderDetails.getOrderCurrency(), orderDetails.getOrderAmount(), theme);
    }

    /**
     * Labels a pay button "Pay" with the currency's symbol and the amount, for example
     * "Pay ₹1,250.00", in the theme's colours; grey while disabled.
     */
    public static void labelPayButton(MaterialButton payButton, String currency, double amount, CFTheme theme) {
        String symbol = Currency.getInstance(currency).getSymbol(Locale.ENGLISH);
        payButton.setText(String.format(Locale.ENGLISH, "Pay %s%,.2f", symbol, amount));
        int[][] states = {{android.R.attr.state_enabled}, {}};
        payButton.setBackgroundTintList(new ColorStateList(states,
                new int[]{Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY}));
        payButton.setTextColor(new ColorStateList(states,
                new int[]{Color.parseColor(theme.getNavigationBarTextColor()), Color.LTGRAY}));
    }

    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMOJI_TAG = 0x456D6A69; // "Emji"

    // Maps the file behind the uri into memory; null when it cannot be opened.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        ParcelFileDescriptor pfd = null;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "r");
            FileChannel channel = new FileInputStream(pfd.getFileDescriptor()).getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        } finally {
            // The mapping stays valid after the file is closed, so a failed close does not lose it.
            try {
                if (pfd != null) {
                    pfd.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    // The emoji metadata list of a font: the "Emji" entry of its OpenType "meta" table.
    public static ByteBuffer emojiMetadata(MappedByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        int tableCount = font.getShort(4) & 0xFFFF;
        for (int table = 0; table < tableCount; table++) {
            int record = 12 + 16 * table;
            if (font.getInt(record) != META_TAG) {
                continue;
            }
            int meta = font.getInt(record + 8);
            int mapCount = font.getInt(meta + 12);
            for (int map = meta + 16; map < meta + 16 + 12 * mapCount; map += 12) {
                if (font.getInt(map) == EMOJI_TAG) {
                    font.position(meta + font.getInt(map + 4));
                    ByteBuffer data = font.slice();
                    data.limit(font.getInt(map + 8));
                    return data;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
