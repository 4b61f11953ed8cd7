/*
 * A View click listener whose onClick ignores the clicked view and does nothing.
 */
package com.zalratec.zhendu.view.pdfview;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        //empty
    }
}
