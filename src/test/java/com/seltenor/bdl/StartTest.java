package com.seltenor.bdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.seltenor.bdl.home.activity.GuideActivity;
import com.seltenor.bdl.home.activity.HelloActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: the launcher shows the guide on the first run and the main screen afterwards. */
public class StartTest extends AppHarness {

    @Test
    public void firstRunGoesThroughTheGuideLaterRunsStraightToMain() {
        HelloActivity hello = launch(HelloActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(hello.isFinishing());
        GuideActivity guide = next(hello, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        click(withText(guide.getWindow().getDecorView(), "立即体验"));
        MainActivity main = next(guide, MainActivity.class);
        assertEquals(4, ((android.widget.RadioGroup) main.findViewById(R.id.group)).getChildCount());

        HelloActivity again = launch(HelloActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(again, MainActivity.class);

        // Back during the splash leaves the app: nothing opens after the delay.
        ActivityController<HelloActivity> left = Robolectric.buildActivity(HelloActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
