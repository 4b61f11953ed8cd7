/*
 * Shows a splash image for three seconds, then opens MainActivity and finishes. An Ad passed under
 * the extra AD may supply the image: its img_url is used as a file name under the cache dir. The
 * activity also broadcasts action.finishstartactivity within its own package.
 */
package com.zalratec.zhendu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.zalratec.zhendu.R;
import com.zalratec.zhendu.bean.Ad;
import com.zalratec.zhendu.utils.AppUtils;

import java.io.File;

public class SplashActivity extends AppCompatActivity {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // StartActivity cached the image under the cache dir, named by img_url.
        Ad ad = (Ad) getIntent().getSerializableExtra("AD");
        // With no ad, no URL or a null bitmap, the layout's own image stays.
        if (ad != null && ad.img_url != null) {
            Bitmap bitmap = AppUtils.loadBitmap(new File(getCacheDir(), ad.img_url).getAbsolutePath());
            if (bitmap != null)
                ((ImageView) findViewById(R.id.ivSplash)).setImageBitmap(bitmap);
        }
        Intent intent = new Intent("action.finishstartactivity");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        handler.postDelayed(toMain, 3000);
    }

    private Runnable toMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending callback keeps MainActivity from opening after the splash was
        // closed early.
        handler.removeCallbacks(toMain);
    }
}
