/*
 * Takes a finished ArticleListTask, loads its articles into the income list adapter, refreshes the
 * list and resizes the list view to its row count, printing the counts to standard output along
 * the way.
 */
package com.valvitor.jubaoping.activity;

import com.valvitor.jubaoping.task.ArticleListTask;
import com.valvitor.jubaoping.task.ServerTask;
import com.valvitor.jubaoping.task.TaskListener;

import java.util.ArrayList;

class AnnouncementLoadedListener implements TaskListener{
	
	final MainActivity activity;

	AnnouncementLoadedListener(MainActivity activity){
		this.activity = activity;
	}


	@Override
	public void onTaskFinished(ServerTask result) {
		ArticleListTask task = (ArticleListTask) result;
		ArrayList articles = task.articles;
		
		System.out.println("公告个数："+ articles.size());
		activity.incomeListAdapter.setData(articles, true);
		System.out.println("适配器中对象个数："+activity.incomeListAdapter.getCount());
		activity.incomeListAdapter.notifyDataSetChanged();
		// Runs after setData and the notify call, so fitListHeight gets the new adapter count.
		activity.fitListHeight(activity.incomeList, activity.incomeListAdapter, activity.incomeListAdapter.getCount());
		
	}
}
