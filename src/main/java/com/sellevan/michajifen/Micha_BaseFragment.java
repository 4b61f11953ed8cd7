/*
 * Base fragment whose view is whatever the subclass builds in initView; the inflater, container
 * and saved state are not used.
 */
package com.sellevan.michajifen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** 积分墙页面的Fragment基类 */
public abstract class Micha_BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initView();
	}

	protected abstract View initView();
}
