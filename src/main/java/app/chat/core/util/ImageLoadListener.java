package app.chat.core.util;

import android.content.Context;

import app.chat.core.state.CircleTransform;

/**
 * The round crop of CircleTransform under the name the new-chat screen uses.
 */
public class ImageLoadListener extends CircleTransform {

    public ImageLoadListener(Context context) {
        super(context);
    }
}
