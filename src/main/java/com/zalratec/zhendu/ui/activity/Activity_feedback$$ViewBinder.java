/*
 * Wires Activity_feedback to its layout: three text fields are found by id and assigned, and
 * button1 gets a click listener that calls buttonSuggest.
 */
package com.zalratec.zhendu.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalratec.zhendu.R;

public class Activity_feedback$$ViewBinder<T extends Activity_feedback> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so each bound view
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.editText1, "field 'edSuggest'");
    target.edSuggest = finder.castView(view, R.id.editText1, "field 'edSuggest'");
    view = finder.findRequiredView(source, R.id.editText2, "field 'edQQ'");
    target.edQQ = finder.castView(view, R.id.editText2, "field 'edQQ'");
    view = finder.findRequiredView(source, R.id.editText3, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.editText3, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.button1, "method 'buttonSuggest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonSuggest();
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.edSuggest = null;
    target.edQQ = null;
    target.edPhone = null;
  }
}
