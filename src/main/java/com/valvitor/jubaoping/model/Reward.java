package com.valvitor.jubaoping.model;

public class Reward {
	
	public int day = 0;
	public float value;
	public String label;
	public int dateInt;
	
	/**
	 * Leaves day and value at 0 and label null.
	 */
	public Reward() {
	}
	
	public Reward(int day,float value) {
		this.day = day;
		this.value = value;
	}
}
