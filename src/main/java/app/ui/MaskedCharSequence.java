package app.ui;

public final class MaskedCharSequence implements CharSequence {
    public final CharSequence source;

    public MaskedCharSequence(CharSequence charSequence) {
        this.source = charSequence;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // Subsequences wrap the matching part of the source and stay masked like charAt.
        return new MaskedCharSequence(source.subSequence(start, end));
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
