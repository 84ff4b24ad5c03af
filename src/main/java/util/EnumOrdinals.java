package util;

/**
 * Enum values passed as ints: a value is sent as its ordinal + 1, leaving 0 for none.
 */
public final class EnumOrdinals {

    /** The ordinal of the value sent as this int. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
