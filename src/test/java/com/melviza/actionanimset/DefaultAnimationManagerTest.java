/*
 * Checks that DefaultAnimationManager runs start and end actions by tag; the shared log records
 * each action as it runs.
 */
package com.melviza.actionanimset;

import static com.lordavia.catmate.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultAnimationManagerTest {
    private final List<String> log = new ArrayList<>();

    private Action log(final String text) {
        return new Action() {
            @Override
            public void execute() {
                log.add(text);
            }
        };
    }

    @Test
    public void runsTheActionsOfTaggedAnimatorsButNoEndActionAfterACancel() {
        DefaultAnimationManager manager = new DefaultAnimationManager();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        manager.add(animator, "move");
        manager.add(ValueAnimator.ofFloat(0, 1), "move");
        // The second animator added under the same tag does not replace the first.
        assertSame(animator, manager.getAnimator("move"));
        manager.setDuration("move", 100);
        assertEquals(100, animator.getDuration());
        manager.setActions("move", log("start"), log("end"));
        manager.bindListeners();

        manager.start("move");
        idle(200);
        manager.start("move");
        animator.cancel();
        manager.setEndAction("move", log("other end"));
        manager.start("move");
        idle(200);
        // Trace: the first start logs start, and the 100 ms run ends within idle(200), logging
        // end. The second start logs start, and its cancel adds nothing. The third start logs
        // start and ends with the replaced end action.
        assertEquals("[start, end, start, start, other end]", log.toString());
    }
}
