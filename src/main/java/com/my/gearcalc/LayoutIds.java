/*
 * Holds the main layout's resource id as a mutable static int.
 */
package com.my.gearcalc;

public final class LayoutIds {
	public static int main = 0x7f030000;
}
