/*
 * Steps the task list fragment back one page, and shows a toast instead when it is already on the
 * first page.
 */
package com.sellevan.michajifen;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/** 上一页按钮监听 */
final class PrevPageClickListener implements View.OnClickListener {
	private Micha_Fragment_tasklist fragment;
	
	PrevPageClickListener(Micha_Fragment_tasklist fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.pageIndex == 0)
		{
			Toast.makeText(fragment.getActivity(), "已经是首页了", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// pageIndex is decremented before the page lookup, and the label shows it plus one, so
		// moving from index 2 to index 1 shows 第2页.
		fragment.pageIndex = fragment.pageIndex - 1;
		List selectList = (List) fragment.pages.get(fragment.pageIndex);
		fragment.showPage(selectList);

		int c = fragment.pageIndex + 1;
		fragment.pageText.setText("第" + c + "页");
	}
}
