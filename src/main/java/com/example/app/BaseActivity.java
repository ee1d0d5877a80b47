/*
 * doInit runs right after Activity's own onCreate, so a subclass may call setContentView there; it
 * never receives savedInstanceState.
 */
package com.example.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's own pages: onCreate hands over to the subclass's doInit().
 */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();
}
