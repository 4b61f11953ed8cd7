/*
 * Wires up SpokenActivity's views after its layout is inflated. bind looks up the two required
 * TextViews and assigns them to the activity's fields, then attaches click listeners to the speed
 * and voice rows that call back into the activity. unbind clears the fields.
 */
package com.zalratec.zhendu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalratec.zhendu.R;

public class SpokenActivity$$ViewBinder<T extends com.zalratec.zhendu.ui.activity.SpokenActivity> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View tvyyspeed;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    tvyyspeed = finder.findRequiredView(source, R.id.tvyyspeed, "field 'tvyyspeed'");
    target.tvyyspeed = finder.castView(tvyyspeed, R.id.tvyyspeed, "field 'tvyyspeed'");
    View tvyyname;
    tvyyname = finder.findRequiredView(source, R.id.tvyyname, "field 'tvyyname'");
    target.tvyyname = finder.castView(tvyyname, R.id.tvyyname, "field 'tvyyname'");
    View view;
    view = finder.findRequiredView(source, R.id.YYSpeed, "method 'onClickYYSpeed'");
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap opens
    // one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickYYSpeed();
        }
      });
    view = finder.findRequiredView(source, R.id.YYName, "method 'onClickYYName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickYYName();
        }
      });
  }

  @Override 
  public void unbind(T target) {
    target.tvyyspeed = null;
    target.tvyyname = null;
  }
}
