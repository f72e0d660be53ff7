/* Stand-in for ldrawer's DrawerArrowDrawable, which no registry serves: appcompat's draws it. */
package com.ikimuhendis.ldrawer;

import android.content.Context;

public abstract class DrawerArrowDrawable extends android.support.v7.graphics.drawable.DrawerArrowDrawable {

	public DrawerArrowDrawable(Context context) {
		super(context);
	}

	public abstract boolean isLayoutRtl();
}
