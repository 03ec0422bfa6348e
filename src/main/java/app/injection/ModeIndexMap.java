/*
 * The table is sized to the number of Operation constants, and any slot not assigned below keeps
 * 0. For example, ordinal 3 maps to case 1 and ordinal 0 maps to case 6.
 */
package app.injection;

// Maps operation ordinals to the case numbers used by message switch statements.
public final class ModeIndexMap {
    public static final int[] ordinalMap = new int[GeneratedMessage.Operation.values().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
