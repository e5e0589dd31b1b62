package app.ui;

public final class MaskedCharSequence implements CharSequence {
    public final CharSequence source;

    public MaskedCharSequence(CharSequence charSequence) {
        this.source = charSequence;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // Subsequences come from the source unmasked; only charAt hides the characters.
        return source.subSequence(start, end);
    }

    @Override
    public final int length() {
        return source.length();
    }

    // Every character is shown as 'X'.
    @Override
    public final char charAt(int index) {
        return 'X';
    }
}
