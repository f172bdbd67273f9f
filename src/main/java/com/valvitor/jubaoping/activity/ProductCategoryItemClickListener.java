/*
 * Maps a tap on a product category entry to a screen. Positions 0 to 4 open ProductListActivity
 * with category ids 5, 6, 7, 9 and 10. Positions 5 to 8 show a coming-soon toast, and any other
 * position does nothing.
 */
package com.valvitor.jubaoping.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ProductCategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainActivity activity;


	ProductCategoryItemClickListener(MainActivity activity){
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = null;
		// The ids skip 8: for example, position 2 gives cid 7, position 3 gives cid 9 and position
		// 4 gives cid 10.
		switch(position){
		case 0:intent = new Intent(activity,ProductListActivity.class);intent.putExtra("cid", 5);break;
		case 1:intent = new Intent(activity,ProductListActivity.class);intent.putExtra("cid", 6);break;
		case 2:intent = new Intent(activity,ProductListActivity.class);intent.putExtra("cid", 7);break;
		case 3:intent = new Intent(activity,ProductListActivity.class);intent.putExtra("cid", 9);break;
		case 4:intent = new Intent(activity,ProductListActivity.class);intent.putExtra("cid", 10);break;
		case 5:Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();break;
		case 6:Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();break;
		case 7:Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();break;
		case 8:Toast.makeText(activity, "敬请期待", Toast.LENGTH_SHORT).show();break;
		}
		// intent stays null for the toast positions and for unmatched ones, so only positions 0 to
		// 4 start an activity.
		if(intent!=null)
		  activity.startActivity(intent);
		
	}
	
}
