/*
 * Shared static state: AdsCallback writes current, and AdsLoader reads it to skip fetching.
 */
package app.ads;

public class AdsState {
    public static AdsData current;

    public static final String BUNDLE_ID = "com.example.fakeconversations";
}
