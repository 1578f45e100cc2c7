/*
 * Shows a scrollable, timestamped on-screen log. The constructor puts one black-text TextView
 * inside this ScrollView. Each addMessage call runs on the UI thread, adds a line to one shared
 * buffer and sets the view's text to the whole buffer. The context must be an Activity, because
 * addMessage casts it to reach runOnUiThread.
 */
package com.zenrimex.android.sdk.ads.mediation.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrimex.android.sdk.ads.utils.ZplayDebug;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLogView extends ScrollView {

    /**
     * This buffer only ever grows; it is never trimmed or cleared.
     */
    StringBuilder logBuilder = new StringBuilder();
    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    TextView logView = new TextView(getContext());

    public DebugLogView(Context context) {
        super(context);
        logView.setTextColor(Color.BLACK);
        addView(logView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addMessage(final String message) {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("YumiDebugging", message);
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    Date date = new Date();
                    // A message "loaded" logged at 14:03:07 becomes the line "[14:03:07] loaded"
                    // plus a newline.
                    logBuilder.append("[" + format.format(date) + "] " + message + "\n");
                    logView.setText(logBuilder.toString());
                } catch (Exception e) {
                    ZplayDebug.e("DebuggingLogView", "addMessage error:", e, true);
                }
            }
        });
    }
}
