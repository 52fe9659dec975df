/*
 * Shows SelectStageWindow at the bottom of an activity and checks three things: the rows its
 * RecyclerView builds, the position it passes to the item click listener, and that its cancel
 * button dismisses it. The list is measured and laid out, and the main looper is idled, by hand so
 * that the rows exist as child views before they are read and clicked.
 */
package com.galmeto.dripopcircle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectStageWindowTest {

    @Test
    public void listsTheItemsReportsThePickedOneAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectStageWindow window = new SelectStageWindow(activity);
        List<Integer> picked = new ArrayList<>();
        // The listener records the zero-based position of the clicked row.
        window.setOnItemClickListener((adapter, view, position) -> picked.add(position));
        List<String> posts = new ArrayList<>(List.of("店长", "店员"));
        window.setItems(posts);
        posts.add("财务");
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView list = window.getContentView().findViewById(R.id.rv_select_stage_num);
        // Measuring, laying out and then idling the main looper is what makes the adapter bind its
        // rows as children of the list here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();

        // The window keeps its own copy: an item added to the list afterwards is not shown.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("店员", ((TextView) list.getChildAt(1).findViewById(R.id.tv_stage_num)).getText().toString());
        // Clicking the second row reports position 1.
        list.getChildAt(1).performClick();
        assertEquals(List.of(1), picked);

        assertTrue(window.isShowing());
        // Cancel closes the window by itself; no listener is set for it.
        window.getContentView().findViewById(R.id.stv_cancel).performClick();
        assertFalse(window.isShowing());
    }
}
