/*
 * Builds a three-level view tree with a pooling-container listener on the root, the row and the
 * leaf. Each listener appends its name to a shared list, so the list records which listeners fired
 * and in what order. The test first notifies only the root's children, then the whole tree.
 */
package androidx.customview.poolingcontainer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoolingContainerTest {
    private final List<String> released = new ArrayList<>();

    @Test
    public void releasesTheListenersOfTheChildrenOrOfTheWholeTree() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        View leaf = new View(context);
        row.addView(leaf);
        root.addView(row);
        root.addView(new View(context));
        listen(root, "root");
        listen(row, "row");
        listen(leaf, "leaf");

        PoolingContainerKt.notifyChildPoolingContainers(root);
        // Only the row's listener fires: the root's own listener and the leaf under the row are
        // not reached by the child-only call.
        assertEquals(Collections.singletonList("row"), released);
        PoolingContainerKt.notifyPoolingContainers(root);
        // The whole-tree call appends root, row and leaf, parent before child, after the "row"
        // left by the first call.
        assertEquals(Arrays.asList("row", "root", "row", "leaf"), released);
    }

    private void listen(View view, String name) {
        PoolingContainer.addPoolingContainerListener(view, () -> released.add(name));
    }
}
