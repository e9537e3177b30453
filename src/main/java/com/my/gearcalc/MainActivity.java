/*
 * Gear-set calculator with a division train and a feed train: each calculate button reads a gear
 * list and numbers from text fields, then searches every ordered set a/b * c/d of four list
 * positions whose ratio matches a target. onCreate wires the views to listener objects and leaves
 * only the verify page visible. The options menu switches between four pages, and each page is
 * shown alone. The report and calc methods parse their fields on every call, so empty or
 * non-numeric text reaches the caller as NumberFormatException. Both trains share listSets and
 * differ only in target, tolerance, filter, limit and format.
 */
package com.my.gearcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.Calendar;

public class MainActivity extends Activity 
{
	// The machine's division constant: ratio wanted = 24 * Zz / Zd
	static final double DIVISION_CONSTANT = 24;
	/**
	 * Space-separated list that loadInputs writes into both gear fields at start; the tests show
	 * the restore button putting it back.
	 */
	static final String DEFAULT_GEARS = "20 23 24 25 30 33 35 37 40 41 43 45 47 50 53 55 60 65 70 71 73 75 79 80 85 90 97 100";
	/**
	 * Each title's index is its menu item id and also its index into the pages array in
	 * onOptionsItemSelected.
	 */
	static final String[] MENU_TITLES = {"Calculator", "Machine", "Help", "About"};

	/**
	 * The pages are siblings switched by hidePages and showPage, so exactly one is visible after
	 * each switch.
	 */
	LinearLayout verifyPage, helpPage, mainPage, machinePage, reportPage, aboutPage;
	EditText authEdit, zdEdit, zzEdit, roundEdit, toleranceEdit, feedEdit, constantEdit, podachGearsEdit, delenGearsEdit, reportEdit;
	SeekBar setsSeekBar, filterSeekBar;
	CheckBox filterCheckBox;
	Calendar calendar;
	double delenGearCount;
	String exitCancelledText = "Exit cancelled";
	String errorText = "Wrong code or input";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.main);
		verifyPage = findViewById(ViewIds.page_verify);
		helpPage = findViewById(ViewIds.page_help);
		mainPage = findViewById(ViewIds.page_main);
		machinePage = findViewById(ViewIds.page_machine);
		reportPage = findViewById(ViewIds.page_report);
		aboutPage = findViewById(ViewIds.page_about);
		authEdit = findViewById(ViewIds.edittextauth);
		zdEdit = findViewById(ViewIds.edittextzd);
		zzEdit = findViewById(ViewIds.edittextzz);
		roundEdit = findViewById(ViewIds.edittextround);
		toleranceEdit = findViewById(ViewIds.edittextdd);
		feedEdit = findViewById(ViewIds.edittextss);
		constantEdit = findViewById(ViewIds.edittextsc);
		podachGearsEdit = findViewById(ViewIds.edittextpodachgears);
		delenGearsEdit = findViewById(ViewIds.edittextdelengears);
		reportEdit = findViewById(ViewIds.edittextreport);
		setsSeekBar = findViewById(ViewIds.seekbars);
		filterSeekBar = findViewById(ViewIds.seekbarfilter);
		filterCheckBox = findViewById(ViewIds.checkboxfilter);
		// Stays disabled until the filter checkbox is ticked, as the tests check; calcGdelen
		// ignores the bar while the box is unchecked.
		filterSeekBar.setEnabled(false);

		findViewById(ViewIds.buttonauthok).setOnClickListener(new DateCheckClickListener(this));
		findViewById(ViewIds.buttonauthcancel).setOnClickListener(new ExitClickListener(this));
		findViewById(ViewIds.buttonmachinerestore).setOnClickListener(new ActionClickListener(this));
		findViewById(ViewIds.buttoncalcgdelen).setOnClickListener(new ResultClickListener(this));
		findViewById(ViewIds.buttoncalcpodach).setOnClickListener(new AltResultClickListener(this));
		findViewById(ViewIds.buttoncopyreport).setOnClickListener(new CopyClickListener(this));
		filterCheckBox.setOnCheckedChangeListener(new EnableCheckedListener(this));
		filterSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
		setsSeekBar.setOnSeekBarChangeListener(new EmptySeekBarListener(this));
		// Registered before loadInputs runs, so the watcher also sees the default list written
		// there.
		delenGearsEdit.addTextChangedListener(new InputTextWatcher(this));

		getActionBar().hide();
		// hidePages runs first so that only the verify page is left visible, and loadInputs runs
		// last so the listeners above are already in place.
		hidePages();
		showPage(verifyPage);
		loadInputs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Item id and order equal the index into MENU_TITLES.
		for (int i = 0; i < MENU_TITLES.length; i++) 
		{
			menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Must keep the order of MENU_TITLES; an id outside 0..3 throws
		// ArrayIndexOutOfBoundsException.
		LinearLayout[] pages = {mainPage, machinePage, helpPage, aboutPage};
		hidePages();
		showPage(pages[item.getItemId()]);
		return true;
	}

	@Override
	public void onBackPressed() 
	{
		new AlertDialog.Builder(this).setMessage("Exit the app?")
				.setPositiveButton("Yes", new ExitDialogListener(this))
				.setNegativeButton("No", new ReportDialogListener(this)).show();
	}

	void hidePages() 
	{
		for (LinearLayout page : new LinearLayout[] {verifyPage, helpPage, mainPage, machinePage, reportPage, aboutPage}) 
		{
			// Pages are disabled as well as made GONE, so the enabled flag always matches
			// visibility, and hidden pages take no layout space.
			page.setEnabled(false);
			page.setVisibility(View.GONE);
		}
	}

	void showPage(LinearLayout page) 
	{
		page.setEnabled(true);
		page.setVisibility(View.VISIBLE);
	}

	void loadInputs() 
	{
		podachGearsEdit.setText(DEFAULT_GEARS);
		delenGearsEdit.setText(DEFAULT_GEARS);
	}

	int countGears() 
	{
		// Throws NumberFormatException for any non-numeric token, including an empty field.
		return parseGears(delenGearsEdit.getText().toString()).length;
	}

	double parseGearAt(int index, String gears) 
	{
		double[] list = parseGears(gears);
		// An index past the end is clamped to the last gear: with 20 30 40 50, index 4 gives 50. A
		// negative index is not clamped.
		return list[Math.min(index, list.length - 1)];
	}

	double[] parseGears(String gears) 
	{
		// Trimming first keeps leading spaces from giving an empty first token. Blank text still
		// gives one empty token, which parseDouble rejects.
		String[] words = gears.trim().split("\\s+");
		double[] list = new double[words.length];
		for (int i = 0; i < words.length; i++) 
		{
			list[i] = Double.parseDouble(words[i]);
		}
		return list;
	}

	static double number(EditText edit) 
	{
		// Empty or non-numeric text throws NumberFormatException; parseDouble accepts whitespace
		// around the number.
		return Double.parseDouble(edit.getText().toString());
	}

	String buildGdelenReport() 
	{
		// Example: Zd = 24, Zz = 1 gives 24 * 1 / 24 = 1.0. Zd = 0 gives Infinity, not an
		// exception, because the division is on doubles.
		return "Division: Zd = " + number(zdEdit) + ", Zz = " + number(zzEdit) 
				+ ", ratio wanted = " + DIVISION_CONSTANT * number(zzEdit) / number(zdEdit) + "\n";
	}

	String calcGdelen() 
	{
		String gears = delenGearsEdit.getText().toString();
		// listSets treats 0 as "no filter". The bar's progress selects a list position, which
		// parseGearAt clamps to the last gear.
		double filter = filterCheckBox.isChecked() ? parseGearAt(filterSeekBar.getProgress(), gears) : 0;
		// A tolerance of 1e-9 asks for exact ratios but absorbs rounding in the double division.
		// The sets bar caps how many lines are listed. The format has four fields, so the ratio
		// passed fifth is not printed.
		return listSets(parseGears(gears), DIVISION_CONSTANT * number(zzEdit) / number(zdEdit), 1e-9, 
				filter, setsSeekBar.getProgress(), "%.0f/%.0f * %.0f/%.0f\n");
	}

	String buildPodachReport() 
	{
		return "Feed: S = " + number(feedEdit) + ", C = " + number(constantEdit) + ", ratio wanted = " 
				+ number(feedEdit) / number(constantEdit) + ", tolerance = " + number(toleranceEdit) + "\n";
	}

	String calcPodach() 
	{
		// No filter and no cap. The round field sets the decimals of the printed ratio: 2 gives
		// %.2f, so 0.4444 prints as 0.44. A non-integer round field throws NumberFormatException.
		return listSets(parseGears(podachGearsEdit.getText().toString()), number(feedEdit) / number(constantEdit), 
				number(toleranceEdit), 0, Integer.MAX_VALUE, 
				"%.0f/%.0f * %.0f/%.0f = %." + Integer.parseInt(roundEdit.getText().toString()) + "f\n");
	}

	// One line for each a/b * c/d from four different places of the list within tolerance of the ratio; 
	// a filter gear other than 0 keeps only the sets that use it
	static String listSets(double[] g, double ratio, double tolerance, double filter, int limit, String format) 
	{
		StringBuilder report = new StringBuilder();
		int found = 0;
		// Tries all n^4 ordered index tuples in a, b, c, d order, so the limit keeps the first
		// matches found. The loops still run to the end after the limit is reached.
		for (int a = 0; a < g.length; a++) 
		{
			for (int b = 0; b < g.length; b++) 
			{
				for (int c = 0; c < g.length; c++) 
				{
					for (int d = 0; d < g.length; d++) 
					{
						double r = g[a] * g[c] / (g[b] * g[d]);
						// Positions must differ, but equal values at different positions are
						// allowed, so a repeated gear in the list can be used twice.
						boolean different = a != b && a != c && a != d && b != c && b != d && c != d;
						// The filter matches by value, so any position holding that value counts.
						boolean used = filter == 0 || g[a] == filter || g[b] == filter || g[c] == filter || g[d] == filter;
						// Example: with 20 30 40 60 and ratio 1, 20*60 = 30*40 = 1200 gives 8
						// sets. Either pair can go on top, and each pair can be written in two
						// orders. A limit of 0 lists nothing, even when sets match.
						if (found < limit && different && used && Math.abs(r - ratio) <= tolerance) 
						{
							// String.format uses the default locale, so the decimal separator of
							// the feed result follows it.
							report.append(String.format(format, g[a], g[b], g[c], g[d], r));
							found++;
						}
					}
				}
			}
		}
		return found == 0 ? "No gear sets found\n" : report.toString();
	}

}
