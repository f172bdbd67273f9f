/*
 * Shows one feedback message passed in the intent as a serialized FileCache: its send time, its
 * text and, when present, the reply with its time. Both times are stored in seconds and multiplied
 * by 1000 for Date, so 90 becomes 90,000 ms; the L suffix makes the product long, so a value near
 * the int limit does not overflow.
 */
package com.valvitor.jubaoping.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.model.FileCache;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserMessageDetailActivity extends Activity{
	private ImageView backButton;
	private TextView timeText;
	private TextView contentText;
	private TextView replyTimeText;
	private TextView replyText;
	private FileCache message;
	private TextView replyLabel;
	@SuppressLint("SimpleDateFormat") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_message_detail);
		// Fields of message are read below with no null check, so the intent must carry this
		// extra, as FedBackItemClickListener does.
		message = (FileCache) this.getIntent().getSerializableExtra("message");
		backButton = (ImageView) this.findViewById(R.id.img_return);
		timeText = (TextView)this.findViewById(R.id.text_time);
		contentText = (TextView) this.findViewById(R.id.text_content);
		replyTimeText = (TextView) this.findViewById(R.id.text_reply_time);
		replyLabel = (TextView) this.findViewById(R.id.text_reply_label);
		replyText = (TextView) this.findViewById(R.id.text_reply);
				
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UserMessageDetailActivity.this.finish();
			}
		});
		// One formatter serves both times, in the device's default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		timeText.setText(formatter.format(new Date(message.addTime*1000L)));
		contentText.setText(message.content);
		// Either the literal string "null" in replyContent or a zero replyTime counts as no reply.
		if("null".equals(message.replyContent) || 0L==message.replyTime){
			replyLabel.setVisibility(View.GONE);
			replyTimeText.setVisibility(View.GONE);
			replyText.setVisibility(View.GONE);
		}else{
			replyLabel.setVisibility(View.VISIBLE);
			replyTimeText.setVisibility(View.VISIBLE);
			replyText.setVisibility(View.VISIBLE);
			replyTimeText.setText(formatter.format(new Date(message.replyTime*1000L)));
			replyText.setText(message.replyContent);
		}
	}
}
