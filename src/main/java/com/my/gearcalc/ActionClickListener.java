/*
 * Forwards any click on its view to the activity's loadInputs and holds only the activity
 * reference.
 */
package com.my.gearcalc;

import android.view.View;

@SuppressWarnings("synthetic-access")
class ActionClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	ActionClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.loadInputs();
	}
	
}
