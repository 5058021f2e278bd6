// Stand-in for the layout helper library's TaskLoader (outside code that no registry serves): a
// background task made with its activity, whose work, before and after steps the caller overrides.
package com.roblestech.layouthelper.ui;

import android.app.Activity;
import android.os.AsyncTask;

public abstract class TaskLoader extends AsyncTask<Void, Void, String> {

	public TaskLoader(Activity activity) {
	}
}
