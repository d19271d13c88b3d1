// Stand-in for the SuperNova emoji library (not served by any registry): the emoji panel of the
// write screen. The emoji button toggles a panel of category tabs, a pager of emoji grids and a
// backspace key, built from app.emoji.resources' layouts; a tap types the emoji into the box.
package hani.momanii.supernova_emoji_library.Actions;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.emoji.resources.LayoutIds;
import app.emoji.resources.ViewIds;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

public class EmojIconActions {
    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    private static final int[] TABS = {ViewIds.emojis_tab_0_recents, ViewIds.emojis_tab_1_people,
            ViewIds.emojis_tab_2_nature, ViewIds.emojis_tab_3_food, ViewIds.emojis_tab_4_sport,
            ViewIds.emojis_tab_5_cars, ViewIds.emojis_tab_6_elec, ViewIds.emojis_tab_7_sym};
    private static final int[][] CATEGORIES = {
            {},
            {0x1F600, 0x1F602, 0x1F60D, 0x1F609, 0x1F622, 0x1F621, 0x1F44D, 0x1F44B, 0x1F64F, 0x2764},
            {0x1F436, 0x1F431, 0x1F333, 0x1F338, 0x1F31E, 0x1F319, 0x1F30A, 0x1F340},
            {0x1F34E, 0x1F355, 0x1F354, 0x1F370, 0x2615, 0x1F37A, 0x1F366, 0x1F35C},
            {0x26BD, 0x1F3C0, 0x1F3BE, 0x1F3C6, 0x1F3B8, 0x1F3AE, 0x1F3A8, 0x1F3AF},
            {0x1F697, 0x1F68C, 0x1F6B2, 0x2708, 0x1F680, 0x1F6A2, 0x1F3E0, 0x1F5FD},
            {0x1F4F1, 0x1F4BB, 0x1F4F7, 0x1F4FA, 0x1F50B, 0x1F4A1, 0x1F4E7, 0x23F0},
            {0x2705, 0x274C, 0x2757, 0x2753, 0x1F4AF, 0x267B, 0x1F51D, 0x2B50}};

    private final Activity activity;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private final List<String> recents = new ArrayList<>();
    private View panel;
    private int keyboardIcon;
    private int smileyIcon;
    private KeyboardListener listener;

    public EmojIconActions(Activity activity, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.activity = activity;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void setIconsIds(int keyboardIcon, int smileyIcon) {
        this.keyboardIcon = keyboardIcon;
        this.smileyIcon = smileyIcon;
        emojiButton.setImageResource(smileyIcon);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the emoji button open and close the panel, swapping its icon.
     */
    public void ShowEmojIcon() {
        // The panel is put into the layout once, just after rootView in its parent, and after that
        // is only hidden or shown; the library shows its emoji panel in a popup window instead.
        emojiButton.setOnClickListener(v -> {
            if (panel == null) {
                panel = buildPanel();
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.addView(panel, parent.indexOfChild(rootView) + 1);
            } else {
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            boolean open = panel.getVisibility() == View.VISIBLE;
            emojiButton.setImageResource(open ? keyboardIcon : smileyIcon);
            // These calls follow the panel, not the soft keyboard: showing the panel reports
            // onKeyboardClose and hiding it reports onKeyboardOpen, while the library reports the
            // soft keyboard's own opening and closing.
            if (listener != null) {
                if (open) {
                    listener.onKeyboardClose();
                } else {
                    listener.onKeyboardOpen();
                }
            }
        });
    }

    private View buildPanel() {
        View view = activity.getLayoutInflater().inflate(LayoutIds.emojicons, null);
        ViewPager pager = view.findViewById(ViewIds.emojis_pager);
        pager.setAdapter(new CategoryAdapter());
        pager.setCurrentItem(1);
        for (int i = 0; i < TABS.length; i++) {
            int page = i;
            view.findViewById(TABS[i]).setOnClickListener(v -> pager.setCurrentItem(page));
        }
        view.findViewById(ViewIds.emojis_backspace).setOnClickListener(
                v -> editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        return view;
    }

    private void type(String emoji) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        // Recents live only in memory for this instance, unlike the library, which keeps them
        // between runs.
        recents.remove(emoji);
        recents.add(0, emoji);
    }

    private class CategoryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CATEGORIES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            List<String> emojis = position == 0 ? recents : new ArrayList<>();
            for (int codePoint : CATEGORIES[position]) {
                emojis.add(new String(Character.toChars(codePoint)));
            }
            View grid = activity.getLayoutInflater().inflate(LayoutIds.emojicon_grid, container, false);
            GridView gridView = grid.findViewById(ViewIds.Emoji_GridView);
            gridView.setAdapter(new ArrayAdapter<>(activity, LayoutIds.emojicon_item, ViewIds.emojicon_icon, emojis));
            gridView.setOnItemClickListener((parent, item, index, id) -> type(emojis.get(index)));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
