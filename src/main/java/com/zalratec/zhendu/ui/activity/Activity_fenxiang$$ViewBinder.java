/*
 * Connects Activity_fenxiang to its layout: the QR ImageView is assigned to ZXimage, and six share
 * buttons each get a click listener that calls the method of the same name. Every view is
 * required, so a missing id fails binding with the quoted name. The debouncing listener drops
 * clicks that arrive in quick succession, so one tap starts one share.
 */
package com.zalratec.zhendu.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalratec.zhendu.R;

public class Activity_fenxiang$$ViewBinder<T extends Activity_fenxiang> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ZXimage, "field 'ZXimage'");
    target.ZXimage = finder.castView(view, R.id.ZXimage, "field 'ZXimage'");
    // Buttons are not kept on the target; the lookup only serves to attach the listener.
    view = finder.findRequiredView(source, R.id.buttonQQ, "method 'buttonQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonWeiXin, "method 'buttonWeiXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonWeiXin();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonWeiBo, "method 'buttonWeiBo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonWeiBo();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonPenYou, "method 'buttonPenYou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonPenYou();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonShouCang, "method 'buttonShouCang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonShouCang();
      }
    });
    view = finder.findRequiredView(source, R.id.buttonDuanXin, "method 'buttonDuanXin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonDuanXin();
      }
    });
  }

  /**
   * Only ZXimage is nulled; the button listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.ZXimage = null;
  }
}
