package fake.chat.core.util;

import android.content.Context;

/**
 * The round crop of app.chat.core.state.CircleTransform under the name the edit-chat screen uses.
 */
public class CircleTransform extends app.chat.core.state.CircleTransform {

    public CircleTransform(Context context) {
        super(context);
    }
}
