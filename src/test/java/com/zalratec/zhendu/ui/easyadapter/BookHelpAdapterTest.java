package com.zalratec.zhendu.ui.easyadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.BookHelpList.HelpsBean;
import com.zalratec.zhendu.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BookHelpAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static HelpsBean post(String state, String created) {
        HelpsBean p = new HelpsBean();
        p.author = new HelpsBean.AuthorBean();
        p.author.avatar = "/avatar/" + state + ".png";
        p.author.lv = 5;
        p.title = "求书" + state;
        p.commentCount = 12;
        p.state = state;
        p.created = created;
        return p;
    }

    private RecyclerView list(HelpsBean... posts) {
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        BookHelpAdapter adapter = new BookHelpAdapter(app);
        adapter.addAll(Arrays.asList(posts));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static String row(RecyclerView rv, int pos) {
        View v = rv.findViewHolderForAdapterPosition(pos).itemView;
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tvBookType, R.id.tvTitle, R.id.tvHelpfulYes, R.id.tvHot, R.id.tvDistillate, R.id.tvTime}) {
            TextView t = v.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) s.append(t.getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void rowsShowPostWithOneBadgeAndAvatarBySetting() throws Exception {
        StandInServer server = StandInServer.startOnProxyPort();
        int avatars = server.requests("avatar").size();
        AppUtils.init(app);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ago = iso.format(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L - 5000));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isNoneCover", true).commit();
        RecyclerView rv = list(post("hot", ago), post("distillate", ago),
                post("normal", ago), post(null, "2016-11-02T08:00:00.000Z"));
        assertEquals("lv.5|求书hot|12|热门|", row(rv, 0));
        assertEquals("lv.5|求书distillate|12|精品|", row(rv, 1));
        assertEquals("lv.5|求书normal|12|3小时前|", row(rv, 2));
        assertEquals("lv.5|求书null|12|2016-11-02|", row(rv, 3));
        ImageView avatar = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBookCover);
        assertEquals(R.drawable.avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // rebound 精品 row (found first for position 2) keeps no badge
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(1), 2);
        assertEquals("lv.5|求书normal|12|3小时前|", row(rv, 2));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isNoneCover", false).commit();
        HelpsBean withAvatar = post("hot", ago);
        withAvatar.author.avatar = "/avatar/u1.png";
        list(withAvatar);
        long end = System.currentTimeMillis() + 10000;
        while (server.requests("avatar").size() == avatars && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals(avatars + 1, server.requests("avatar").size());
        assertEquals("/avatar/u1.png", server.requests("avatar").get(avatars).get("path"));
    }
}
