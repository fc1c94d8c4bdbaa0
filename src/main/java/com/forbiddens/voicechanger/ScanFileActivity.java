package com.forbiddens.voicechanger;

import android.app.Activity;

/**
 * The scan screen: only opened, it scans nothing.
 */
public class ScanFileActivity extends Activity {
}
