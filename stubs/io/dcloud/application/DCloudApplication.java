package io.dcloud.application;

import android.app.Application;

/** Stand-in for the HTML5+ web runtime's application: a plain Application. */
public class DCloudApplication extends Application {
}
