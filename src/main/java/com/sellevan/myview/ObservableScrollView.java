/*
 * A ScrollView that only adds the XML-inflation constructor and hands it straight to the
 * superclass.
 */
package com.sellevan.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
