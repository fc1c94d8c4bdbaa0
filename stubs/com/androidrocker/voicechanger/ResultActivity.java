// Stand-in for the outside voice-effect screen, which no registry serves: it shows the name of
// the file it was given and applies no effect.
package com.androidrocker.voicechanger;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class ResultActivity extends Activity {
    public static boolean libIsRunning;
    public static Thread mThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(new File(getIntent().getStringExtra("filePath")).getName());
        setContentView(name);
    }
}
