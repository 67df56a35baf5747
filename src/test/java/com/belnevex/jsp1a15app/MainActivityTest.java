/*
 * Launches the app and checks three things. Cordova loaded the local launch page, that page exists
 * as a non-empty asset, and both plugins were created at startup.
 */
package com.belnevex.jsp1a15app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnevex.vendor.Aliyun;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsTheLaunchPageAndCreatesBothPlugins() throws Exception {
        MainActivity activity = Start.launch();

        assertEquals("https://localhost/index.html", Start.launchUrl(activity));
        try (InputStream page = activity.getAssets().open("www/index.html")) {
            // read() gives -1 at end of stream, so a positive value means the file has at least
            // one nonzero first byte.
            assertTrue(page.read() > 0);
        }
        assertTrue(Start.plugins(activity).get(Herald.NAME) instanceof Herald);
        assertTrue(Start.plugins(activity).get(Aliyun.NAME) instanceof Aliyun);
    }
}
