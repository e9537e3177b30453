/*
 * While the main page is enabled, each progress change toasts the value that parseGearAt finds at
 * the new position in the gear list text.
 */
package com.my.gearcalc;

import android.widget.SeekBar;

@SuppressWarnings("synthetic-access")
class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener 
{
	final MainActivity activity;

	FilterSeekBarListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) 
	{
		// fromUser is not checked, so the setProgress calls in InputTextWatcher also raise this
		// toast.
		if (activity.mainPage.isEnabled()) 
		{
			// The cast to long drops any fraction before formatting, so the toast shows a whole
			// number.
			ToastUtil.showToast(activity.getApplicationContext(), String.valueOf((long) activity.parseGearAt(progressValue, activity.delenGearsEdit.getText().toString())));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{

	}
	
}
