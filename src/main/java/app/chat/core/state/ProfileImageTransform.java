package app.chat.core.state;

import android.content.Context;

/**
 * The round crop of CircleTransform under the name this caller uses.
 */
public class ProfileImageTransform extends CircleTransform {

    public ProfileImageTransform(Context context) {
        super(context);
    }
}
