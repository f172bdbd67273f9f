package com.valvitor.jubaoping.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.task.KeyValue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextPairAdapterTest {

	@Test
	public void replacesAppendsAndBindsRows() {
		Context context = RuntimeEnvironment.getApplication();
		TextPairAdapter adapter = new TextPairAdapter(context);
		adapter.setData(new ArrayList<KeyValue>(Arrays.asList(new KeyValue("a", "1"), new KeyValue("b", "2"))), true);
		// addItems appends: 2 + 1 = 3.
		adapter.addItems(new ArrayList<KeyValue>(Arrays.asList(new KeyValue("c", "3"))), false);
		assertEquals(3, adapter.getCount());
		// updateItems with true replaces all rows, and addItems(null) adds nothing, which leaves
		// 1.
		adapter.updateItems(new ArrayList<KeyValue>(Arrays.asList(new KeyValue("d", "4"))), true);
		adapter.addItems(null, false);
		assertEquals(1, adapter.getCount());

		View row = adapter.getView(0, null, null);
		assertEquals("d", ((TextView) row.findViewById(R.id.item_first_text_view_text_pair)).getText().toString());
		assertEquals("4", ((TextView) row.findViewById(R.id.item_second_text_view_text_pair)).getText().toString());
	}
}
