/*
 * End-to-end checks of the main screen under Robolectric: the list seeded from the bundled data,
 * opening and liking an item, the user name in the left panel, and the menu rows with the screens
 * they reach. The static helpers start activities, read texts and fetch rows, and
 * CollectActivityTest reuses them. The expected counts rely on each test beginning with an empty
 * database.
 */
package com.base.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.app.activity.AboutUsActivity;
import com.base.app.activity.DetailActivity;
import com.base.app.activity.SystemMsgActivity;
import com.base.app.activity.view.CollectActivity;
import com.base.app.activity.view.HomeActivity;
import com.db.bean.TourismBean;
import com.db.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Idling after setup runs anything posted to the main thread, so lists and texts are filled
     * before the caller reads them.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the index-th attached child view, not an adapter item; for an unscrolled list the
     * two coincide, and an index past the attached rows gives null.
     */
    static View row(Activity activity, int listId, int index) {
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(index);
    }

    /**
     * Taps the view and starts, as Android would, the activity whose class the tap asked for.
     */
    static Activity open(Activity from, View view) throws Exception {
        // Robolectric records the started intent without launching it, so it is taken from the
        // shadow and started here with its extras.
        view.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void rowOpensDetailWhereTheItemIsLiked() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        // Five rows are expected from the bundled data file; row 2 has no brief and shows the
        // placeholder.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recycler_tourism)).getAdapter().getItemCount());
        View row = row(home, R.id.recycler_tourism, 1);
        assertEquals("西湖", text(row, R.id.text_name));
        assertEquals("浙江省杭州市", text(row, R.id.text_area));
        assertEquals("暂无介绍", text(row(home, R.id.recycler_tourism, 2), R.id.text_desc));

        DetailActivity detail = (DetailActivity) open(home, row);
        TourismBean xihu = TourismBean.find(TourismBean.class, "title = ?", "西湖").get(0);
        // The id travels as a long extra, which comes back boxed as a Long through
        // getSerializableExtra.
        assertEquals(xihu.getId(), detail.getIntent().getSerializableExtra("strId"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("西湖", text(screen, R.id.text_name));
        assertEquals("喜欢", text(screen, R.id.btn_like));
        screen.findViewById(R.id.btn_like).performClick();
        assertEquals("已喜欢", text(screen, R.id.btn_like));
        assertTrue(TourismBean.findById(TourismBean.class, xihu.getId()).isLike());
    }

    @Test
    public void storedRowsAreShownWithoutLoadingTheDataFile() {
        // This row makes the table non-empty, so the data file is skipped and only this row
        // appears.
        new TourismBean("鼓浪屿", "", "福建省厦门市", "").save();
        HomeActivity home = start(HomeActivity.class, null);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recycler_tourism)).getAdapter().getItemCount());
        assertEquals("暂无介绍", text(row(home, R.id.recycler_tourism, 0), R.id.text_desc));
    }

    @Test
    public void leftPanelKeepsTheGuestAndShowsTheLastUser() {
        String guest = text(start(HomeActivity.class, null).getWindow().getDecorView(), R.id.text_user_name);
        // A guest name of this form is expected and must be the same on a second start, so it is
        // kept between starts rather than drawn anew.
        assertTrue(guest, guest.matches("游客\\d{1,4}"));
        assertEquals(guest, text(start(HomeActivity.class, null).getWindow().getDecorView(), R.id.text_user_name));
        new User("张三");
        assertEquals("张三", text(start(HomeActivity.class, null).getWindow().getDecorView(), R.id.text_user_name));
    }

    @Test
    public void menuRowsReachTheirScreens() throws Exception {
        HomeActivity home = start(HomeActivity.class, null);
        String[] titles = {"系统消息", "清除缓存", "关于我们", "喜欢"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(home, R.id.recyclerView, i), R.id.text_title));
        }

        // The cache row acts in place: its description changes, a toast confirms, and no activity
        // is started.
        row(home, R.id.recyclerView, 1).performClick();
        assertEquals("1.2M", text(row(home, R.id.recyclerView, 1), R.id.text_desc));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        SystemMsgActivity system = (SystemMsgActivity) open(home, row(home, R.id.recyclerView, 0));
        assertEquals("暂无系统消息", text(system.getWindow().getDecorView(), R.id.text_content));

        AboutUsActivity about = (AboutUsActivity) open(home, row(home, R.id.recyclerView, 2));
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals("旅游指南\n版本号：" + version, text(about.getWindow().getDecorView(), R.id.text_content));

        // Marking the fourth stored item liked gives the liked screen exactly one row to show.
        TourismBean liked = TourismBean.listAll(TourismBean.class).get(3);
        liked.setLike(true);
        liked.save();
        CollectActivity collect = (CollectActivity) open(home, row(home, R.id.recyclerView, 3));
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(liked.getTitle(), text(row(collect, R.id.recyclerView, 0), R.id.text_name));
    }
}
