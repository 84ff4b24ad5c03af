package com.cashfree.pg.core.api;

/**
 * The merchant's colours for the checkout, each a "#RRGGBB" string that Color.parseColor reads.
 */
public final class CFTheme {
    private final String navigationBarBackgroundColor;
    private final String navigationBarTextColor;
    private final String primaryTextColor;

    public CFTheme(String navigationBarBackgroundColor, String navigationBarTextColor, String primaryTextColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
        this.navigationBarTextColor = navigationBarTextColor;
        this.primaryTextColor = primaryTextColor;
    }

    /** The brand colour: headers, pay buttons, selected borders and tints. */
    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    /** Text drawn on the brand colour, such as a pay button's label. */
    public String getNavigationBarTextColor() {
        return navigationBarTextColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }
}
