/*
 * At start-up, saves the current default uncaught-exception handler and installs
 * CrashRestartHandler, which uses that saved handler and stackTraceText.
 */
package com.my.gearcalc;

import android.app.Application;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SketchApplication extends Application 
{
	Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Prints the throwable's trace and then each cause's trace in turn into one string; a null
	 * throwable gives an empty string.
	 */
	final String stackTraceText(Throwable stack) 
	{
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        while (stack != null) 
        { 
            stack.printStackTrace(printer);
            stack = stack.getCause();
        }

        String report = writer.toString();
        printer.close();
        return report;
    }
	
	@Override
    public void onCreate() 
	{
		// The previous handler must be read before the new one is set, or it would be lost.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashRestartHandler(SketchApplication.this));
        super.onCreate();
    }
}
