/*
 * Static helpers that rebuild texts from encodedData through decode. check does nothing when its
 * condition holds. When the condition fails, check rebuilds one text and returns. touch rebuilds
 * another text from fixed arguments. The static fields stateA and stateB are rewritten on each
 * decode step and only choose the internal route taken.
 */
package com.uc.addon.sdk.remote.protocol;

public class ProtocolLookup {

    private static int stateA = 0;
    private static int stateB = 1;

    private static final byte[] encodedData = {
        89, -111, -48, 36, 26, 10, -27, 8, -3, 9, -10, 8, 22, -5, 6
    };

    public static void check(boolean condition, String message) {
        if (!condition) {
            int i = stateB + 125;
            stateA = i % 128;
            // Both parity branches do the same work; the branch only decides whether the method
            // returns early or falls out of the if.
            if (i % 2 != 0) {
                byte b = (byte) -encodedData[13];
                byte b1 = (byte) (b - 5);
                decode(b, b1, (byte) b1).intern();
                return;
            }
            byte b = (byte) -encodedData[13];
            byte b1 = (byte) (b - 5);
            decode(b, b1, (byte) b1).intern();
        }
    }

    // Rebuilds a text from encodedData.
    private static String decode(int offsetSeed, int extraLength, short valueSeed) {
        byte[] data = encodedData;
        // The output is extraLength + 6 bytes long. offset is pre-incremented, so the first delta
        // is read at offsetSeed + 5.
        int length = extraLength + 6;
        byte[] out = new byte[length];
        int last = length - 1;
        int offset = offsetSeed + 4;
        int value = valueSeed * 20 + 65;
        int pos = 0;
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            offset++;
            byte delta = data[offset];
            pos++;
            int counter = stateA + 13;
            stateB = counter % 128;
            int route = 0;
            boolean ready;
            // An odd counter picks route 9, and an even one falls through to route 11. Both routes
            // apply value - delta + 8, so parity never changes the result.
            if (counter % 2 == 0) {
                ready = false;
            } else {
                route = 9;
                ready = true;
            }
            while (true) {
                if (ready) {
                    switch (route) {
                        case 9:
                            value = value - delta + 8;
                            break;
                        case 10:
                            ready = false;
                            continue;
                        case 11:
                            value = value - delta + 8;
                            break;
                        default:
                            ready = false;
                            continue;
                    }
                    int next = stateB + 99;
                    stateA = next % 128;
                    break;
                }
                route = 11;
                ready = true;
            }
        }
    }

    public static void touch(String message) {
        // With these arguments the text is 7 bytes long and its deltas start at encodedData[4].
        decode(-1, 1, (short) 1).intern();
    }
}
