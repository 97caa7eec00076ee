/*
 * Robolectric tests check that the built app's generated R ids, BuildConfig values and manifest
 * data agree with what its resources and package manager report. The shared fields hold the test
 * application context and its resources.
 */
package com.example.myapplication;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    // Walks every nested R class and each id in it, so new resources are checked without changing
    // the test.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style resource names use dots where R field names use underscores, so
        // Theme_MyApplication is looked up as Theme.MyApplication.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(BuildConfig.APPLICATION_ID + ":" + kind + "/" + name, res.getResourceName(id));
        // Inflating each layout with no parent, and loading each drawable, fails the test if a
        // file cannot be parsed.
        if (kind.equals("layout")) LayoutInflater.from(context).inflate(id, null);
        if (kind.equals("drawable") || kind.equals("mipmap")) res.getDrawable(id, null);
      }
    }
    assertEquals(0xFF6200EE, res.getColor(R.color.purple_500, null));
    assertEquals("My Application", res.getString(R.string.app_name));
    // The id just after R.color.black must not name any resource.
    assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(R.color.black + 1));
  }

  @Test
  public void packageMatchesBuildConfig() throws Exception {
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // BuildConfig.DEBUG must match whether the FLAG_DEBUGGABLE bit is set.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  @Test
  public void launchIntentOpensMainActivity() throws Exception {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    // The class comes from the launcher intent, so the test follows the manifest rather than
    // naming MainActivity.
    Class<?> start = Class.forName(intent.getComponent().getClassName());
    // setup runs create, start and resume, so the content view exists before the checks.
    Activity activity = Robolectric.buildActivity(start.asSubclass(Activity.class), intent).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(R.layout.activity_main, content.getChildAt(0).getSourceLayoutResId());
    assertEquals(res.getString(R.string.app_name), activity.getTitle());
    assertEquals(R.style.Theme_MyApplication, activity.getApplicationInfo().theme);
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
  }
}
