package com.brimeria.utils;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens style their text with Common_fonts: every font it names must load from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class CommonFontsTest {
    @Test
    public void everyFontLoadsFromAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (java.lang.reflect.Method m : Common_fonts.class.getDeclaredMethods()) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Context.class) {
                assertNotNull(m.getName(), m.invoke(null, context));
            }
        }
    }
}
