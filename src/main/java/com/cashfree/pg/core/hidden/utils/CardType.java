package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.R;

import java.util.regex.Pattern;

/**
 * Card brands, told apart by the number's leading digits (checked in this order), each with how
 * its number is grouped and its icon.
 */
public enum CardType {
    AMEX("3[47]", R.drawable.cf_card_amex, 4, 6, 5),
    DINERSCLUB("3(0[0-5]|[689])", R.drawable.cf_card_diners, 4, 6, 4),
    JCB("35(2[89]|[3-8])", R.drawable.cf_card_jcb, 4, 4, 4, 4),
    VISA("4", R.drawable.cf_card_visa, 4, 4, 4, 4),
    MASTERCARD("5[1-5]|2(2[2-9]|[3-6]|7[01]|720)", R.drawable.cf_card_mastercard, 4, 4, 4, 4),
    RUPAY("508|60(?!11)|652[12]|8[12]", R.drawable.cf_card_rupay, 4, 4, 4, 4),
    DISCOVER("6011|64[4-9]|65", R.drawable.cf_card_discover, 4, 4, 4, 4),
    UNKNOWN(null, null, 4, 4, 4, 4);

    private final Pattern prefix;
    private final Integer frontResource;
    /** The digit count of each group; their sum is the longest number of the brand. */
    final int[] groups;

    CardType(String prefix, Integer frontResource, int... groups) {
        this.prefix = prefix == null ? null : Pattern.compile("(" + prefix + ").*");
        this.frontResource = frontResource;
        this.groups = groups;
    }

    /** The brand icon, or null when the brand is unknown. */
    public Integer getFrontResource() {
        return frontResource;
    }

    static CardType of(String digits) {
        for (CardType type : values()) {
            if (type.prefix != null && type.prefix.matcher(digits).matches()) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
