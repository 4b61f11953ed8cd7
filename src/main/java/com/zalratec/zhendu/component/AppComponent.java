/*
 * Empty interface taken by setupActivityComponent, which BaseActivity calls with null.
 */
package com.zalratec.zhendu.component;

public interface AppComponent {
}
