/*
 * Two chat kinds, each with a fixed int code: 1 and 2.
 */
package app.ads;

public enum ChatType {
    FLAM_SINGLE_BANA(1), FLAM_GROUP_BANA(2);

    public final int value;

    ChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
