/*
 * Shows the crash text from its start intent in an alert dialog with one neutral button, which
 * finishes the activity. If the first trace line contains a key, the dialog shows that key's value
 * plus the rest of the line instead of the whole trace.
 */
package com.my.gearcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class DebugActivity extends Activity 
{
	
	/**
	 * keys and values are parallel arrays: values[i] replaces keys[i], so their order must stay
	 * matched.
	 */
	String[] keys = new String[] {unnamed.StringDecoder.decode(""), 
			unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), 
			unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("")
			};
	
	String[] values = new String[] {unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode(""), 
			unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("")
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		String message = "";
		String stack;
		if (intent != null)
		{	
			stack = intent.getStringExtra(unnamed.StringDecoder.decode(""));
			String[] lines = stack.split("\n");
			try 
			{
				// Swap a known prefix of the first line for its matching text
				for (int i=0; i<keys.length; i++)
				{
					if (lines[0].contains(keys[i])) 
					{
						message = values[i];
						int index = lines[0].indexOf(keys[i]);
						// Keeps only the text after the key's first occurrence; for a line "ab:cd"
						// and the key "ab:", message becomes values[i] followed by "cd".
						message += lines[0].substring(index + keys[i].length(), lines[0].length());
						break; 
					} 
				}
				
				// When no key matched, message is still empty and the full trace stays as the
				// dialog text.
				if (!message.isEmpty()) 
				{
					stack = message;
				} 
			} 
			catch (Exception e) 
			{
				// Any exception during matching falls back to whatever message holds, which may be
				// empty.
				stack = message;
			} 
			
		}
		else
		{
			// Without an intent, the dialog text is empty.
			stack = message;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(DebugActivity.this);
		builder.setTitle(unnamed.StringDecoder.decode(""));
		builder.setMessage(stack);
		builder.setNeutralButton(unnamed.StringDecoder.decode(""), new DebugCloseListener(DebugActivity.this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
