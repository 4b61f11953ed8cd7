/*
 * Checks that Activity_fenxiang's QR image is square and half the screen width, then decodes its
 * pixels with ZXing back to the share URL. It presses each share button and checks the platform,
 * text and success toast of the share recorded in ShareAction.lastShare. It ends by checking that
 * WXEntryActivity is finishing as soon as it is created.
 */
package com.zalratec.zhendu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalratec.zhendu.R;
import com.zalratec.zhendu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activity_fenxiangTest {
    private static final String URL = "http://zhushou.360.cn/detail/index/soft_id/3568341";

    @Test
    public void showsQrCodeAndSharesToEachPlatform() throws Exception {
        Activity share = Robolectric.buildActivity(Activity_fenxiang.class).setup().get();
        ImageView qr = share.findViewById(R.id.ZXimage);
        // Integer division: on a 1080-pixel-wide screen, for example, both sides must be 540.
        int half = share.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, qr.getLayoutParams().width);
        assertEquals(half, qr.getLayoutParams().height);
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Pixels are copied into an ARGB array for RGBLuminanceSource; decoding throws if no QR
        // code is found.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(URL, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        // Parallel arrays: buttons[i] must share to platforms[i].
        int[] buttons = {R.id.buttonQQ, R.id.buttonWeiXin, R.id.buttonWeiBo, R.id.buttonPenYou, R.id.buttonShouCang, R.id.buttonDuanXin};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA,
                SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SMS};
        for (int i = 0; i < buttons.length; i++) {
            // Reset so the toast checked is the one from this click.
            ShadowToast.reset();
            share.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(platforms[i], ShareAction.lastShare.platform);
            assertTrue(ShareAction.lastShare.text.startsWith("分享给你一个免费看小说的安卓app应用"));
            assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        }
        // Only the last share's text is checked for ending with the URL.
        assertTrue(ShareAction.lastShare.text.endsWith(URL));

        // create() alone is enough for it to be finishing.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }
}
