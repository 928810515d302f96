/*
 * Checks under Robolectric that text and the explainer page URL stay Chinese under a zh locale and
 * switch to English otherwise. This includes a format string whose %s slot and font markup must
 * survive translation.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalizedTextTest {

    private static final String FORMAT_KEY = "由于您系统的特殊性，检测到您<font color=\"#DC5342\">【%s】</font>以下权限未开启，强烈建议您开启，这样我们能更好的引导您完成整个游戏安装～";

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseUiKeepsTextAndPage() {
        assertEquals("取消", LocalizedText.localize(context(), "取消"));
        assertNull(LocalizedText.localize(context(), null));
        assertEquals("http://i1.resource.gamecenter.example/app/explain/jk/index.html", LocalizedText.getIndexUrl(context()));
    }

    @Test
    public void otherLanguageGetsEnglish() {
        assertEquals("Cancel", LocalizedText.localize(context(), "取消"));
        // Text with no known English form is returned unchanged rather than dropped.
        assertEquals("Unknown 文字", LocalizedText.localize(context(), "Unknown 文字"));
        assertEquals("http://i1.resource.gamecenter.example/app/explain/jk/index_en.html", LocalizedText.getIndexUrl(context()));
        // Formatting after localizing shows that the English form keeps its %s slot, so "OBB"
        // lands inside the bracketed font tag.
        String english = String.format(LocalizedText.localize(context(), FORMAT_KEY), "OBB");
        assertTrue(english.startsWith("Due to the particularity of your system"));
        assertTrue(english.contains("<font color=\"#DC5342\">【OBB】</font>"));
    }

    /**
     * Under a non-zh locale, null input throws, while the zh path returns null.
     */
    @Test(expected = NullPointerException.class)
    public void otherLanguageThrowsOnNull() {
        LocalizedText.localize(context(), null);
    }
}
