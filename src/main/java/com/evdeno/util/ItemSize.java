/*
 * Size options; declaration order gives each constant its ordinal, with Small at 0.
 */
package com.evdeno.util;

public enum ItemSize {
	Small,
	Medium,
	Big,
	LED_Medium,
	Nomal_Small,
	Nomal_Medium;	
	
}
