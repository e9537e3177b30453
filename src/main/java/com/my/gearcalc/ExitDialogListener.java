/*
 * Finishes the main activity when a dialog button it is attached to is pressed; the button id is
 * ignored.
 */
package com.my.gearcalc;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener 
{
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        activity.finish();
    }
    
}
