// Stand-in for the "Decoder" BASE64 jar (package Decoder, a port of the old sun.misc
// BASE64Encoder): no registry serves it. Only the members the app calls: encode(byte[]) and
// its short name a(byte[]). Output as that encoder writes it: standard alphabet with '='
// padding, a line break after each full line of 57 input bytes (76 characters).
package Decoder;

public class BASE64Encoder {
    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int BYTES_PER_LINE = 57;

    public String encode(byte[] data) {
        StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4 + data.length / BYTES_PER_LINE + 1);
        String lineBreak = System.getProperty("line.separator", "\n");
        for (int line = 0; line < data.length; line += BYTES_PER_LINE) {
            int end = Math.min(line + BYTES_PER_LINE, data.length);
            for (int i = line; i < end; i += 3) {
                int n = end - i;
                int b0 = data[i] & 0xff;
                int b1 = n > 1 ? data[i + 1] & 0xff : 0;
                int b2 = n > 2 ? data[i + 2] & 0xff : 0;
                out.append(ALPHABET[b0 >>> 2]);
                out.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >>> 4)]);
                out.append(n > 1 ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >>> 6)] : '=');
                out.append(n > 2 ? ALPHABET[b2 & 0x3f] : '=');
            }
            if (end - line == BYTES_PER_LINE) out.append(lineBreak);
        }
        return out.toString();
    }

    /** Short name under which some callers reach {@link #encode(byte[])}. */
    public String a(byte[] data) {
        return encode(data);
    }
}
