/*
 * Advances a task-list fragment by one page, reading and changing its pageIndex, pages and
 * pageText fields directly.
 */
package com.sellevan.michajifen;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/** 下一页按钮监听 */
final class NextPageClickListener implements View.OnClickListener {
	private Micha_Fragment_tasklist fragment;
	
	NextPageClickListener(Micha_Fragment_tasklist fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// pageIndex is zero-based: with pageCount 3 the last index is 2, so a click there shows a
		// Toast and changes nothing.
		if (fragment.pageIndex >= fragment.pageCount - 1)
		{
			Toast.makeText(fragment.getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		fragment.pageIndex = fragment.pageIndex + 1;
		List selectList = (List) fragment.pages.get(fragment.pageIndex);
		fragment.showPage(selectList);

		// The label is one-based: index 1 is shown as page 2.
		int c = fragment.pageIndex + 1;
		fragment.pageText.setText("第" + c + "页");
	}
}
