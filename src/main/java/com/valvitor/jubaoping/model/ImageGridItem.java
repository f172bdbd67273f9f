package com.valvitor.jubaoping.model;

/**
 * One cell of an image grid: title, subtitle and drawable; the title "null" marks a divider cell.
 */
public class ImageGridItem {
	public String title;
	public String subtitle;
	/**
	 * iconRes holds a drawable resource ID. A divider is marked by the string "null" in title, not
	 * by a null reference.
	 */
	public int iconRes;

	public ImageGridItem(String title, String subtitle, int iconRes) {
		this.title = title;
		this.subtitle = subtitle;
		this.iconRes = iconRes;
	}
}
