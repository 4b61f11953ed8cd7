/*
 * Shows the alternative sources for one book and hands the chosen source's chapters back over a
 * broadcast. initDatas requests a source summary for the book id, keeps the entries whose host is
 * not excluded in mList, and shows them through setAdapter. Clicking an entry requests that
 * source's chapters into chapterList, then send broadcasts the list and closes the screen. A
 * receiver registered in initDatas closes the screen on a finish action and is unregistered in
 * onDestroy. Each request shows a dialog, and both its success and error paths hide it.
 */
package com.zalratec.zhendu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.base.BaseActivity;
import com.zalratec.zhendu.bean.BookToc;
import com.zalratec.zhendu.bean.Bookhuanyuan;
import com.zalratec.zhendu.common.OnRvItemClickListener;
import com.zalratec.zhendu.component.AppComponent;
import com.zalratec.zhendu.http.HttpBiz;
import com.zalratec.zhendu.http.HttpCallBackListener;
import com.zalratec.zhendu.ui.adapter.YPAdapter_huanyuan;
import com.zalratec.zhendu.utils.ToastUtils;
import com.zalratec.zhendu.view.SupportDividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_huanyuan extends BaseActivity implements OnRvItemClickListener<Bookhuanyuan> {
    private String id;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.showF)
    TextView tvF;
    private List<Bookhuanyuan> mList = new ArrayList<>();
    private List<BookToc.mixToc.Chapters> chapterList = new ArrayList<>();
    private YPAdapter_huanyuan mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so id is already set if the base class's onCreate calls back
        // into initDatas, which builds the request URL from it.
        id = getIntent().getStringExtra("id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_huanyuan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
        mCommonToolbar.setTitle("换源");
    }

    @Override
    public void initDatas() {
        showDialog();
        new HttpBiz(this, "http://api.zhuishushenqi.com/toc?view=summary&book=" + id, "get", new HttpCallBackListener() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                JsonArray array;
                try {
                    // A body that is not valid JSON throws JsonParseException, and a valid body
                    // that is not a top-level array, such as an object, makes getAsJsonArray throw
                    // IllegalStateException. Both go to onError, which hides the dialog, shows a
                    // toast and reveals tvF.
                    array = new JsonParser().parse(json).getAsJsonArray();
                } catch (JsonParseException | IllegalStateException e) {
                    onError(e.getMessage());
                    return;
                }
                for (JsonElement elem : array) {
                    Bookhuanyuan bookhuanyuan = gson.fromJson(elem, Bookhuanyuan.class);
                    // skip VIP and 79xs sources
                    if (!bookhuanyuan.host.equals("vip.zhuishushenqi.com") && !bookhuanyuan.host.equals("79xs.com")) {
                        // Entries are appended, so mList keeps whatever it already held.
                        mList.add(bookhuanyuan);
                    }
                }
                hideDialog();
                // The list view is filled only after every element has been filtered, so the
                // adapter starts with the complete mList.
                setAdapter();
            }

            @Override
            public void onError(String msg) {
                hideDialog();
                ToastUtils.showToast("加载数据失败了，请检查网络...");
                tvF.setVisibility(View.VISIBLE);
            }
        }).execute();
        // Called right after the request is queued, not when it finishes, so the finish receiver
        // is active while the summary loads.
        register();
    }

    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.finishactivitys");
        registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * 广播
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only this one action, so the check matches every intent this
            // receiver gets.
            if (action.equals("action.finishactivitys")) {
                finish();
            }
        }
    };

    public void setAdapter() {
        // With no bound list view, the whole setup is skipped and the loaded mList is not shown.
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Each call to setAdapter adds one more divider decoration to the same view.
            mRecyclerView.addItemDecoration(new SupportDividerItemDecoration(mContext, LinearLayout.VERTICAL, true));
            mAdapter = new YPAdapter_huanyuan(mContext, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void configViews() {

    }

    @Override
    public void onItemClick(View view, int position, Bookhuanyuan data) {
        showDialog();
        // The chapter request uses the _id of the clicked source rather than the book id.
        new HttpBiz(this, "http://api.zhuishushenqi.com/toc/" + data._id + "?view=chapters", "get", new HttpCallBackListener() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(json);
                    // The toolbar title changes to the response's name field before the chapters
                    // are parsed.
                    mCommonToolbar.setTitle(obj.getString("name"));
                    // getString returns the chapters value as JSON text, and Gson parses that text
                    // again so that each element maps to a Chapters object.
                    JsonArray array = new JsonParser().parse(obj.getString("chapters")).getAsJsonArray();
                    for (JsonElement elem : array) {
                        chapterList.add(gson.fromJson(elem, BookToc.mixToc.Chapters.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                    return;
                }
                hideDialog();
                // send also finishes the screen, so the dialog is hidden first.
                send();
            }

            @Override
            public void onError(String msg) {
                hideDialog();
                ToastUtils.showToast("加载数据失败了，请检查网络...");
                tvF.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    private void send() {
        Intent intent = new Intent();
        intent.setAction("action.yuepanhuanyuan");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        // The cast holds because chapterList is an ArrayList, which is Serializable.
        intent.putExtra("list", (Serializable) chapterList);
        sendBroadcast(intent);
        // Closing right after the broadcast returns the user to the screen that receives the
        // chapter list.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finishReceiver is assigned when the activity is constructed, so this check holds unless
        // the field is reassigned.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
    }

    //友盟
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the analytics session in step with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
