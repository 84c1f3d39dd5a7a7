/*
 * Shows one stored attraction, loaded by the long id passed under "strId", and lets the user
 * toggle its liked flag. Each tap flips the flag on the held bean, saves it and relabels the
 * button through showLike, so screens that later query the database see the new state.
 */
package com.base.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.weiget.RoundImageView;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

/**
 * 景点详情，id 在 "strId" 下传入；可喜欢或取消喜欢
 */
public class DetailActivity extends Activity {
    TourismBean mTourismBean = null;
    Button mButtonLike = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mTourismBean = TourismBean.findById(TourismBean.class, getIntent().getLongExtra("strId", -1));
        ((TextView) findViewById(R.id.text_name)).setText(mTourismBean.getTitle());
        ((TextView) findViewById(R.id.text_area)).setText(mTourismBean.getPosition());
        ((TextView) findViewById(R.id.text_desc)).setText(TextUtils.isEmpty(mTourismBean.getBrief()) ? "暂无介绍" : mTourismBean.getBrief());
        // With no image address Glide is never started and the view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(mTourismBean.getImage())) {
            Glide.with(this).load(mTourismBean.getImage()).into((RoundImageView) findViewById(R.id.image_picture));
        }
        mButtonLike = findViewById(R.id.btn_like);
        mButtonLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTourismBean.setLike(!mTourismBean.isLike());
                // Saved on every tap, so the liked screen's query on its next resume already
                // reflects the change.
                mTourismBean.save();
                showLike();
            }
        });
        // Sets the initial label from the stored flag; the listener only covers later taps.
        showLike();
    }

    private void showLike() {
        mButtonLike.setText(mTourismBean.isLike() ? "已喜欢" : "喜欢");
    }
}
