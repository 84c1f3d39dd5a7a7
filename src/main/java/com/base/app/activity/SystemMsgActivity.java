/*
 * Shows a fixed line saying there are no system messages, reusing the same text layout as the
 * about screen.
 */
package com.base.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.base.app.R;

/**
 * 系统消息
 */
public class SystemMsgActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text_content)).setText("暂无系统消息");
    }
}
