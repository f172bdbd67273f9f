/*
 * Holds rows in one raw list that getCount and getItem read, and leaves row views to subclasses
 * through getItemView. Data changes and redraws are separate calls. setData and its three aliases
 * only edit the list, so callers follow them with refresh or onLoadFinished, both of which call
 * notifyDataSetChanged.
 */
package com.valvitor.jubaoping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list of rows; subclasses bind one row in getItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * A raw list, so rows of any type can be mixed; getItem returns them as Object and subclasses
	 * cast.
	 */
	protected List items = new ArrayList();

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	/** Replaces the rows with list (replace true) or appends it; a null list counts as empty. */
	public void setData(List list, boolean replace) {
		if (replace) {
			items.clear();
		}
		if (list != null) {
			items.addAll(list);
		}
	}

	public void setItems(List list, boolean replace) {
		setData(list, replace);
	}

	public void addItems(List list, boolean replace) {
		setData(list, replace);
	}

	public void updateItems(List list, boolean replace) {
		setData(list, replace);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void onLoadFinished() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id moves to another row after an insert or a
		// removal.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
