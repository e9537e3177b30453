/*
 * On click, puts buildPodachReport's text followed by calcPodach's result into the report field,
 * then hides the other pages and shows and enables the report page.
 */
package com.my.gearcalc;

import android.view.View;

@SuppressWarnings("synthetic-access")	
class AltResultClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	AltResultClickListener(MainActivity activity) 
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
			activity.reportEdit.setText(activity.buildPodachReport().concat(activity.calcPodach()));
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
