/*
 * Abstract Activity base that gives subclasses a tag and an initially null Handler.
 */
package com.selrerix.ui.base;

import android.app.Activity;
import android.os.Handler;

public abstract class BaseActivity extends Activity {
	
	public final static String TAG = BaseActivity.class.getSimpleName();

	protected Handler mHandler = null;
}
