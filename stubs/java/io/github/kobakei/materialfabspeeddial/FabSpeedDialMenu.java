// Stand-in for the MaterialFabSpeedDial library (not served by any registry): the speed dial's
// menu, which numbers its items 1, 2, ... in the order they are added.
package io.github.kobakei.materialfabspeeddial;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class FabSpeedDialMenu extends MenuBuilder {
    public FabSpeedDialMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem add(CharSequence title) {
        return add(0, size() + 1, 0, title);
    }
}
