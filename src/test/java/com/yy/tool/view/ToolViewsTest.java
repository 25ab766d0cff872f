/*
 * Tests three custom views under Robolectric: how SwipCardLayoutManager stacks cards, which insets
 * MyLinearLayout turns into padding, and how RoundViewGroup clips its children. layout gives a
 * view an exact size; stack fills a HeartAdapter with n empty profiles and lays out the list at
 * 480 x 800; assertCard checks that a card is centred and has the given scales and translation.
 * Only the clipping test runs in native graphics mode, because only it reads drawn pixels.
 */
package com.yy.tool.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yy.tool.adapter.HeartAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.common.core.model.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ToolViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Cards of HeartAdapter rows stacked by SwipCardLayoutManager in a 480 x 800 list. */
    private RecyclerView stack(int cards) {
        HeartAdapter adapter = new HeartAdapter();
        adapter.context = activity;
        adapter.items = new ArrayList<>();
        // Empty profiles are enough here; they only give the adapter n rows.
        for (int i = 0; i < cards; i++) {
            adapter.items.add(new Gson().fromJson("{}", UserProfile.class));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new SwipCardLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        layout(list, 480, 800);
        return list;
    }

    private void assertCard(View card, float scaleX, float scaleY, float translationY) {
        // Centred with integer division: for example, a card 300 px wide has its left edge at (480
        // - 300) / 2 = 90.
        assertEquals((480 - card.getWidth()) / 2, card.getLeft());
        assertEquals((800 - card.getHeight()) / 2, card.getTop());
        assertEquals(scaleX, card.getScaleX(), 0.001f);
        assertEquals(scaleY, card.getScaleY(), 0.001f);
        assertEquals(translationY, card.getTranslationY(), 0.001f);
    }

    @Test
    public void swipCardsStackTheLastThreeInTheCentre() {
        // 20 dp in pixels; at density 1 the second card is shifted down by 20 px.
        float offset = activity.getResources().getDisplayMetrics().density * 20f;
        RecyclerView list = stack(5);
        // Five cards give only three children, and the first child is adapter position 2, so
        // positions 2, 3 and 4 are laid out with the last child on top.
        assertEquals(3, list.getChildCount());
        assertEquals(2, list.getChildAdapterPosition(list.getChildAt(0)));
        // The top card, the last child, is at full size with no shift.
        assertCard(list.getChildAt(2), 1f, 1f, 0f);
        // The card under it is scaled to 0.95 both ways and shifted down by the offset.
        assertCard(list.getChildAt(1), 0.95f, 0.95f, offset);
        // The third card keeps the second's shift and height, only narrower.
        assertCard(list.getChildAt(0), 0.9f, 0.95f, offset);

        // Fewer cards than that: all of them, the top one at full size.
        list = stack(2);
        // With two cards both are laid out, the last one at full size and the other scaled and
        // shifted.
        assertEquals(2, list.getChildCount());
        assertCard(list.getChildAt(1), 1f, 1f, 0f);
        assertCard(list.getChildAt(0), 0.95f, 0.95f, offset);
    }

    @Test
    public void myLinearLayoutPadsForAllInsetsButTheStatusBar() {
        MyLinearLayout layout = new MyLinearLayout(activity);
        // Insets are only turned into padding when the view fits system windows.
        layout.setFitsSystemWindows(true);
        // Insets.of takes left, top, right and bottom, here 10, 60, 20 and 40; the top inset of 60
        // must not become padding.
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 60, 20, 40)).build());
        assertEquals(10, layout.getPaddingLeft());
        assertEquals(0, layout.getPaddingTop());
        assertEquals(20, layout.getPaddingRight());
        assertEquals(40, layout.getPaddingBottom());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundViewGroupClipsItsChildrenToRoundCorners() {
        RoundViewGroup group = new RoundViewGroup(activity);
        // A solid red child makes each drawn pixel either red or, where clipped, transparent.
        View child = new View(activity);
        child.setBackgroundColor(Color.RED);
        group.addView(child);
        layout(group, 100, 100);
        Bitmap drawn = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        group.draw(new Canvas(drawn));

        // Corners cut with a 16dp radius; edges and middle drawn.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(2, 2));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(97, 97));
        // The middle of the top edge lies between the corners, so it is still drawn.
        assertEquals(Color.RED, drawn.getPixel(50, 0));
        assertEquals(Color.RED, drawn.getPixel(50, 50));
    }
}
