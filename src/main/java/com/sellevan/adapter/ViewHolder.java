/*
 * Holds the four row views the task list adapter finds once per inflated row.
 */
package com.sellevan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView iconView;
	TextView nameView;
	TextView sloganView;
	ImageView needRegisterView;

	ViewHolder() {
	}
}
