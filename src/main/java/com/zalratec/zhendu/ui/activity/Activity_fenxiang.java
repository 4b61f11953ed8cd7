/*
 * Share screen: shows a QR code of the download link and offers six share targets through the
 * share SDK. initDatas prepares the launcher icon as the shared image, and configViews draws and
 * sizes the QR code. Each button builds a fresh ShareAction from the same title, text, image and
 * link fields, except SMS, which sends text only. All of them report to umShareListener, and
 * onActivityResult passes results back to the SDK so platform callbacks can complete.
 */
package com.zalratec.zhendu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.base.BaseActivity;
import com.zalratec.zhendu.component.AppComponent;
import com.zalratec.zhendu.utils.ZXingbitmap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Activity_fenxiang extends BaseActivity {
    @Bind(R.id.ZXimage)
    ImageView ZXimage;
    /**
     * Used as the media by five handlers; it stays null until initDatas has run.
     */
    private UMImage image;
    private String MSG = "分享给你一个免费看小说的安卓app应用，感觉很不错";
    /**
     * Serves both as the link in each share and as the content of the QR code, so scanning gives
     * the same address.
     */
    private String URL = "http://zhushou.360.cn/detail/index/soft_id/3568341";
    private String TITLE = "枕读小说";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Activity_fenxiang.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_fenxiang;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back);
        mCommonToolbar.setTitle("我要分享");
    }

    @Override
    public void initDatas() {
        image = new UMImage(Activity_fenxiang.this, R.drawable.ic_launcher);
    }

    @Override
    public void configViews() {
        setZXing();
    }

    private void setZXing() {
        try {
            Bitmap qrCode = ZXingbitmap.Create2DCode(URL);
            Resources resource = getResources();
            DisplayMetrics dm = resource.getDisplayMetrics();
            int width = dm.widthPixels;
            // The image is a square half the screen width, using integer division: 1080 px wide
            // gives 540 by 540, and 1081 px also gives 540.
            int size = width / 2;
            // The existing layout params are changed in place and set back, so the view is laid
            // out again at the new size.
            ViewGroup.LayoutParams para = ZXimage.getLayoutParams();
            para.height = size;
            para.width = size;
            ZXimage.setLayoutParams(para);
            ZXimage.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }





    @OnClick(R.id.buttonQQ)
    public void buttonQQ() {
        new ShareAction(Activity_fenxiang.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .withTitle(TITLE)
                .withText(MSG)//分享内容
                .withMedia(image)
                .withTargetUrl(URL)//分享目标URL
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    @OnClick(R.id.buttonWeiXin)
    public void buttonWeiXin() {
        new ShareAction(Activity_fenxiang.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withTitle(TITLE)
                .withText(MSG)//分享内容
                .withMedia(image)
                .withTargetUrl(URL)//分享目标URL
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    @OnClick(R.id.buttonWeiBo)
    public void buttonWeiBo() {
        new ShareAction(Activity_fenxiang.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                .withTitle(TITLE)
                .withText(MSG)//分享内容
                .withMedia(image)
                .withTargetUrl(URL)//分享目标URL
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    @OnClick(R.id.buttonPenYou)
    public void buttonPenYou() {
        // Same payload as buttonWeiXin; only the platform constant differs, as it does for
        // buttonShouCang below.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .withTitle(TITLE)
                .withText(MSG)//分享内容
                .withMedia(image)
                .withTargetUrl(URL)
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    @OnClick(R.id.buttonShouCang)
    public void buttonShouCang() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)//传入平台
                .withTitle(TITLE)
                .withText(MSG)//分享内容
                .withMedia(image)
                .withTargetUrl(URL)
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    @OnClick(R.id.buttonDuanXin)
    public void buttonDuanXin() {
        // SMS carries only text, so the link is appended directly to MSG with no separator, and no
        // title or image is sent.
        new ShareAction(Activity_fenxiang.this).setPlatform(SHARE_MEDIA.SMS)
                .withText(MSG+URL)
                .setCallback(umShareListener)//回调监听器
                .share();//执行分享
    }

    /**
     * One listener serves all six targets and only shows a toast, plus a log line for results and
     * errors.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("TAG", "platform" + platform);
            Toast.makeText(Activity_fenxiang.this, "分享成功啦", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_fenxiang.this, "分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so it is checked before its message is logged.
            if (t != null) {
                Log.i("TAG", "throw:" + t.getMessage());
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_fenxiang.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so that shares returning through an activity
        // result can finish and reach umShareListener.
        UMShareAPI.get(Activity_fenxiang.this).onActivityResult(requestCode, resultCode, data);
    }
}
