/*
 * Tests six list adapters by hosting each one in a real RecyclerView inside a Robolectric
 * activity, with items parsed by Gson from JSON strings, and checks bound text, visibility, drawn
 * pixels and click callbacks. The helpers are used in order: items builds the data, host attaches
 * the adapter and lays the list out at 480 x 1600 so rows exist as children, photo writes a green
 * PNG for the image loads, and shown polls until an image view has a drawable and then renders it
 * to a bitmap. Every listener appends a string to the shared calls list, which each test compares
 * in order. Native graphics mode is what lets real pixel colours be read back from drawn bitmaps.
 */
package com.yy.tool.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tinoskl.maptosf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.common.album.model.AlbumItem;
import app.common.album.model.AlbumPhoto;
import app.common.core.model.CommunityItem;
import app.common.core.model.UserProfile;
import lib.common.model.match.QuickMatchItem;

/** Each adapter hosted in a RecyclerView, as a screen would, with items read from JSON. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolAdaptersTest {
    /**
     * Files made here are deleted after each test, so every photo() call gets its own fresh file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per test method, so each test gets its own created, started
     * and resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Ordered log of listener callbacks; it starts empty in every test, so an assertion on it also
     * proves that nothing else was reported.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each JSON string is parsed on its own into one item, and no strings give an empty list;
     * fields missing from the JSON, as in "{}", are left unset by Gson. The result is a plain
     * ArrayList, so a test can add to it later.
     */
    private <T> ArrayList<T> items(Class<T> type, String... json) {
        ArrayList<T> list = new ArrayList<>();
        for (String one : json) {
            list.add(new Gson().fromJson(one, type));
        }
        return list;
    }

    /**
     * The content view must be set before the layout pass, and the layout pass is needed because
     * RecyclerView only creates and binds child rows while laying out; without it getChildCount()
     * would be 0.
     */
    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    /**
     * Exact specs fix the list at 480 x 1600 pixels. After notifyDataSetChanged() rows are only
     * rebound on the next layout, which is why tests call this again.
     */
    private void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** A solid green PNG on disk, the photo or avatar the rows load. */
    private String photo() throws Exception {
        File file = folder.newFile();
        // Every pixel is erased to opaque green, so any pixel the view draws from this image is
        // exactly Color.GREEN; the quality argument does not matter for lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Waits for Glide's load and returns the image as the view draws it. */
    private Bitmap shown(ImageView view) throws InterruptedException {
        // The load completes asynchronously, so this polls up to 500 times at 10 ms (about five
        // seconds), idling the main looper each time so posted results reach the view;
        // assertNotNull then fails if nothing ever arrived.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
        // The bitmap takes the view's laid-out size and draw() applies its scaling and any
        // transformation, so pixel checks see what a user would see.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /**
     * row is a child index; with only a few rows in a 1600 px list that starts at the top, it
     * matches the adapter position.
     */
    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void activityHeartRowsShowAvatarNameAndChatButton() throws Exception {
        ActivityHeartAdapter adapter = new ActivityHeartAdapter();
        adapter.context = activity;
        adapter.listener = position -> calls.add("chat " + position);
        // The second profile has no avatar, so only the first row's image is checked.
        adapter.items = items(UserProfile.class, "{\"avatar\":\"" + photo() + "\",\"nickName\":\"Ann\"}",
                "{\"nickName\":\"Bo\"}");
        RecyclerView list = host(adapter);

        assertEquals(2, list.getChildCount());
        assertEquals("Ann", text(list, 0, R.id.tv_name));
        assertEquals("Bo", text(list, 1, R.id.tv_name));
        // The avatar is cropped to a circle: green in the middle, clear in the corner.
        Bitmap avatar = shown(list.getChildAt(0).findViewById(R.id.img_head));
        // Centre green but pixel (1, 1) transparent means the square image was clipped inside the
        // corner rather than drawn to the edge.
        assertEquals(Color.GREEN, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, avatar.getPixel(1, 1));

        // The chat button of the second row must report position 1, and nothing before it may have
        // been reported.
        list.getChildAt(1).findViewById(R.id.btn_chat).performClick();
        assertEquals(Arrays.asList("chat 1"), calls);
    }

    @Test
    public void heartRowsShowAvatarsAndReportTaps() throws Exception {
        HeartAdapter adapter = new HeartAdapter();
        adapter.context = activity;
        adapter.listener = position -> calls.add("row " + position);
        // Here the avatar is on the second row and the first profile is empty; the tap goes to the
        // whole row, not a button.
        adapter.items = items(UserProfile.class, "{}", "{\"avatar\":\"" + photo() + "\"}");
        RecyclerView list = host(adapter);

        Bitmap avatar = shown(list.getChildAt(1).findViewById(R.id.img_head));
        assertEquals(Color.GREEN, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, avatar.getPixel(1, 1));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("row 1"), calls);
    }

    @Test
    public void albumGridMasksSelectedPhotosOnlyInSelectMode() throws Exception {
        AlbumAdapter adapter = new AlbumAdapter();
        adapter.context = activity;
        adapter.listener = (position, selectMode) -> calls.add(position + " " + selectMode);
        // The first photo is selected and has a file; the second has neither. selectMode is set
        // before host() so the first bind already sees it.
        adapter.items = items(AlbumPhoto.class, "{\"path\":\"" + photo() + "\",\"selected\":true}", "{}");
        adapter.selectMode = true;
        RecyclerView list = host(adapter);

        // The photo is cropped to fill its cell, corners included.
        Bitmap cell = shown(list.getChildAt(0).findViewById(R.id.img_content));
        assertEquals(Color.GREEN, cell.getPixel(1, 1));
        // Both the mask and the selection mark show on the selected photo while in select mode.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.view_mask).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_select).getVisibility());
        // The unselected photo gets no mask even in select mode.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view_mask).getVisibility());
        // Recorded as "0 true": the listener receives the adapter's current selectMode along with
        // the position.
        list.getChildAt(0).performClick();

        // Leaving select mode hides the mask of the selected photo.
        adapter.selectMode = false;
        // This only marks the data as changed; the relayout on the next line is what rebinds the
        // visible rows.
        adapter.notifyDataSetChanged();
        relayout(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.view_mask).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_select).getVisibility());
        list.getChildAt(0).performClick();
        // The same row clicked before and after the mode change, so only the mode argument
        // differs.
        assertEquals(Arrays.asList("0 true", "0 false"), calls);
    }

    @Test
    public void albumCoversEndWithCreateTile() throws Exception {
        PrivanceAdapter adapter = new PrivanceAdapter();
        adapter.context = activity;
        adapter.listener = new PrivanceAdapter.AlbumActionListener() {
            @Override
            public void onCreateAlbumClick() {
                calls.add("create");
            }

            @Override
            public void onAlbumClick(int position) {
                calls.add("album " + position);
            }

            @Override
            public void onMoreClick(int position) {
                calls.add("more " + position);
            }
        };
        // The first album has one image and the second has none, so the count column shows 1 and
        // 0.
        adapter.albums = items(AlbumItem.class, "{\"name\":\"Trip\",\"images\":[\"" + photo() + "\"]}",
                "{\"name\":\"Empty\",\"images\":[]}");
        RecyclerView list = host(adapter);

        // Two albums plus the create tile, which is appended after every album.
        assertEquals(3, list.getChildCount());
        assertEquals("Trip", text(list, 0, R.id.tv_name));
        assertEquals("1", text(list, 0, R.id.tv_count));
        assertEquals(Color.GREEN, shown(list.getChildAt(0).findViewById(R.id.img_content)).getPixel(1, 1));
        assertEquals("0", text(list, 1, R.id.tv_count));
        assertEquals("创建相册", text(list, 2, R.id.tv_name));
        // The create tile hides the count and the more icon that album rows show.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.img_more).getVisibility());

        // Click order sets the log order: the tile calls onCreateAlbumClick, the body of the first
        // row onAlbumClick(0), and the more icon of the second row onMoreClick(1).
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        list.getChildAt(1).findViewById(R.id.img_more).performClick();
        assertEquals(Arrays.asList("create", "album 0", "more 1"), calls);

        // A new album takes the create tile's row, which shows its count again.
        adapter.albums.addAll(items(AlbumItem.class, "{\"name\":\"New\",\"images\":[]}"));
        adapter.notifyDataSetChanged();
        relayout(list);
        assertEquals("New", text(list, 2, R.id.tv_name));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_count).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.img_more).getVisibility());
        // The create tile moves down to position 3, still last.
        assertEquals("创建相册", text(list, 3, R.id.tv_name));
    }

    @Test
    public void quickMatchRowsShowTitlesAndReportTaps() {
        // No context is assigned here, unlike the other adapters; only titles are bound.
        QuickMatchAdapter adapter = new QuickMatchAdapter();
        adapter.listener = pos -> calls.add("row " + pos);
        adapter.items = items(QuickMatchItem.class, "{\"title\":\"Hiking\"}", "{\"title\":\"Chess\"}");
        RecyclerView list = host(adapter);

        assertEquals("Hiking", text(list, 0, R.id.tv_topic));
        assertEquals("Chess", text(list, 1, R.id.tv_topic));
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("row 1"), calls);
    }

    @Test
    public void communityRowsShowPosterPhotoAndSignAndFabulousRowsReportCancel() throws Exception {
        CommunityAdapter community = new CommunityAdapter();
        community.context = activity;
        // The item nests a user object, an array of photo objects with a url, and a sign object
        // with text.
        community.items = items(CommunityItem.class, "{\"user\":{\"nickName\":\"Ann\",\"constellation\":\"白羊座\"},"
                + "\"photos\":[{\"url\":\"" + photo() + "\"}],\"sign\":{\"text\":\"你好\"}}");
        RecyclerView list = host(community);
        assertEquals("Ann", text(list, 0, R.id.tv_name));
        assertEquals("白羊座", text(list, 0, R.id.tv_constellation));
        assertEquals("你好", text(list, 0, R.id.tv_sign));
        // A green corner pixel means the photo fills its cell.
        assertEquals(Color.GREEN, shown(list.getChildAt(0).findViewById(R.id.img_content)).getPixel(1, 1));

        FabulousAdapter fabulous = new FabulousAdapter();
        fabulous.context = activity;
        fabulous.listener = position -> calls.add("cancel " + position);
        // The same community item is listed twice, so both rows show the same poster and only the
        // position tells them apart.
        fabulous.items = new ArrayList<>(Arrays.asList(community.items.get(0), community.items.get(0)));
        // host() sets a new content view, replacing the community list.
        list = host(fabulous);
        assertEquals("Ann", text(list, 1, R.id.tv_name));
        // The cancel button in the second row must report position 1.
        list.getChildAt(1).findViewById(R.id.cancel_fabulous).performClick();
        assertEquals(Arrays.asList("cancel 1"), calls);
    }
}
