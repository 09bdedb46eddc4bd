/*
 * Drives the mirror editor activity under Robolectric with real bitmap pixels. The first test
 * opens a two-colour photo and checks that the two mirror panes show different halves. It then
 * switches to a shape, saves into the public Pictures folder and expects a share chooser. Last, it
 * rewrites the same file green and checks that a fresh activity shows green. The second test picks
 * two effects, pinches and pans each of four touch panes, and compares every pane's horizontal
 * scroll position with the moved one's, using the touch helper to build the multi-pointer events.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.hlistview.widget.HListView;
import com.android.views.TouchImageView;
import com.pelvavex.photosuit.effects.DualFlipFragment;
import com.pelvavex.photosuit.mirror.TwoWayMirrorFragment;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashActivityMirrorTest {

    /**
     * Casts the view with the given id to ImageView and its drawable to BitmapDrawable, so a pane
     * showing another drawable type fails with a ClassCastException, and a fragment without a view
     * fails with a NullPointerException.
     */
    private static Bitmap shown(Fragment fragment, int id) {
        return ((BitmapDrawable) ((ImageView) fragment.getView().findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void mirrorEditorShowsTheMirrorSwitchesToAShapeAndSaves() throws Exception {
        FileProviderRoots.forget();
        // Pictures lies on the external storage, as on a device, for the share link
        File pictures = Environment.getExternalStoragePublicDirectory("Pictures");
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // left half red, right half blue
        File photo = CropActivityTest.writePhoto(200, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashActivityMirror.class)
                .putExtra("counter", true).putExtra("image_uri", photo.getPath());
        // The main frame's fragment is not there right after setup, so idleUntil keeps running the
        // looper until layout_main_frame holds one.
        DashActivityMirror activity = Robolectric.buildActivity(DashActivityMirror.class, intent).setup().get();
        CropActivityTest.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame) != null);

        Fragment mirror = activity.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame);
        assertTrue(mirror instanceof TwoWayMirrorFragment);
        // Both panes are sampled at the same point, 10, 50, so opaque red on the left and opaque
        // blue on the right prove they show different halves of the photo.
        assertEquals(0xFFFF0000, shown(mirror, R.id.left).getPixel(10, 50));
        assertEquals(0xFF0000FF, shown(mirror, R.id.right).getPixel(10, 50));

        activity.findViewById(R.id.txt_shape).performClick();
        ViewGroup shapeRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.shape_list)).getChildAt(0);
        // The third child of the first row in shape_list is the shape that must swap the main
        // frame to a DualFlipFragment.
        shapeRow.getChildAt(2).performClick();
        Fragment shape = activity.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame);
        assertTrue(shape instanceof DualFlipFragment);
        // A null view on the old mirror fragment shows it was replaced rather than left underneath
        // the shape.
        assertTrue(mirror.getView() == null);

        activity.findViewById(R.id.txt_save).performClick();
        // If the save folder was never created, listFiles returns null and the length check fails
        // with a NullPointerException instead of a count mismatch.
        File[] saved = new File(pictures, "Echo Mirror Magic").listFiles();
        assertEquals(1, saved.length);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // the next crop takes the same file name: a second edit shows its own photo
        Bitmap green = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same intent is reused, so the path is identical; a stale picture from the first run
        // would read red at 10, 50 instead of green.
        DashActivityMirror second = Robolectric.buildActivity(DashActivityMirror.class, intent).setup().get();
        CropActivityTest.idleUntil(() -> second.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame) != null);
        assertEquals(0xFF00FF00, shown(second.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame), R.id.left).getPixel(10, 50));
    }

    /** A touch event with one pointer per x, y pair. */
    private static MotionEvent touch(int action, float... xy) {
        // One pointer per x, y pair, so an odd-length list drops its last value; each pointer id
        // equals its index.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are zero and both
        // precisions 1; the test relies only on the action and the pointers.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void quadPanesOfOneSideFollowAPanAndTheMirroredSideMovesTheOtherWay() throws Exception {
        File photo = CropActivityTest.writePhoto(200, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashActivityMirror.class)
                .putExtra("counter", true).putExtra("image_uri", photo.getPath());
        DashActivityMirror activity = Robolectric.buildActivity(DashActivityMirror.class, intent).setup().get();
        CropActivityTest.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame) != null);
        activity.findViewById(R.id.txt_effect).performClick();
        // the effects whose outer panes show one side of the photo and whose middle panes the other
        for (int position : new int[]{20, 21}) {
            ((HListView) activity.findViewById(R.id.effect_list)).performItemClick(null, position, position);
            // Running the looper lets the effect's fragment swap finish before its panes are read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup panes = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.layout_main_frame).getView();
            for (int pane = 0; pane < 4; pane++) {
                TouchImageView moved = (TouchImageView) panes.getChildAt(pane);
                // pinch to twice the size, then pan 30 px
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 100));
                // The second pointer's index 1 is packed into the action; the finger gap then
                // grows from 40 (40 to 80) to 80 (40 to 120), a 2x pinch.
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 100, 80, 100));
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 100, 120, 100));
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 100, 120, 100));
                // After the pinch one finger moves from 40 to 10 + 20 * pane: pane 0 to 10 (-30),
                // pane 1 to 30 (-10), pane 2 to 50 (+10), pane 3 to 70 (+30).
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + 20 * pane, 100));
                moved.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10 + 20 * pane, 100));
                float x = moved.getScrollPosition().x;
                // The moved pane's x must differ from 0.5 by more than 0.02, so a pan that changes
                // nothing fails here.
                assertTrue(Math.abs(x - 0.5f) > 0.02f);
                for (int other = 0; other < 4; other++) {
                    // Panes 0 and 3 form one group and 1 and 2 the other; for example, if pane 0
                    // ends at x = 0.3, pane 3 must read 0.3 and panes 1 and 2 must read 0.7, each
                    // within 0.01.
                    boolean sameSide = (other == 0 || other == 3) == (pane == 0 || pane == 3);
                    assertEquals(sameSide ? x : 1 - x, ((TouchImageView) panes.getChildAt(other)).getScrollPosition().x, 0.01f);
                }
            }
        }
    }
}
