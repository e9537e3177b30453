/*
 * Installed by SketchApplication as the default uncaught-exception handler, it turns a crash into
 * a fresh start of DebugActivity that carries the crash text. It relies on the application for the
 * trace text and for the handler that was set before it.
 */
package com.my.gearcalc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

class CrashRestartHandler implements Thread.UncaughtExceptionHandler 
{
    final SketchApplication application;

    CrashRestartHandler(SketchApplication application) 
    {
	this.application = application;
    }

    // Schedules DebugActivity with the stack trace, then kills the process
    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
	Intent intent = new Intent(application.getApplicationContext(), DebugActivity.class);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	intent.putExtra(unnamed.StringDecoder.decode(""), application.stackTraceText(e));
	
	// Request code 11111 with FLAG_ONE_SHOT lets this pending intent launch only once.
	PendingIntent pendingIntent = PendingIntent.getActivity(application.getApplicationContext(), 
			11111, intent, PendingIntent.FLAG_ONE_SHOT);
	AlarmManager manager = (AlarmManager) application.
			getSystemService(unnamed.StringDecoder.decode(""));
	// The trigger time is absolute, 1000 ms after boot on the elapsed-realtime clock, which has
	// already passed, so the alarm is due at once.
	manager.set(AlarmManager.ELAPSED_REALTIME, 1000, pendingIntent);
	// The alarm has to be set before this call, because the process ends here.
	android.os.Process.killProcess(android.os.Process.myPid());
	System.exit(2);
	
	application.defaultHandler.uncaughtException(t, e);
    }
}
