/*
 * Robolectric tests that drive MainActivity through its views: they type into fields, click
 * buttons and menu items, then check page visibility, report text and toasts. The division and
 * feed helpers open the calculator page through the menu, fill its fields and press the matching
 * button, so each test reads the report that the click produced. Expected line counts are one
 * header line plus one line per gear set, counted by splitting on newlines. ShadowToast and
 * ShadowAlertDialog expose the toasts and dialogs raised by the code under test.
 */
package com.my.gearcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest 
{
	/**
	 * JUnit builds a new test instance for each test method, so every test gets a fresh activity
	 * already taken through setup().
	 */
	MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	void type(int id, String text) 
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	void click(int id) 
	{
		activity.findViewById(id).performClick();
	}

	String report() 
	{
		return activity.reportEdit.getText().toString();
	}

	// Tests begin behind the access code: the options menu opens the page
	void openPage(int item) 
	{
		// Index 0 is the calculator page and 1 the machine page, following MENU_TITLES.
		shadowOf(activity).clickMenuItem(item);
	}

	void division(String gears, String zd, String zz) 
	{
		openPage(0);
		type(ViewIds.edittextdelengears, gears);
		type(ViewIds.edittextzd, zd);
		type(ViewIds.edittextzz, zz);
		click(ViewIds.buttoncalcgdelen);
	}

	void feed(String gears, String s, String c, String tolerance, String round) 
	{
		openPage(0);
		type(ViewIds.edittextpodachgears, gears);
		type(ViewIds.edittextss, s);
		type(ViewIds.edittextsc, c);
		type(ViewIds.edittextdd, tolerance);
		type(ViewIds.edittextround, round);
		click(ViewIds.buttoncalcpodach);
	}

	@Test
	public void startInstallsCrashHandlerAndShowsVerifyPage() 
	{
		// The test expects a CrashRestartHandler to be the default handler once setup is done, and
		// no toast to have been shown yet.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashRestartHandler);
		assertEquals(View.VISIBLE, activity.verifyPage.getVisibility());
		assertEquals(View.GONE, activity.mainPage.getVisibility());
		assertFalse(activity.getActionBar().isShowing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void wrongCodeToastsAndCancelFinishes() 
	{
		type(ViewIds.edittextauth, "1234");
		click(ViewIds.buttonauthok);
		assertEquals(activity.errorText, ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.verifyPage.getVisibility());
		click(ViewIds.buttonauthcancel);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuShowsOnePageAtATime() 
	{
		// RoboMenu lets onCreateOptionsMenu fill a menu whose items can then be fed back to
		// onOptionsItemSelected.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		String[] titles = {"Calculator", "Machine", "Help", "About"};
		LinearLayout[] pages = {activity.mainPage, activity.machinePage, activity.helpPage, activity.aboutPage};
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++) 
		{
			assertEquals(titles[i], menu.getItem(i).getTitle());
			activity.onOptionsItemSelected(menu.getItem(i));
			for (int j = 0; j < pages.length; j++) 
			{
				// After each choice only the chosen page is both visible and enabled.
				assertEquals(i == j, pages[j].getVisibility() == View.VISIBLE);
				assertEquals(i == j, pages[j].isEnabled());
			}
			assertEquals(View.GONE, activity.verifyPage.getVisibility());
		}
	}

	@Test
	public void restorePutsDefaultGearsBack() 
	{
		openPage(1);
		type(ViewIds.edittextpodachgears, "20 30");
		type(ViewIds.edittextdelengears, "40 50");
		// Restore sits on the machine page; after the click both fields must hold exactly the
		// default list.
		click(ViewIds.buttonmachinerestore);
		assertEquals(MainActivity.DEFAULT_GEARS, activity.podachGearsEdit.getText().toString());
		assertEquals(MainActivity.DEFAULT_GEARS, activity.delenGearsEdit.getText().toString());
	}

	@Test
	public void divisionReportListsExactSets() 
	{
		// Zd = 24, Zz = 1 targets ratio 1. From 20 30 40 60 only 20*60 = 30*40 reaches it, in 8
		// orderings, so there are 9 lines with the header.
		division("20 30 40 60", "24", "1");
		assertEquals(View.VISIBLE, activity.reportPage.getVisibility());
		assertEquals(View.GONE, activity.mainPage.getVisibility());
		assertTrue(report().startsWith("Division: Zd = 24.0, Zz = 1.0, ratio wanted = 1.0\n"));
		assertTrue(report().contains("\n20/30 * 60/40\n"));
		assertEquals(9, report().split("\n").length);
	}

	@Test
	public void divisionRules() 
	{
		// Four different places: no gear stands in two places of a set
		division("20 40 80", "24", "1");
		// With 20 40 80, only 40*40 = 20*80 reaches ratio 1, and that needs 40 in two positions.
		assertTrue(report().endsWith("\nNo gear sets found\n"));
		// The result limit
		activity.setsSeekBar.setProgress(3);
		division("20 30 40 60", "24", "1");
		// Three sets plus the header.
		assertEquals(4, report().split("\n").length);
	}

	@Test
	public void filterListsOnlySetsWithTheSelectedGear() 
	{
		openPage(0);
		assertFalse(activity.filterSeekBar.isEnabled());
		click(ViewIds.checkboxfilter);
		assertTrue(activity.filterSeekBar.isEnabled());
		// A progress of 50 lifts the cap above the 24 sets expected.
		activity.setsSeekBar.setProgress(50);
		type(ViewIds.edittextdelengears, "20 30 40 60 45 90");
		// Position 0 selects 20, and the bar announces it by toast.
		activity.filterSeekBar.setProgress(0);
		assertEquals("20", ShadowToast.getTextOfLatestToast());
		type(ViewIds.edittextzd, "24");
		type(ViewIds.edittextzz, "1");
		click(ViewIds.buttoncalcgdelen);
		String[] lines = report().split("\n");
		// The equal products that include 20 are 20*60 = 30*40 and 20*90 = 30*60 = 40*45. That
		// gives six top/bottom pair matches, each in four orderings: 24 sets plus the header.
		assertEquals(25, lines.length);
		for (int i = 1; i < lines.length; i++) 
		{
			// The offending line is passed as the message so a failure shows it.
			assertTrue(lines[i], lines[i].contains("20"));
		}
	}

	@Test
	public void filterBarRules() 
	{
		openPage(0);
		type(ViewIds.edittextdelengears, "20 30 40 50");
		// The bar's range follows the list; its max, one past the end, selects the last gear
		assertEquals(4, activity.filterSeekBar.getMax());
		activity.filterSeekBar.setProgress(4);
		assertEquals("50", ShadowToast.getTextOfLatestToast());
		// Off page_main the bar toasts nothing
		openPage(1);
		activity.filterSeekBar.setProgress(0);
		// The latest toast is unchanged from the one before.
		assertEquals("50", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedReportListsSetsWithinTolerance() 
	{
		feed("20 30 40 60", "1", "2", "0.06", "2");
		assertEquals(View.VISIBLE, activity.reportPage.getVisibility());
		// Ratio wanted is 1/2 = 0.5. The window 0.44..0.56 admits only 20*40/(30*60) = 0.444,
		// printed with two decimals, in four orderings.
		assertTrue(report().startsWith("Feed: S = 1.0, C = 2.0, ratio wanted = 0.5, tolerance = 0.06\n"));
		assertTrue(report().contains("\n20/30 * 40/60 = 0.44\n"));
		assertEquals(5, report().split("\n").length);
	}

	@Test
	public void feedToleranceEdgeAndRounding() 
	{
		// 20*30/(40*60) = 0.25 stands exactly at the edge of 0.5 +- 0.25; 0.25 rounds up to 0.3
		feed("20 30 40 60", "1", "2", "0.25", "1");
		assertTrue(report().contains("\n20/40 * 30/60 = 0.3\n"));
		assertTrue(report().contains("\n20/30 * 40/60 = 0.4\n"));
		// Four sets at 0.444 and four at 0.25, plus the header.
		assertEquals(9, report().split("\n").length);
	}

	@Test
	public void badInputToastsErrorText() 
	{
		division("20 30 40 60", "", "1");
		// An empty Zd makes number throw; the test expects the error toast and no report page.
		assertEquals(activity.errorText, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.reportPage.getVisibility());
		// Clears the first toast so the second assertion cannot pass on it.
		ShadowToast.reset();
		feed("20 30 40 60", "abc", "2", "0.06", "2");
		assertEquals(activity.errorText, ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.reportPage.getVisibility());
	}

	@Test
	public void backAsksBeforeExit() 
	{
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Dialog clicks post their work to the main looper, so the looper is idled before the
		// toast and finishing state are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.exitCancelledText, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void debugActivityShowsFirstStackLineAndCloses() 
	{
		// The test expects DebugActivity to show only the text before the first newline of the
		// extra, and to finish when the neutral button is pressed.
		Intent intent = new Intent().putExtra(unnamed.StringDecoder.decode(""), "first line\nsecond line");
		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("first line", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(debug.isFinishing());
	}
}
