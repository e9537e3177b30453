/*
 * Recounts the gears on each text change, sets the filter seek bar's maximum to that count and
 * moves its thumb to the middle.
 */
package com.my.gearcalc;

import android.text.Editable;
import android.text.TextWatcher;

@SuppressWarnings("synthetic-access")
class InputTextWatcher implements TextWatcher 
{
	final MainActivity activity;

	InputTextWatcher(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) 
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		try 
		{
			// If countGears throws, delenGearCount and the bar keep their previous values.
			activity.delenGearCount = activity.countGears();
			activity.filterSeekBar.setMax((int) activity.delenGearCount);
			// Example: a count of 5 gives max 5 and progress Math.round(2.5) = 3; dividing by 2.0
			// keeps the half.
			activity.filterSeekBar.setProgress((int) Math.round(activity.delenGearCount / 2.0));
		} 
		catch (Exception e) 
		{

		}
		
	}
	
}
