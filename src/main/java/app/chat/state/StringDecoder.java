package app.chat.state;

/**
 * Decoder of the package check's hidden text. Its scheme is not part of this source and is not
 * written here, so decoding always fails and PackageVerifier answers false.
 */
public class StringDecoder {

    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("the package check's text is not decoded here");
    }
}
