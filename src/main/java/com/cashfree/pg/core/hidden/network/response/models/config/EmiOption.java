package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

/**
 * One bank's EMI offer: the bank's nick (logo key and the bank name sent with the payment), its
 * display name and its tenure schemes.
 */
public final class EmiOption {
    private final String nick;
    private final String name;
    private final List<Scheme> schemes;

    public EmiOption(String nick, String name, List<Scheme> schemes) {
        this.nick = nick;
        this.name = name;
        this.schemes = schemes;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }
}
