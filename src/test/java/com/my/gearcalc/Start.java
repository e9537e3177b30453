/*
 * Builds the activity under Robolectric, then scans every child of the view group holding
 * verifyPage and prints the resource entry name of each visible child; after onCreate, the verify
 * page is the only page left visible.
 */
package com.my.gearcalc;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start command (README): runs the app in Robolectric and prints which page shows
@RunWith(RobolectricTestRunner.class)
public class Start 
{
	@Test
	public void start() 
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup pages = (ViewGroup) activity.verifyPage.getParent();
		for (int i = 0; i < pages.getChildCount(); i++) 
		{
			if (pages.getChildAt(i).getVisibility() == View.VISIBLE) 
			{
				System.out.println("Showing: " + activity.getResources().getResourceEntryName(pages.getChildAt(i).getId()));
			}
		}
	}
}
