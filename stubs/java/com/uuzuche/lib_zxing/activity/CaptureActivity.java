// Stand-in for the zxing-library scanner screen (not served). The camera is a device and is not
// rebuilt: this screen shows where the preview would be, and the host gives the result extras
// (result_type 1 with result_string, or result_type 2 when decoding failed).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView preview = new TextView(this);
        preview.setGravity(Gravity.CENTER);
        preview.setText("扫描二维码");
        setContentView(preview);
    }
}
