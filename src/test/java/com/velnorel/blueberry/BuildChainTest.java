package com.velnorel.blueberry;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.velnorel.blueberry.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The build chain: the app object the manifest names, Fresco started, and the ids a binder uses as numbers. */
@RunWith(RobolectricTestRunner.class)
public class BuildChainTest {
    @Test
    public void appStartsAndNumberedIdsStandInTheirLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertNotNull(Fresco.getImagePipeline());
        View details = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.activity_userpic_details, null);
        // activity/UserPicDetailsActivity$$ViewBinder finds moreReview, addCollect and addSinglegood by these numbers
        for (int id : new int[] {2131558759, 2131558754, 2131558756}) {
            assertNotNull(details.findViewById(id));
        }
    }
}
