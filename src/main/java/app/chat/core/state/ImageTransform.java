package app.chat.core.state;

import android.content.Context;

/**
 * The round crop of CircleTransform under the name this caller uses.
 */
public class ImageTransform extends CircleTransform {

    public ImageTransform(Context context) {
        super(context);
    }
}
