/*
 * Plain holder of a notice's title, type and content.
 */
package com.valvitor.jubaoping.model;

public class Notice {
	public String title;
	public int type;
	public String content;
}
