// Stand-in for the "Decoder" BASE64 jar (package Decoder, a port of the old sun.misc
// BASE64Decoder): no registry serves it. Only the members the app calls: decodeBuffer(String)
// and its short name b(String). Reads the standard alphabet, skips line breaks and other
// characters outside it, stops at '=' padding.
package Decoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(text.length() * 3 / 4);
        int bits = 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '=') break;
            int v = valueOf(c);
            if (v < 0) continue;
            bits = (bits << 6) | v;
            if (++count == 4) {
                out.write(bits >> 16);
                out.write(bits >> 8);
                out.write(bits);
                bits = 0;
                count = 0;
            }
        }
        if (count == 1) throw new IOException("BASE64Decoder: incomplete atom");
        if (count == 2) {
            out.write(bits >> 4);
        } else if (count == 3) {
            out.write(bits >> 10);
            out.write(bits >> 2);
        }
        return out.toByteArray();
    }

    /** Short name under which some callers reach {@link #decodeBuffer(String)}. */
    public byte[] b(String text) throws IOException {
        return decodeBuffer(text);
    }

    private static int valueOf(char c) {
        if (c >= 'A' && c <= 'Z') return c - 'A';
        if (c >= 'a' && c <= 'z') return c - 'a' + 26;
        if (c >= '0' && c <= '9') return c - '0' + 52;
        if (c == '+') return 62;
        if (c == '/') return 63;
        return -1;
    }
}
