/*
 * Main screen: on first run it seeds the attraction table from a bundled JSON file, then lists
 * every stored attraction, with a HomeLeftView placed in the left container. Seeding happens only
 * while the table is empty, so any stored row, even one added elsewhere, suppresses the file. The
 * static mActivity holds the most recently created instance.
 */
package com.base.app.activity.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.base.app.R;
import com.base.app.adapter.TourismAdapter;
import com.base.app.weiget.HomeLeftView;
import com.db.bean.TourismBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

/**
 * 主页：景点列表，左侧为 HomeLeftView
 */
public class HomeActivity extends Activity {
    public static Activity mActivity = null;
    RecyclerView mRecyclerView = null;
    TourismAdapter mTourismAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_home);
        ((FrameLayout) findViewById(R.id.layout_left)).addView(new HomeLeftView(this));
        // Has to run before listAll below, or a first launch would build the adapter from an empty
        // table.
        if (TourismBean.count(TourismBean.class) <= 0) {
            loadTourism();
        }
        mRecyclerView = findViewById(R.id.recycler_tourism);
        mTourismAdapter = new TourismAdapter(this, TourismBean.listAll(TourismBean.class));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mTourismAdapter);
    }

    /**
     * 首次启动时把 assets/tourism.json 中的景点存入数据库
     */
    private void loadTourism() {
        try (Scanner scanner = new Scanner(getAssets().open("tourism.json"), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            JSONArray array = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                new TourismBean(item.optString("title"), item.optString("brief"),
                        item.optString("position"), item.optString("image")).save();
            }
        } catch (IOException | JSONException e) {
            // A read or parse error ends the loop; items saved before it stay stored and are
            // listed.
            e.printStackTrace();
        }
    }
}
