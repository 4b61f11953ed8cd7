/*
 * Tests Activity_huanyuan, opened with a book id, against StandInServer. The book's sources are
 * listed by host. Choosing one fetches its chapters, broadcasts them within the app package and
 * closes the screen, while a source without chapters leaves it open with a toast. A failed source
 * load, from an HTML reply or an unknown book, shows a toast and the showF view, and the finish
 * broadcast closes the screen.
 */
package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalratec.zhendu.HtmlPage;
import com.zalratec.zhendu.Poll;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.BookToc;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_huanyuanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the server before the activity is built with the id extra.
     */
    private Activity open(String book) {
        StandInServer.startOnProxyPort();
        return Robolectric.buildActivity(Activity_huanyuan.class,
                new Intent(app, Activity_huanyuan.class).putExtra("id", book)).setup().get();
    }

    /**
     * Throws NullPointerException if the row is not laid out yet, so callers wait for the first
     * holder.
     */
    private static String host(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvHost)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsSourcesAndBroadcastsChaptersOfTheChosenOne() {
        Activity a = open("b001");
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // The adapter arrives after the load, so both it and a bound first row are awaited.
        Poll.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("www.biquge.la", host(list, 0));
        assertEquals("www.xs.la", host(list, 1));

        // a source whose reply lacks its chapters keeps the screen open
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Poll.until(() -> "加载数据失败了，请检查网络...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The activity finishes once the chosen source's chapters are broadcast.
        Poll.until(a::isFinishing);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        assertEquals("action.yuepanhuanyuan", intent.getAction());
        // The broadcast is scoped to the app's own package.
        assertEquals(app.getPackageName(), intent.getPackage());
        // The chapter list travels as a Serializable extra, hence the unchecked cast.
        List<BookToc.mixToc.Chapters> chapters = (List<BookToc.mixToc.Chapters>) intent.getSerializableExtra("list");
        assertEquals(3, chapters.size());
        assertEquals("第一章 出发", chapters.get(0).title);
        assertEquals("http://www.biquge.la/book/1/1.html", chapters.get(0).link);
    }

    @Test
    public void failedLoadShowsToastAndFinishBroadcastCloses() throws Exception {
        // a page that is not the source list fails the load as a missing one does
        try (HtmlPage page = new HtmlPage()) {
            Activity b = Robolectric.buildActivity(Activity_huanyuan.class,
                    new Intent(app, Activity_huanyuan.class).putExtra("id", "b001")).setup().get();
            Poll.until(() -> "加载数据失败了，请检查网络...".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, b.findViewById(R.id.showF).getVisibility());
        }
        // Cleared since the same failure text is already the latest toast.
        ShadowToast.reset();
        Activity a = open("unknown");
        Poll.until(() -> "加载数据失败了，请检查网络...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.showF).getVisibility());
        // Delivered on idling the main looper; the screen then finishes.
        app.sendBroadcast(new Intent("action.finishactivitys"));
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
