/*
 * Checks SettingEntryLayout in two ways: as inflated in CloudSettingActivity's layout and when
 * constructed directly from an attribute set. The title, description, switch and right icon of
 * each row come from XML attributes, and the other part can be hidden. Added children go into an
 * inner container, and a row without a title is refused.
 */
package com.seltatra.commons.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gaia.ngallery.ui.CloudSettingActivity;
import com.seltatra.hide.picture.hide.photo.hide.viedo.privacy.gallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingEntryLayoutTest {

    @Test
    public void cloudSettingsRowsComeFromXml() {
        // Every row carries the same inner ids, so each lookup first finds the row by its own id
        // and then searches inside it.
        Activity activity = Robolectric.buildActivity(CloudSettingActivity.class).setup().get();
        View backup = activity.findViewById(R.id.cloud_auto_backup);
        assertEquals(activity.getString(R.string.cloud_auto_backup),
                ((TextView) backup.findViewById(R.id.setting_entry_title)).getText().toString());
        View description = backup.findViewById(R.id.setting_entry_description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(activity.getString(R.string.cloud_auto_backup_desc), ((TextView) description).getText().toString());
        assertNotNull(backup.findViewById(R.id.setting_entry_switch));

        View wifi = activity.findViewById(R.id.cloud_wifi_only);
        // A row given no description hides that view completely (GONE), so it takes no space.
        assertEquals(View.GONE, wifi.findViewById(R.id.setting_entry_description).getVisibility());

        ImageView icon = activity.findViewById(R.id.cloud_account).findViewById(R.id.setting_entry_right_ic);
        // The right icon comes from the layout, so its drawable is already set after inflation.
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void rowHidesItsOtherPartTakesChildrenAndNeedsATitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Building the row in code with a Robolectric attribute set feeds the constructor the same
        // attributes that inflation would.
        SettingEntryLayout row = new SettingEntryLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.settingTitle, "Row")
                .addAttribute(R.attr.settingOtherPartHidden, "true").build());
        assertEquals(View.GONE, row.findViewById(R.id.setting_entry_other_part).getVisibility());
        View child = new View(activity);
        // addView places the child inside children_container rather than directly on the row.
        row.addView(child);
        assertSame(row.findViewById(R.id.children_container), child.getParent());

        // The title attribute is required: a description alone makes the constructor throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new SettingEntryLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.settingDescription, "no title").build()));
    }
}
