package codec;

/** Hides the app's own strings: here it decodes nothing and gives back the text it is given. */
public final class StringDecoder {
    private StringDecoder() {}

    /**
     * The key is ignored, and the result is always the given text, null included.
     */
    public static String decode(String text, String key) {
        return text;
    }
}
