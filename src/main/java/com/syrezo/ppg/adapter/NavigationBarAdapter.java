/*
 * Adapter for a bottom navigation bar whose rows are inflated once, in the constructor, from a
 * list of maps. Each map holds a "title", an Integer drawable id under "photo" and another under
 * "photoSelected". getView returns the prebuilt row for a position and ignores convertView.
 * highlight restyles those same rows in place, so the rows shown and the rows highlighted are the
 * same objects.
 */
package com.syrezo.ppg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrezo.ppg.R;

import java.util.List;
import java.util.Map;

/**
 * 
 * 类描述：底部导航栏的适配器
 */
public final class NavigationBarAdapter extends BaseAdapter {
	private final String tag = "NavigationBarAdapter";
	
	private Context context;
	private List items;
	private LayoutInflater inflater;
	private LinearLayout[] rows;
	private ImageView[] icons;
	private TextView[] labels;

	public NavigationBarAdapter(Context context, List menuList) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = menuList;
		buildRows();
	}

	/*根据底部“首页”，“收藏”等控件的加载*/
	private void buildRows() {
		// The three parallel arrays are filled only here, so index i always means items.get(i) as
		// it was when the adapter was built.
		int size = items.size();
		rows = new LinearLayout[size];
		icons = new ImageView[size];
		labels = new TextView[size];
		String labelText;
		int iconResId;
		for (int i = 0; i < size; i++) {
			labelText = String.valueOf(((Map) items.get(i)).get("title"));
			iconResId = (Integer) ((Map) items.get(i)).get("photo");

			rows[i] = ((LinearLayout) inflater.inflate(R.layout.menu_row, null));
			icons[i] = (ImageView) rows[i].findViewById(R.id.icon);
			labels[i] = (TextView) rows[i].findViewById(R.id.label);
			labels[i].setText(labelText);
			icons[i].setImageResource(iconResId);
		}
	}

	/**
	 * function：底部“首页”，“收藏”等按钮的高亮显示
	 * @param selected
	 */
	public final void highlight(int selected) {
		// Example with three items and selected = 1: rows 0 and 2 lose their background and get
		// their "photo" icon and unselected color, then row 1 gets the selected ones. A selected
		// value outside 0..size-1 throws at rows[selected].
		for (int i = 0; i < items.size(); i++) {
			if (i != selected) {
				rows[i].setBackgroundResource(0);
				icons[i].setImageResource((Integer) ((Map) items.get(i)).get("photo"));
				labels[i].setTextColor(context.getResources().getColor(R.color.menuTextUnselected));
			}
		}
		rows[selected].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.menu_row_background));
		icons[selected].setImageResource((Integer) ((Map) items.get(selected)).get("photoSelected"));
		labels[selected].setTextColor(context.getResources().getColor(R.color.menuTextSelected));
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		return rows[position];
	}

}
