/*
 * Shows a list of TourismBean rows in a RecyclerView, each with title, brief, position, picture
 * and a delete button. The list arrives through a constructor, setList or appendList, and every
 * change ends in notifyDataSetChanged so all rows rebind. Tapping a row's content area opens
 * DetailActivity with the item's id. Tapping delete asks for confirmation in a dialog, then clears
 * the item's like flag, calls save() on it and drops it from the list.
 */
package com.base.app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.DetailActivity;
import com.base.app.weiget.RoundImageView;
import com.bumptech.glide.Glide;
import com.db.bean.TourismBean;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {
    /**
     * Used as the Glide context, to start DetailActivity and to host the delete dialog, so it must
     * be set before any row is bound.
     */
    Activity mActivity = null;
    List<TourismBean> mTourismBeanList = null;
    private boolean hasMore = true;

    public CollectAdapter(Activity activity) {
        mActivity = activity;
    }

    public CollectAdapter(List<TourismBean> tourismBeanList, Activity activity) {
        mTourismBeanList = tourismBeanList;
        mActivity = activity;
    }

    /**
     * When the adapter holds no rows (null or empty list), the passed list itself is adopted
     * rather than copied, so later appends add to the caller's list. Otherwise the new items are
     * appended in order to the current list.
     */
    public void appendList(List<TourismBean> tourismBeanList, boolean hasMore) {
        if (mTourismBeanList == null || mTourismBeanList.size() <= 0) {
            mTourismBeanList = tourismBeanList;
        } else {
            mTourismBeanList.addAll(tourismBeanList);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void setList(List<TourismBean> tourismBeanList) {
        mTourismBeanList = tourismBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect, viewGroup, false);
        return new CollectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectHolder holder, final int position) {
        // Click listeners are set again on every bind, so a recycled holder acts on the item now
        // at this position.
        final TourismBean item = mTourismBeanList.get(position);
        // A null entry returns before anything is set, leaving the holder with whatever it showed
        // before.
        if (item == null) {
            return;
        }
        final String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
        holder.text_title.setText(title);
        // A null or empty brief is replaced by fixed placeholder text, while an empty title or
        // position shows as blank.
        final String desc = TextUtils.isEmpty(item.getBrief()) ? "暂无介绍" : item.getBrief();
        holder.text_desc.setText(desc);
        final String area = TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition();
        holder.text_area.setText(area);
        // An empty image string counts as no image; then no Glide load is made and the view's
        // earlier picture is cleared.
        final String picurl = TextUtils.isEmpty(item.getImage()) ? null : item.getImage();
        if (picurl != null) {
            Glide.with(mActivity).load(picurl).into(holder.image_picture);
        } else {
            Glide.clear(holder.image_picture);
            holder.image_picture.setImageDrawable(null);
        }
        holder.buttonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is the index removed on confirmation.
                showDialog(position, item);
            }
        });
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DetailActivity.class);
                intent.putExtra("strId", item.getId());
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * A null list counts as zero rows, so no bind is attempted before a list arrives.
     */
    @Override
    public int getItemCount() {
        return mTourismBeanList == null ? 0 : mTourismBeanList.size();
    }

    class CollectHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        RoundImageView image_picture;
        TextView text_desc;
        Button buttonDel;
        TextView text_area;
        View layout_content;
        View mParentView = null;

        public CollectHolder(View view) {
            super(view);
            text_title = view.findViewById(R.id.text_name);
            image_picture = view.findViewById(R.id.image_picture);
            text_desc = view.findViewById(R.id.text_desc);
            buttonDel = view.findViewById(R.id.btn_delete);
            text_area = view.findViewById(R.id.text_area);
            layout_content = view.findViewById(R.id.layout_content);
            mParentView = view;
        }
    }

    //设置删除事件
    private void showDialog(final int index, final TourismBean item) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否删除该条内容")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        item.setLike(false);
                        item.save();
                        mTourismBeanList.remove(index);
                        notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        mAlertDialog.show();
        // getButton is read only after show(), because the dialog's buttons exist once the dialog
        // has been created during show.
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);//设置确定按钮文字颜色
        mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);//设置取消按钮文字颜色
    }
}
