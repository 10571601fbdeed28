/*
 * Shows an about screen that fills two text views with the SIM serial number and the device ID
 * from TelephonyManager. It reports resume and pause to GFAgent and closes itself on the back key.
 */
package org.melnovio.premiumcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.gfan.sdk.statitistics.GFAgent;

public class frmabout extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmabout);
        TextView num = (TextView) findViewById(R.id.about1);
        TextView guishu = (TextView) findViewById(R.id.about2);
        // Both values need the phone-state permission and can be null when there is no SIM.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        num.setText(tm.getSimSerialNumber());
        guishu.setText(tm.getDeviceId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The GFAgent calls are paired in onResume and onPause, so each period on screen is
        // reported with both a start and an end.
        GFAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        GFAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key closes the screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Returning false means this handler does not mark the back event as consumed. The
            // screen still closes because finish() has already been called.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
