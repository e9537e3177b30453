/*
 * Shows a message as a short toast in the given context; the class also holds three public mode
 * numbers.
 */
package com.my.gearcalc;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil 
{
	
	public static int modeOne = 1;
	public static int modeTwo = 2;
	public static int modeThree = 3;
	
	public static void showToast (Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
}
