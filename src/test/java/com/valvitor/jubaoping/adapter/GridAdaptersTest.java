package com.valvitor.jubaoping.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.IconItem;
import com.valvitor.jubaoping.model.ImageGridItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridAdaptersTest {

	@Test
	public void aCellRecycledFromABlankOneShowsItsItem() {
		Context context = RuntimeEnvironment.getApplication();
		BaseListAdapter[] labelled = { new IconGridAdapter(context, 300), new CategoryGridAdapter(context, 300) };
		for (BaseListAdapter adapter : labelled) {
			// Item 0's title is the text "null", which the test name calls blank. Reusing its view
			// for item 1 checks that visibility and text are set again rather than kept.
			adapter.setData(Arrays.asList(new IconItem(0, "null", 0), new IconItem(1, "购买历史", 0)), true);
			View cell = adapter.getView(1, adapter.getView(0, null, null), null);
			TextView label = (TextView) cell.findViewById(R.id.item_label_text_view_icon_grid);
			assertEquals(View.VISIBLE, label.getVisibility());
			assertEquals("购买历史", label.getText().toString());
		}

		ImageGridAdapter income = new ImageGridAdapter(context, 300);
		// The income grid is checked the same way: the recycled cell must show the second item's
		// title.
		income.setData(Arrays.asList(new ImageGridItem("null", "", 0), new ImageGridItem("账户可用余额", "￥1.00", 0)), true);
		View cell = income.getView(1, income.getView(0, null, null), null);
		TextView title = (TextView) cell.findViewById(R.id.item_title_text_view_image_grid);
		assertEquals("账户可用余额", title.getText().toString());
	}
}
