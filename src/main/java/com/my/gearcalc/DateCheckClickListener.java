/*
 * Unlocks the app when the text in the auth field exactly matches the current time formatted with
 * the decoded pattern. On a match it shows the action bar, hides the soft keyboard and switches to
 * the help page. Any other text only shows the error toast.
 */
package com.my.gearcalc;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressWarnings("synthetic-access")
class DateCheckClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	DateCheckClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// A new Calendar is stored on the activity on each click, so the comparison uses the time
		// of the click.
		activity.calendar = Calendar.getInstance();
		if (activity.authEdit.getText().toString().
				equals(new SimpleDateFormat(unnamed.StringDecoder.decode("")).
				format(activity.calendar.getTime()))) 
		{
			activity.getActionBar().show();
			InputMethodManager imm = (InputMethodManager) 
					activity.getSystemService(unnamed.StringDecoder.decode(""));
			imm.hideSoftInputFromWindow(activity.authEdit.getWindowToken(), 0);
			activity.hidePages();
			activity.helpPage.setEnabled(true);
			activity.helpPage.setVisibility(View.VISIBLE);
		} 
		else 
		{
			ToastUtil.showToast(activity.getApplicationContext(), activity.errorText);
		}
		
	}
	
}
