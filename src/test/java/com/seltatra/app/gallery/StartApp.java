/*
 * Runs as one method in a fixed order. The entry property decides whether a PIN is saved first.
 * The package manager query then yields whichever launcher alias is enabled. That alias's target
 * activity is set up and the main looper drained, and only then is the decor view read: once by
 * the recursive printTexts walk and once drawn into a bitmap. Nothing is asserted, so a run fails
 * only when a step throws, such as an empty query or a view with no size.
 */
package com.seltatra.app.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatra.hider.vault.core.PinStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (no test): launches the app as a launcher does, from the MAIN/LAUNCHER entry that the
 * manifest enables, prints the visible texts and saves a PNG under target/.
 * mvn test -Dtest=StartApp [-Dentry=calculator]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Without the entry property the gallery entry is launched and the image is named
        // start-gallery.png; any value other than calculator behaves the same way.
        String entry = System.getProperty("entry", "gallery");
        if (entry.equals("calculator")) {
            // The calculator entry is the launcher's only while a PIN is set.
            PinStore.getInstance(context).savePin(context, "1234");
            // Calling onDismissed after saving the PIN is the step relied on to switch the enabled
            // launcher entry before the query below runs.
            new GalleryApplication.AppVaultCallback().onDismissed(context);
            System.out.println("PIN set to 1234");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // With flags 0 only enabled components come back, so which entry is at index 0 depends on
        // the PIN state; an empty list would throw at get(0).
        List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(launch, 0);
        ActivityInfo info = entries.get(0).activityInfo;
        // The code relies on the entry being an activity alias: targetActivity is the class that
        // gets built, and for a plain activity it is null, which would make Class.forName fail.
        System.out.println("launcher entry: " + info.name + " -> " + info.targetActivity);
        Class<? extends Activity> target = Class.forName(info.targetActivity).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so it
        // is attached to a window before anything is read.
        Activity activity = Robolectric.buildActivity(target, launch).setup().get();
        // Draining the main looper runs work posted during startup, such as layout passes and
        // handler callbacks, so the screen is settled before it is printed and drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the module root, so
        // the file lands in its target folder.
        String png = "target/start-" + entry + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png);
    }

    /**
     * Walks the tree depth first, printing each non-empty TextView and the visible items of any
     * ActionMenuView. isShown is false when the view or any ancestor is not visible, so the early
     * return cuts off whole hidden subtrees.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed as well; views with empty text are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ActionMenuView) {
            for (int i = 0; i < ((ActionMenuView) view).getMenu().size(); i++) {
                MenuItem item = ((ActionMenuView) view).getMenu().getItem(i);
                if (item.isVisible()) {
                    System.out.println("menu: " + item.getTitle());
                }
            }
        }
        // An ActionMenuView is also a ViewGroup, so its item views are walked too, and an item
        // whose view is a TextView can appear both as a menu line and as a text line.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
