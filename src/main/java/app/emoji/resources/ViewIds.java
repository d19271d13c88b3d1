/*
 * Re-exports view resource ids as static int constants under the same names, so other code can
 * refer to them through this one class.
 */
package app.emoji.resources;

public final class ViewIds {

	public static final int Emoji_GridView = R.id.Emoji_GridView;
	public static final int baseline = R.id.baseline;
	public static final int bottom = R.id.bottom;
	public static final int emojicon_icon = R.id.emojicon_icon;
	public static final int emojis_backspace = R.id.emojis_backspace;
	public static final int emojis_pager = R.id.emojis_pager;
	public static final int emojis_tab = R.id.emojis_tab;
	/**
	 * The tab ids carry the numbers 0 to 7 in their names, recents first; that numbering exists
	 * only in the names, and the values are whatever the referenced fields hold.
	 */
	public static final int emojis_tab_0_recents = R.id.emojis_tab_0_recents;
	public static final int emojis_tab_1_people = R.id.emojis_tab_1_people;
	public static final int emojis_tab_2_nature = R.id.emojis_tab_2_nature;
	public static final int emojis_tab_3_food = R.id.emojis_tab_3_food;
	public static final int emojis_tab_4_sport = R.id.emojis_tab_4_sport;
	public static final int emojis_tab_5_cars = R.id.emojis_tab_5_cars;
	public static final int emojis_tab_6_elec = R.id.emojis_tab_6_elec;
	public static final int emojis_tab_7_sym = R.id.emojis_tab_7_sym;
}
