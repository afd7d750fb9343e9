/*
 * A Handler tied to the main Looper, so anything posted runs on the main thread.
 */
package fr.pcsoft.wdjava.framework.threading;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler{
	
	public MainHandler() {
		super(Looper.getMainLooper());
	}


}
