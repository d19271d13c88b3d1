/*
 * Re-exports three layout resource ids as constants under their own names.
 */
package app.emoji.resources;

public final class LayoutIds {

	public static final int emojicon_grid = R.layout.emojicon_grid;
	public static final int emojicon_item = R.layout.emojicon_item;
	public static final int emojicons = R.layout.emojicons;
}
