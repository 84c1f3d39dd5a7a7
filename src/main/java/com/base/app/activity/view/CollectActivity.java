/*
 * Lists the attractions whose liked flag is set. The adapter is created in onCreate but handed its
 * list only in onResume, so every return to this screen re-queries the database, and rows unliked
 * elsewhere in the meantime disappear.
 */
package com.base.app.activity.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.app.R;
import com.base.app.adapter.CollectAdapter;
import com.db.bean.TourismBean;

/**
 * 喜欢的景点
 */
public class CollectActivity extends Activity {
    RecyclerView mRecyclerView = null;
    CollectAdapter mCollectAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        mRecyclerView = findViewById(R.id.recyclerView);
        mCollectAdapter = new CollectAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCollectAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情页返回时重新读取
        mCollectAdapter.setList(TourismBean.find(TourismBean.class, "liked = ?", "1"));
    }
}
