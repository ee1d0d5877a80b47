package io.dcloud;

import android.app.Activity;

/** Stand-in for the HTML5+ web runtime's entry activity: a blank screen, the HTML5 game is not part of this project. */
public class PandoraEntryActivity extends Activity {
}
