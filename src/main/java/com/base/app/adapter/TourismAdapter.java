/*
 * Binds a list of TourismBean items to RecyclerView rows that show title, brief, position and a
 * Glide-loaded picture. The list arrives raw-typed through the constructor or setData. setData
 * swaps the reference and rebinds everything. Tapping anywhere on a row opens DetailActivity with
 * the item's id under the "strId" extra.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.DetailActivity;
import com.base.app.weiget.RoundImageView;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

import java.util.List;

public class TourismAdapter extends RecyclerView.Adapter<TourismAdapter.TourismHolder> {
    private List<TourismBean> mTourismBeanList = null;
    private Activity mActivity = null;

    /**
     * The list is raw-typed, so nothing checks its elements. Each element is cast to TourismBean
     * when it is read during binding, and any other type would throw ClassCastException there.
     */
    public TourismAdapter(Activity activity, List tourismBeanList) {
        mActivity = activity;
        this.mTourismBeanList = tourismBeanList;
    }

    public void setData(List tourismBeanList) {
        this.mTourismBeanList = tourismBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TourismHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tourism, viewGroup, false);
        return new TourismHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TourismHolder holder, int position) {
        // A null element skips the bind, so the row keeps its previous text, picture and click
        // target.
        final TourismBean item = mTourismBeanList.get(position);
        if (item == null) {
            return;
        }
        final String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        holder.text_title.setText(title);
        // Only the brief gets placeholder text when empty; title and position fall back to blank
        // strings.
        final String desc = TextUtils.isEmpty(item.getBrief()) ? "暂无介绍" : item.getBrief();
        holder.text_desc.setText(desc);
        final String area = TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition();
        holder.text_area.setText(area);
        // No Glide load is made for an empty image string; the row's earlier picture is cleared.
        final String picurl = TextUtils.isEmpty(item.getImage()) ? null : item.getImage();
        if (picurl != null) {
            Glide.with(mActivity).load(picurl).into(holder.image_picture);
        } else {
            Glide.clear(holder.image_picture);
            holder.image_picture.setImageDrawable(null);
        }
        // The whole row view is the click target. Its listener is replaced on each bind, so a
        // recycled row opens the item now bound to it.
        holder.mParentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailActivity.class);
                intent.putExtra("strId", item.getId());
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * A null list yields zero rows, which keeps onBindViewHolder from running before data is set.
     */
    @Override
    public int getItemCount() {
        return mTourismBeanList == null ? 0 : mTourismBeanList.size();
    }

    class TourismHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        RoundImageView image_picture;
        TextView text_desc;
        TextView text_area;
        View mParentView = null;

        public TourismHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_name);
            image_picture = view.findViewById(R.id.image_picture);
            text_desc = view.findViewById(R.id.text_desc);
            text_area = view.findViewById(R.id.text_area);
            mParentView = view;
        }
    }
}
