/*
 * Checks the Queue menu path from start to page load. TransActivity started with transType Queue
 * must launch QueueWebViewActivity, and that activity, built from the very intent that was
 * started, must load the URL stored under QUEUE_URL into its WebView.
 */
package acquire.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import acquire.base.utils.ParamsUtils;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Queue menu item opens the queue page set in QUEUE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueWebViewActivityTest {

    @Test
    public void queueOpensTheQueuePage() {
        // The parameter is written before either activity is built, so it is in place when they
        // run.
        ParamsUtils.setString("QUEUE_URL", "http://localhost:8080/queue");
        TransActivity trans = Robolectric.buildActivity(TransActivity.class,
                new Intent().putExtra("transType", "Queue")).setup().get();
        // Robolectric does not launch a started activity itself; the shadow returns the intent so
        // the next activity can be built from it here.
        Intent next = shadowOf(trans).getNextStartedActivity();
        assertEquals(QueueWebViewActivity.class.getName(), next.getComponent().getClassName());
        QueueWebViewActivity queue = Robolectric.buildActivity(QueueWebViewActivity.class, next).setup().get();
        assertEquals("http://localhost:8080/queue", shadowOf(queue.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
