/*
 * Shows the app name and, on a second line, the installed version name read from the package
 * manager, on a single screen that takes no input.
 */
package com.base.app.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.base.app.R;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Stays empty if the package lookup fails, so the text then ends right after the version
        // label.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.text_content)).setText(getString(R.string.app_name) + "\n版本号：" + version);
    }
}
