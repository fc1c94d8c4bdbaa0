/*
 * The starting intent must carry a data URI. Its last path segment, the file name for a file URI,
 * fills a TextView built in code instead of a layout.
 */
package com.forbiddens.voicechanger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the name of the recording to edit, given as the intent's data; it edits nothing.
 */
public class RingtoneEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(getIntent().getData().getLastPathSegment());
        setContentView(name);
    }
}
