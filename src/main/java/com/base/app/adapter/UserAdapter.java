/*
 * Builds a fixed settings-style menu from the JSON array in activityJson, one row per object. Each
 * row takes its title from "title" and an icon chosen from the "activity" value. The array is
 * parsed once in the constructor. A row tap either starts the activity class named in
 * "package_name", or, for the "cchc" entry, sets the row's description text and shows a toast.
 * Entries with an empty "activity" do nothing on tap.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {
    /**
     * Each object needs "activity" and "title". When "activity" contains "Activity",
     * "package_name" must be a fully qualified class name inside this app, because it is passed to
     * ComponentName together with mActivity's package.
     */
    public static final String activityJson = "[{\"package_name\":\"com.base.app.activity.SystemMsgActivity\",\"activity\":\"SystemMsgActivity\",\"title\":\"系统消息\"},{\"package_name\":\"\",\"activity\":\"cchc\",\"title\":\"清除缓存\"},{\"package_name\":\"com.base.app.activity.AboutUsActivity\",\"activity\":\"AboutUsActivity\",\"title\":\"关于我们\"},{\"package_name\":\"com.base.app.activity.view.CollectActivity\",\"activity\":\"CollectActivity\",\"title\":\"喜欢\"}]\n" +
            "\n";
    Activity mActivity = null;
    private boolean hasMore = true;
    private JSONArray mJsonArray = null;
    public UserAdapter(Activity activity) {
        mActivity = activity;
        try {
            // If parsing fails the array stays null and getItemCount returns 0, so the menu is
            // empty.
            mJsonArray = new JSONArray(activityJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, viewGroup, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserHolder viewHolder, int position) {
        if (mJsonArray == null || mJsonArray.length() <= position) {
            return;
        }
        final JSONObject item = mJsonArray.optJSONObject(position);
        if (item == null) {
            return;
        }
        final String title = item.optString("title");
        final String title_val = title == null ? "" : title;
        viewHolder.text_title.setText(title_val);


        final String activity = item.optString("activity");
        final String iconName = activity == null ? "" : activity;

        // getIconRes maps the activity value to a drawable. For example, "AboutUsActivity" gives
        // strategy_user_gywm, and an unknown value gets the system-message icon.
        viewHolder.image_icon.setImageDrawable(mActivity.getDrawable(getIconRes(iconName)));
        viewHolder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.optString("activity"))) {
                    return;
                }
                // The test is a substring match: "CollectActivity" contains "Activity" and is
                // launched, while "cchc" does not and falls to the next branch.
                if (item.optString("activity").indexOf("Activity") >= 0) {
                    //activity
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(mActivity, item.optString("package_name")));
                    mActivity.startActivity(intent);
                } else if (item.optString("activity").equals("cchc")) {
                    //清除缓存
                    viewHolder.text_desc.setText("1.2M");
                   Toast.makeText(mActivity,"清除缓存成功",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns the installed versionName of this app's package, or "1.0.1" if the package lookup
     * throws NameNotFoundException.
     */
    private String getVersion() {
        PackageManager pm = mActivity.getPackageManager();
        PackageInfo pi = null;
        String version = "1.0.1";//默认版本
        try {
            pi = pm.getPackageInfo(mActivity.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public int getItemCount() {
        // Zero rows when parsing failed or the array is empty; with the shown JSON this is 4.
        if (mJsonArray == null || mJsonArray.length() <= 0) {
            return 0;
        }
        return mJsonArray.length();
    }

    class UserHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        TextView text_desc;
        ImageView text_arrow;
        ImageView image_icon;
        View mParentView = null;

        public UserHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_title);
            text_desc = view.findViewById(R.id.text_desc);
            image_icon = view.findViewById(R.id.image_icon);
            text_arrow = view.findViewById(R.id.text_arrow);
            mParentView = view;
        }
    }

    /**
     * "CollectActivity" shares the version icon with "bbh". Any unmatched string, including "",
     * falls back to the system-message icon.
     */
    private int getIconRes(String str) {
        if ("SystemMsgActivity".equals(str)) {//系统消息
            return R.drawable.strategy_user_xx;
        } else if ("AboutUsActivity".equals(str)) {//关于我们
            return R.drawable.strategy_user_gywm;
        } else if ("cchc".equals(str)) {//清除缓存
            return R.drawable.strategy_user_qchc;
        } else if ("bbh".equals(str)) {//版本号
            return R.drawable.strategy_user_ver;
        }else if("CollectActivity".equals(str)){
            return R.drawable.strategy_user_ver;
        }else {
            return R.drawable.strategy_user_xx;
        }
    }

}
