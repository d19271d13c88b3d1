package app.chat.state;

import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;

/**
 * Process-wide static state. It resets when the process dies. sessionToken starts null and counter
 * starts at 0.
 */
public class AppState {
    public static String sessionToken;
    public static Chat adManager;
    public static Message logger = new Message();
    public static Contact tracker = new Contact();
    public static int counter;
}
