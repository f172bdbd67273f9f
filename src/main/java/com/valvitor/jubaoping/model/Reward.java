package com.valvitor.jubaoping.model;

public class Reward {
	
	public int amount = 0;
	public float ratio;
	public String label;
	public int type;
	
	/**
	 * Leaves amount and ratio at 0 and label null.
	 */
	public Reward() {
	}
	
	public Reward(int amount,float ratio) {
		this.amount = amount;
		this.ratio = ratio;
	}
}
