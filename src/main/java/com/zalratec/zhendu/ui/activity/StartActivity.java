/*
 * Shows a launch screen for two seconds, then opens either an ad screen or the main screen. With a
 * network, requestAd fetches an ad list and picks one ad by a rotating index kept in the "ADId"
 * preferences. It sets isSplashActivity once that ad's image exists in the cache directory, and
 * otherwise downloads the image on a background thread. The delayed runnable reads the flag when
 * it fires, so an image that finishes downloading later only counts on a later start. A broadcast
 * with action "action.finishstartactivity" closes this activity, through a receiver registered in
 * onCreate and removed in onDestroy.
 */
package com.zalratec.zhendu.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.Ad;
import com.zalratec.zhendu.http.HttpBiz;
import com.zalratec.zhendu.http.HttpCallBackListener;
import com.zalratec.zhendu.utils.AppUtils;
import com.zalratec.zhendu.utils.MyUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * 启动广告
 */
public class StartActivity extends AppCompatActivity {
    private Ad ad;
    private SharedPreferences sp;
    //等登录广告图片下载完成后，请把这个变量改成true
    private boolean isSplashActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        if (MyUtils.isNetworkConnected(this)) {
            requestAd();
            //开启动画，设置动画
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    if (isSplashActivity) {
                        //如果符合条件，显示登录广告
                        Intent intent = new Intent(StartActivity.this,
                                SplashActivity.class);
                        Bundle bundle = new Bundle();
                        // The chosen Ad travels to SplashActivity as a Serializable extra.
                        bundle.putSerializable("AD", StartActivity.this.ad);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        //如果不符合条件，显示主页
                        startActivity(new Intent(StartActivity.this,
                                MainActivity.class));
                    }
                }
            }, 2000);
        } else {
            //如果没有网络条件,显示主页
            //开启动画，设置动画
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    //如果不符合条件，显示主页
                    startActivity(new Intent(StartActivity.this,
                            MainActivity.class));
                }
            }, 2000);
        }
        register();

    }

    /**
     * 动态注册接收广播
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.finishstartactivity");
        registerReceiver(finishReceiver, intentFilter);
    }

    //广播接收者
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("action.finishstartactivity")) {
                finish();
            }
        }
    };

    //请求
    private void requestAd() {
        HttpBiz httpBiz = new HttpBiz(this,
                "http://203.0.113.10/zdreader/api?action=adstart",
                "get", new HttpCallBackListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<Ad> ads;
                try {
                    // Gson returns null for an empty reply, which the null check below handles.
                    ads = gson.fromJson(result, new TypeToken<List<Ad>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    // A reply that is not an ad list shows no ad.
                    return;
                }
                if (ads != null && ads.size() != 0) {

                    // getStoreShareData also assigns sp, which storeShareData below needs, so it
                    // must run first.
                    int adId = getStoreShareData();
                    // An index saved when the list was longer falls back to 0; for example, a
                    // stored 4 with 3 ads gives 0.
                    if (ads.size() - 1 < adId)
                        adId = 0;
                    ad = ads.get(adId);
                    //判断在内存中是否存在这个图
                    String name = ad.img_url;
                    File imgFile = cacheFile(name);
                    // cacheFile returns null for names that resolve outside the cache directory,
                    // and then no image is checked or downloaded.
                    if (imgFile != null) {
                        String imgPath = imgFile.getAbsolutePath();
                        Bitmap bitmap = AppUtils.loadBitmap(imgPath);
                        if (bitmap != null)//如果存在
                        {
                            isSplashActivity = true;
                        } else//如果不存在，那么下载这个图片，并且不显示
                        {
                            downloadImage(name);
                        }
                    }
                    // Advances the index for the next start and wraps around: with 3 ads, 0 stores
                    // 1, 1 stores 2, and 2 stores 0.
                    if (ads.size() == adId + 1)
                        storeShareData(0);
                    else if (ads.size() > adId + 1)
                        storeShareData(adId + 1);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        httpBiz.execute();
    }

    /**
     * sharepreferences在本地存储广告id
     */
    public void storeShareData(int ID) {
        SharedPreferences.Editor et = sp.edit();
        et.putInt("ID", ID);
        et.commit();
    }

    public int getStoreShareData() {
        sp = getSharedPreferences("ADId", MODE_PRIVATE);
        int ID = sp.getInt("ID", 0);
        return ID;
    }

    /**
     * 开启子线程加载网络图片
     */
    private void downloadImage(final String img_url) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Picasso's get loads synchronously, so it runs off the main thread; the
                    // result reaches the main thread through handler.
                    Bitmap bitmap = Picasso.with(StartActivity.this).load(img_url).get();
                    Message message = new Message();
                    if (bitmap != null) {
                        message.obj = bitmap;
                        message.what = 0;
                    } else {
                        message.what = 1;
                    }
                    // An IOException sends no message, so the flag stays false.
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://请求成功
                {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    //对图片进行压缩,并且保存图片在内存中
                    WindowManager wm = getWindowManager();
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();
                    int newWidth = 800;
                    // Keeps the screen's aspect ratio at a fixed width of 800: a 1080 by 1920
                    // screen gives 1920 / 1080 * 800 = 1422.
                    int newHeight = (int) ((double) height / width * newWidth);
                    Bitmap bit = AppUtils.loadBitmap(bitmap, newWidth, newHeight);
                    // Saves under the same cache name that requestAd checks on the next start.
                    File file = cacheFile(ad.img_url);
                    if (file == null)
                        break;
                    try {
                        AppUtils.save(bit, file);
                        // Set only once the image is saved.
                        isSplashActivity = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

            }
        }
    };

    /**
     * 缓存目录中的图片文件，不在缓存目录内时返回null
     */
    private File cacheFile(String name) {
        if (name == null)
            return null;
        File base = getCacheDir();
        File file = new File(base, name);
        try {
            // The separator is appended so a sibling folder sharing the prefix fails the test; a
            // name like ../x resolves outside the cache and gives null.
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath))
                return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null)
            unregisterReceiver(finishReceiver);
    }
}
