/*
 * Shows the more_app layout as its own screen, the same layout MainActivity's dialogs inflate.
 */
package com.selmeTo;

import android.app.Activity;
import android.os.Bundle;

public class MoreApp extends Activity{
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);
	}

}
