/*
 * Ties the filter seek bar's enabled state to a compound button: checking the button enables the
 * bar and unchecking it disables the bar.
 */
package com.my.gearcalc;

import android.widget.CompoundButton;

@SuppressWarnings("synthetic-access")
class EnableCheckedListener implements CompoundButton.OnCheckedChangeListener 
{
	final MainActivity activity;

	EnableCheckedListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
	{
		activity.filterSeekBar.setEnabled(isChecked);
	}
	
}
