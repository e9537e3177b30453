/*
 * On click, puts buildGdelenReport's text followed by calcGdelen's result into the report field,
 * then hides the other pages and shows and enables the report page.
 */
package com.my.gearcalc;

import android.view.View;

@SuppressWarnings("synthetic-access")
class ResultClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	ResultClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		try 
		{
			// If either build call throws, the page is not switched and the error text is toasted
			// instead.
			activity.reportEdit.setText(activity.buildGdelenReport().concat(activity.calcGdelen()));
    		activity.hidePages();
    		activity.reportPage.setEnabled(true);
    		activity.reportPage.setVisibility(View.VISIBLE);
		} 
		catch (Exception e) 
		{
			ToastUtil.showToast(activity.getApplicationContext(), activity.errorText);
		}
		
	}
	
}
