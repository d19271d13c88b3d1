package app.chat.state;

import app.ads.Chat;
import app.ads.Contact;
import app.ads.Message;

/**
 * Process-wide static state. It resets when the process dies. pushMessage starts null and
 * lastScreen starts at 0 (home); the write screen sets it to 1.
 */
public class AppState {
    public static String pushMessage;
    public static Chat currentChat;
    public static Message currentMessage = new Message();
    public static Contact currentContact = new Contact();
    public static int lastScreen;
}
