/*
 * Checks three AppUtils helpers: the MD5 hex of a password, the number at the end of a room code,
 * and the file path for a content URI that has no media behind it.
 */
package com.mitabex.chanca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void hashesPasswordsAsPaddedMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.hashHex("123456"));
        assertEquals("", AppUtils.hashHex(""));
    }

    @Test
    public void readsTheTableOfARoomCode() {
        // Only the trailing digits count: "g12b10" gives 10, not 12.
        assertEquals(7, AppUtils.parseTrailingNumber("g3b7"));
        assertEquals(10, AppUtils.parseTrailingNumber("g12b10"));
    }

    @Test
    public void pictureWithNoPathGivesNone() {
        // With no media row behind the URI, the lookup yields null.
        assertNull(AppUtils.getRealPathFromUri(RuntimeEnvironment.getApplication(), Uri.parse("content://media/external/images/media/1")));
    }
}
