package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hl.chat.utils.ContrastVersionNum;
import com.hl.chat.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    // The update offer on start compares versions part by part as numbers.
    @Test
    public void versionsCompareByNumber() {
        ContrastVersionNum v = new ContrastVersionNum();
        assertTrue(v.isUpdateForVersion("1.0.10", "1.0.9"));
        assertFalse(v.isUpdateForVersion("1.0.9", "1.0.10"));
        assertFalse(v.isUpdateForVersion("1.0", "1.0.0"));
        assertFalse(v.isUpdateForVersion("", "1.0.0"));
    }

    // Stored values are read in the type of the default the caller gives.
    @Test
    public void storedValuesReadInTheCallersType() {
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.put(c, "uid", 10001);
        assertEquals("10001", SPUtils.get(c, "uid", ""));
        SPUtils.put(c, "age", "20");
        assertEquals(20, SPUtils.get(c, "age", 0));
        SPUtils.put(c, "age", "x");
        assertEquals(0, SPUtils.get(c, "age", 0));
        assertEquals("none", SPUtils.get(c, "missing", "none"));
    }
}
