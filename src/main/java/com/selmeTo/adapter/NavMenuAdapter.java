/*
 * Adapts the drawer's NavItem list to rows. ArrayAdapter inflates or reuses each row from the
 * nav_item layout, and getView then fills it with that item's title and left-hand icon.
 */
package com.selmeTo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selmeTo.R;
import com.selmeTo.model.NavItem;

import java.util.ArrayList;

/** Shows each drawer row's icon and title. */
public class NavMenuAdapter extends ArrayAdapter<NavItem> {

	public NavMenuAdapter(Context context, ArrayList<NavItem> items) {
		super(context, R.layout.nav_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter, built with only a layout resource, needs the layout's root to be a
		// TextView and would set it to the item's toString(). The cast relies on that, and the
		// next two lines overwrite what it set.
		TextView row = (TextView) super.getView(position, convertView, parent);
		NavItem item = getItem(position);
		row.setText(item.getTitle());
		// An icon id of 0 draws no icon. The zeros keep the top, right and bottom sides empty.
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
		return row;
	}
}
