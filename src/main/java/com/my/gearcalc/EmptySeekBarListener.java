/*
 * A seek bar listener that ignores every callback; the activity reference it stores is never read
 * in this class.
 */
package com.my.gearcalc;

import android.widget.SeekBar;

@SuppressWarnings("synthetic-access")
class EmptySeekBarListener implements SeekBar.OnSeekBarChangeListener 
{
	final MainActivity activity;

	EmptySeekBarListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) 
	{
		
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
