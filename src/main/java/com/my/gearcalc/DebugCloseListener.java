/*
 * Closes the DebugActivity it was built with when the dialog button is pressed, whatever the
 * button index.
 */
package com.my.gearcalc;

import android.content.DialogInterface;

@SuppressWarnings("synthetic-access")
class DebugCloseListener implements DialogInterface.OnClickListener 
{
	final DebugActivity activity;

	DebugCloseListener(DebugActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) 
	{
		activity.finish();
	}
	
}
