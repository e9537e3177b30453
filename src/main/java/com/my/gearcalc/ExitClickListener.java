/*
 * Finishes the activity it was built with on any click of its view.
 */
package com.my.gearcalc;

import android.view.View;

@SuppressWarnings("synthetic-access")
class ExitClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	ExitClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
        activity.finish();
	}
	
}
