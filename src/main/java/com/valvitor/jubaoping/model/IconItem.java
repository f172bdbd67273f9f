package com.valvitor.jubaoping.model;

/**
 * One cell of an icon grid: a label (the text "null" hides it) over a drawable.
 */
public class IconItem {
	public int id;
	public String label;
	/**
	 * iconRes holds a drawable resource ID, not a loaded image; the label text "null" hides the
	 * label rather than showing it.
	 */
	public int iconRes;

	public IconItem(int id, String label, int iconRes) {
		this.id = id;
		this.label = label;
		this.iconRes = iconRes;
	}
}
