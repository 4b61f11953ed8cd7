/*
 * Holds a package record of name, label and icon behind plain getters and setters that store and
 * return values unchanged.
 */
package com.sellevan.entity;

import android.graphics.drawable.Drawable;

public class Micha_MyPackageInfo
{
    /**
     * Both strings start empty rather than null, while the icon starts null until setPackageIcon
     * is called.
     */
    private String packageName = "";
    private String packageLabel = "";
    private Drawable packageIcon = null;

    public Drawable getPackageIcon()
    {
        return this.packageIcon;
    }

    public String getPackageLabel()
    {
        return this.packageLabel;
    }

    public String getPackageName()
    {
        return this.packageName;
    }

    public void setPackageIcon(Drawable packageIcon)
    {
        this.packageIcon = packageIcon;
    }

    public void setPackageLabel(String packageLabel)
    {
        this.packageLabel = packageLabel;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
}
