/*
 * Three message kinds, each with a fixed int code from 0 to 2.
 */
package app.ads;

public enum MessageType {

    FLAM_MESSAGE_BANA(0), FLAM_PHOTO_BANA(1), FLAM_MIC_BANA(2);

    public final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
