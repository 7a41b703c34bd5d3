/*
 * Checks under Robolectric that generated resource ids resolve to resources matching their R
 * fields, that the app label equals the name string, that every drawable loads, and which theme
 * flags each listed style sets; assertNamed is the shared name check.
 */
package com.midaza.pinit;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Each public static int field must resolve to a resource whose type equals the nested class
   * name and whose entry, with dots turned to underscores, equals the field name, e.g. entry "a.b"
   * matches field a_b.
   */
  private void assertNamed(Class<?> type) throws Exception {
    for (Field f : type.getFields()) {
      int id = f.getInt(null);
      assertEquals(type.getSimpleName(), context.getResources().getResourceTypeName(id));
      assertEquals(f.getName(), context.getResources().getResourceEntryName(id).replace('.', '_'));
    }
  }

  @Test
  public void appNameIsTheLabel() {
    assertEquals("PinIt", context.getString(R.string.app_name));
    assertEquals("PinIt", context.getApplicationInfo().loadLabel(context.getPackageManager()));
  }

  @Test
  public void iconsAreDrawablesOfTheirNames() throws Exception {
    assertNamed(R.drawable.class);
    for (Field f : R.drawable.class.getFields()) assertNotNull(context.getDrawable(f.getInt(null)));
  }

  @Test
  public void themesAreFullscreenWithoutTitle() {
    int[] attrs = {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle, android.R.attr.windowIsTranslucent};
    for (int style : new int[] {R.style.UnityThemeSelector, R.style.VrActivityTheme, R.style.UnityThemeSelector_Translucent}) {
      TypedArray a = context.obtainStyledAttributes(style, attrs);
      // Indexes follow the order of attrs; absent attributes default to false and fail.
      assertTrue(a.getBoolean(0, false) && a.getBoolean(1, false));
      // Only the translucent selector may report windowIsTranslucent true.
      assertEquals(style == R.style.UnityThemeSelector_Translucent, a.getBoolean(2, false));
    }
  }

  @Test
  public void librariesResolveTheSameResources() throws Exception {
    // getClasses yields each public nested class, such as drawable or string, so every resource
    // type of both libraries is checked.
    for (Class<?> r : new Class<?>[] {com.unity3d.ads.R.class, com.zenbevio.purchasing.R.class})
      for (Class<?> type : r.getClasses()) assertNamed(type);
  }
}
