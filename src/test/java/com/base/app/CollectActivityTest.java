/*
 * Checks that the liked screen lists only liked rows, opens the detail view from a row, and
 * removes a row only when the delete dialog is accepted. Rows are written straight to the database
 * before the activity starts, and the helpers from HomeActivityTest start activities and read row
 * texts.
 */
package com.base.app;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.base.app.activity.DetailActivity;
import com.base.app.activity.view.CollectActivity;
import com.db.bean.TourismBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.base.app.HomeActivityTest.open;
import static com.base.app.HomeActivityTest.row;
import static com.base.app.HomeActivityTest.start;
import static com.base.app.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /**
     * Only title and flag matter to these checks, so the other fields are left empty.
     */
    private static TourismBean store(String title, boolean like) {
        TourismBean bean = new TourismBean(title, "", "", "");
        bean.setLike(like);
        bean.save();
        return bean;
    }

    /**
     * Taps the first row's delete button, checks the dialog's question, answers with the given
     * button, then idles the main looper so work posted by the answer has run before the caller
     * asserts.
     */
    private static void answerDelete(CollectActivity collect, int button) {
        row(collect, R.id.recyclerView, 0).findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否删除该条内容", shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsLikedItemsAndDeletesOnlyWhenConfirmed() throws Exception {
        TourismBean first = store("故宫", true);
        store("西湖", false);
        store("黄山", true);
        CollectActivity collect = start(CollectActivity.class, null);
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // Two of the three stored rows are liked, so the unliked one must be absent.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("故宫", text(row(collect, R.id.recyclerView, 0), R.id.text_name));

        DetailActivity detail = (DetailActivity) open(collect, row(collect, R.id.recyclerView, 0).findViewById(R.id.layout_content));
        assertEquals("故宫", text(detail.getWindow().getDecorView(), R.id.text_name));

        // Declining leaves both the row and the stored flag unchanged.
        answerDelete(collect, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(TourismBean.findById(TourismBean.class, first.getId()).isLike());

        // Accepting removes the row and clears its stored flag, so the other liked row moves up to
        // position 0.
        answerDelete(collect, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("黄山", text(row(collect, R.id.recyclerView, 0), R.id.text_name));
        assertFalse(TourismBean.findById(TourismBean.class, first.getId()).isLike());
    }
}
