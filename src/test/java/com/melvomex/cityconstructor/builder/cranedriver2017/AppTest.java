/*
 * Robolectric tests that check the launcher activity, the manifest's icon, banner and metadata,
 * that every generated resource id resolves, and how ad attributes are parsed.
 */
package com.melvomex.cityconstructor.builder.cranedriver2017;

import static org.junit.Assert.*;

import android.app.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromLauncher() throws Exception {
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is looked up by name from the launch intent, so the test needs no
        // compile-time reference to it.
        var activity = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        assertEquals("Program", activity.getTitle());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        // 128 is PackageManager.GET_META_DATA; without it metaData is null and the last assertion
        // throws.
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(10298000, info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void everyIdResolves() throws Exception {
        // Styleable fields hold attribute arrays and indexes rather than ids, so they are skipped;
        // dots in entry names map to underscores in field names.
        for (var type : R.class.getClasses())
            for (var f : type.getFields())
                if (type != R.styleable.class)
                    assertEquals(f.getName(), app.getResources().getResourceEntryName(f.getInt(null)).replace('.', '_'));
    }

    @Test
    public void readsAdAttributes() {
        var ad = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "A").addAttribute(R.attr.adUnitId, "C").build(), R.styleable.AdsAttrs);
        // The unset adSizes reads as null, which concatenation turns into "null".
        assertEquals("AnullC", ad.getString(R.styleable.AdsAttrs_adSize) + ad.getString(R.styleable.AdsAttrs_adSizes) + ad.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
