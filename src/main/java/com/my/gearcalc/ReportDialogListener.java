/*
 * Pressing the dialog button this listener is attached to only toasts the activity's
 * exitCancelledText, and the activity stays open.
 */
package com.my.gearcalc;

import android.content.DialogInterface;

class ReportDialogListener implements DialogInterface.OnClickListener 
{
    final MainActivity activity;

    ReportDialogListener(MainActivity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) 
    {
        ToastUtil.showToast(activity.getApplicationContext(), activity.exitCancelledText);
    }
        
}
