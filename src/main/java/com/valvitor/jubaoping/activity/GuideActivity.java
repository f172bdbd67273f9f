/*
 * Full-screen intro pager with six guide images and a row of dots that tracks the current page.
 * onCreate reads the screen size first, then initViews decodes each image down-sampled to that
 * size, adds it to a GuidePagerAdapter and wires page-change and start listeners. Back exits the
 * process. Each pause sends an InstallFeedbackTask with the OS release, model, device id and
 * channel.
 */
package com.valvitor.jubaoping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.control.ConfigLoader;
import com.valvitor.jubaoping.task.AppUtils;
import com.valvitor.jubaoping.task.InstallFeedbackTask;
import com.valvitor.jubaoping.view.PointPageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/********************************************************************************
 * 功能介绍的引导页面
 */
public class GuideActivity extends Activity {

	PointPageView pointView;
	private ViewPager viewPager;
	private Button startButton;
	private int screenWidth;
	private int screenHeight;
	
	private int channelId;
	
	private ViewPager.LayoutParams layoutParams;
	private GuidePagerAdapter pagerAdapter;
	Activity activity;
	
	Bitmap background;
	
	/**********************************************************************
	 * 初始化UI
	 **********************************************************************/
	private void initViews() {
		
		//点击跳转按钮
		startButton = (Button)findViewById(R.id.guide_start_btn);
		//引导页面
		viewPager = (ViewPager)findViewById(R.id.guide_view_pager);
		// Keeps one page on each side of the current one in memory.
		viewPager.setOffscreenPageLimit(1);
		
		pointView = (PointPageView)findViewById(R.id.guide_pages);
		//点页面的颜色
		pointView.selectedColor = Color.parseColor("#228B22");
		pointView.normalColor = Color.parseColor("#FFFFFF");
		pointView.setPointSpan(30);
		
		pagerAdapter = new GuidePagerAdapter(this);
		
		layoutParams = new ViewPager.LayoutParams();
		layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
		//在这里添加新的引导页面
		/*循环加载资源文件*/
		int[] resIds = new int[]{R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3,
				R.drawable.guide_page4, R.drawable.guide_page5, R.drawable.guide_page6};
				// Each image is decoded twice: the first pass with inJustDecodeBounds only fills
				// opt with its size, and the sample size from calculateInSampleSize against the
				// screen shrinks the real decode.
				for(int i=0; i<resIds.length; i++) {
			ImageView item = new ImageView(this);
			item.setScaleType(ImageView.ScaleType.FIT_XY);
			item.setLayoutParams(layoutParams);
			// 引导页须按屏幕尺寸计算后再显示图片
			final BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(getResources(), resIds[i], opt);
			opt.inSampleSize = AppUtils.calculateInSampleSize(opt, screenWidth, screenHeight);
			opt.inJustDecodeBounds = false;
			// The second decode reads the raw resource stream, which is closed right after.
			InputStream stream = getResources().openRawResource(resIds[i]);
			opt.inInputShareable = true;
			opt.inPurgeable = true;// 内存不足时像素可被回收
			Bitmap bitmap = BitmapFactory.decodeStream(stream,
					null, opt);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The ImageView keeps a strong reference to the bitmap once it is set.
			SoftReference<Bitmap> soft = new SoftReference<Bitmap>(bitmap);
			item.setImageBitmap(soft.get());// 设置SoftReference圖片
			pagerAdapter.addView(item);
			System.gc();
		}
		viewPager.setAdapter(pagerAdapter);
		// The dot count matches the adapter's page count, six here.
		pointView.setPageSize(pagerAdapter.getCount());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		startButton.setOnClickListener(new GuideStartClickListener(this));
		
		// The field is cleared after the pager takes the adapter, and the pager keeps its own
		// reference.
		pagerAdapter = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);	
		// requestWindowFeature must come before setContentView or the framework throws.
		activity = this;
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_guide);
		//获得屏幕的宽高
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);     
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		//初始化UI
		initViews();
		
		new ConfigLoader(this).updateConfigIfStale();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(pagerAdapter != null) {
			pagerAdapter.clearViews();
			pagerAdapter = null;
		}
		
		if (background != null) {
			System.out.println("bitmap回收");
			background.recycle();
		}
		if (viewPager != null) {
			viewPager.removeAllViews();
			viewPager = null;
		}
		
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//退出程序
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// Back ends the whole process with status 1. Other keys go on to the default handling.
			System.exit(1);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Runs on each pause; for example OS release "4.4" and model "X1" give a user agent of
		// "4.4/X1".
		InstallFeedbackTask task = new InstallFeedbackTask();
		task.userAgent = Build.VERSION.RELEASE + "/" + Build.MODEL;
		task.imei =((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();	
		
		ApplicationInfo appInfo;
		try {
			appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			
			// channelId holds the channel meta-data int. It stays at its last value, initially 0,
			// when the package lookup fails.
			channelId = appInfo.metaData.getInt("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		task.channelId = channelId;
		task.execute();
		task.setListener(new GuideCheckInCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	
}
