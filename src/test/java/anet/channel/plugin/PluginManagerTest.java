/*
 * Registers one plugin class that can be created and one that cannot, then checks what
 * PluginManager gives for each. The first name must come back as the same object on every
 * getInstance().get call. The second must come back as null, with the failure logged under ALog's
 * tag.
 */
package anet.channel.plugin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    public static class Listed implements Plugin {
    }

    /**
     * Abstract, so creating it by reflection throws InstantiationException, which the test expects
     * PluginManager to log and skip.
     */
    public abstract static class Broken implements Plugin {
    }

    @Test
    public void listedPluginsAreCreatedOnceAndOneThatCannotBeIsLoggedAndMissing() {
        PluginRegistry.plugins.put("listed", Listed.class);
        PluginRegistry.plugins.put("broken", Broken.class);

        Listed listed = PluginManager.getInstance().get("listed");

        assertNotNull(listed);
        assertSame(listed, PluginManager.getInstance().get("listed"));
        assertNull(PluginManager.getInstance().get("broken"));
        // ShadowLog keeps Robolectric's record of android.util.Log calls, and "anet" is ALog's
        // tag. With a null seqNo and no args, ALog.e writes msg unchanged, so the text must match
        // exactly. The throwable is passed through, so it is the real failure.
        assertTrue(ShadowLog.getLogsForTag("anet").stream().anyMatch(
                log -> log.msg.equals("instantiate plugin failed.") && log.throwable instanceof InstantiationException));
    }
}
