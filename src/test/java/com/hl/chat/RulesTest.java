package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hl.chat.utils.ContrastVersionNum;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    // A toast asked for from a background thread (an upload's callback) shows on the main thread,
    // and the asking thread goes on.
    @Test
    public void toastFromBackgroundThread() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Thread t = new Thread(() -> ToastUtils.showToast(c, "图片上传失败"));
        t.start();
        t.join(5_000);
        assertFalse(t.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup shown = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("图片上传失败", ((TextView) shown.getChildAt(0)).getText().toString());
    }
}
