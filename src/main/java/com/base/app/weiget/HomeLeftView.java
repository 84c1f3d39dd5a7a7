/*
 * Builds the home screen's left-hand panel: it inflates a user layout, shows a user name, and sets
 * up a vertical list. The constructor calls initView, which picks the name from stored User
 * records, then calls initRecyclerView, and only then adds the inflated view to this layout. The
 * list setup uses the static activity held by HomeActivity, not the constructor's context.
 */
package com.base.app.weiget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.view.HomeActivity;
import com.base.app.adapter.UserAdapter;
import com.db.bean.User;

import java.util.List;

/**
 * 主页左侧
 */
public class HomeLeftView extends LinearLayout {
    private Context mContext = null;
    TextView mTextViewUserName = null;
    RecyclerView mUserRecyclerView = null;
    UserAdapter mUserAdapter = null;

    public HomeLeftView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // With a null root, the layout root's XML layout params are ignored, and addView later
        // attaches it with default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_user, null);
        mUserRecyclerView = view.findViewById(R.id.recyclerView);
        mTextViewUserName = view.findViewById(R.id.text_user_name);
        // Show the last stored user's name, or generate a guest name
        final String userName;
        List<User> users = User.listAll(User.class);
        if (users == null || users.size() <= 0) {
            // The suffix is the current millisecond time mod 10000, so it is 0 to 9999: a time
            // ending in 12345 gives 2345, and names can repeat.
            userName = "游客" + System.currentTimeMillis() % 10000;
            new User(userName);
        } else {
            // The last record returned is used, and one with a null or empty name gets the
            // guest-name path.
            User user = users.get(users.size() - 1);
            if (user == null || TextUtils.isEmpty(user.getUser_name())) {
                userName = "游客" + System.currentTimeMillis() % 10000;
                new User(userName);
            } else {
                userName = user.getUser_name();
            }
        }
        mTextViewUserName.setText(userName);
        initRecyclerView();
        addView(view);
    }

    private void initRecyclerView() {
        // The adapter, layout manager and divider all take their context from getActivity.
        mUserAdapter = new UserAdapter(getActivity());
        mUserRecyclerView.setAdapter(mUserAdapter);
        mUserRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mUserRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mUserRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Returns the static HomeActivity field, so this depends on that field being set before this
     * view is built.
     */
    private Activity getActivity() {
        return HomeActivity.mActivity;
    }
}
