package com.cashfree.pg.core.hidden.network.response.models.config;

/**
 * One bank, wallet or pay-later provider offered for the order: its nick (the logo key), its
 * numeric code for the payment request, its display text and its short, cleaned name for tiles.
 */
public final class PaymentOption {
    private final String nick;
    private final int code;
    private final String display;
    private final String sanitizedName;

    public PaymentOption(String nick, int code, String display, String sanitizedName) {
        this.nick = nick;
        this.code = code;
        this.display = display;
        this.sanitizedName = sanitizedName;
    }

    public String getNick() {
        return nick;
    }

    public int getCode() {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    public String getSanitizedName() {
        return sanitizedName;
    }
}
