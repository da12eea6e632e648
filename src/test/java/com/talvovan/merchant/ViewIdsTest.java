package com.talvovan.merchant;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ids that aapt gives the views are the ones that ViewIds holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewIdsTest {
    @Test
    public void everyViewIdIsPinned() throws Exception {
        for (Field f : ViewIds.class.getFields()) {
            assertEquals(f.getName(), f.getInt(null), R.id.class.getField(f.getName()).getInt(null));
        }
        assertEquals("routerContainer",
                RuntimeEnvironment.getApplication().getResources().getResourceEntryName(ViewIds.routerContainer));
    }
}
