/*
 * Plain holder pairing a string key with a string value.
 */
package com.valvitor.jubaoping.task;

public class KeyValue {
	public KeyValue(){
		
	}
	public KeyValue(String key, String value){
		this.key = key;
		this.value = value;
	}
	public String key;
	public String value;
}
