/*
 * Copies the report field's current text to the system clipboard as a plain-text clip, then
 * confirms with a toast.
 */
package com.my.gearcalc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

@SuppressWarnings("synthetic-access")
class CopyClickListener implements View.OnClickListener 
{
	final MainActivity activity;

	CopyClickListener(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// The service looked up under the decoded name must be a ClipboardManager for this cast to
		// succeed.
		ClipboardManager clipboard = (ClipboardManager) activity.
				getSystemService(unnamed.StringDecoder.decode(""));
		// The clip holds the text read at the moment of the click, so later edits are not copied.
		ClipData clip = ClipData.newPlainText(unnamed.StringDecoder.decode(""), 
				activity.reportEdit.getText().toString());
		clipboard.setPrimaryClip(clip);
		ToastUtil.showToast(activity.getApplicationContext(), unnamed.StringDecoder.decode(""));
	}

}
