/*
 * Displays one product's published information for a date, opened from a launching intent that
 * carries the product id, product name and date. onCreate reads those extras, binds a list adapter
 * to the list cached under "guShiTongList", picks a background task by product id and builds a
 * date picker popup whose choice leads to requestDataForDate. onNewIntent reloads the same screen
 * for a new product and date without re-creating it. onResume shows an overlay when no user is
 * logged in, and the share panel sends a shortened copy of the content text to a chosen platform.
 * The static instance lets other classes reach the latest created activity.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import bg.DateInfoTask;
import bg.StockInfoTask;
import bg.IndexInfoTask;

import bt.SessionManager;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.sidiinfo.adapters.InfoGuShiTongAdapter;
import com.jalvirex.sidiinfo.fragments.FragmentUtils;
import com.jalvirex.sidiinfo.sn.R;
import com.jalvirex.sidiinfo.sz.activitys.LaunchActivity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.tools.ProductUtils;
import com.jalvirex.sidiinfo.v3.uitl.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class InfoSubscriptionActivity extends BasicActivity implements
		GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener,
		SmsRegistrar {

	/**
	 * Built with this activity as listener; every gesture callback below returns false, so touches
	 * on the scroll and list views are examined but never consumed.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);
	private LayoutInflater inflater;

	/**
	 * Stored in the cache only when nothing is cached under "guShiTongList", so the adapter is
	 * never given a null list.
	 */
	private ArrayList emptyList = new ArrayList();

	/**
	 * 第一种阅读模式
	 */
	public static final int FIRST_MODE = 1;
	/**
	 * 第二种阅读模式
	 */
	public static final int SECOND_MODE = 2;

	String publishDate;
	String selectedDate;
	public int dateKey = 1; // dateParams 中当前日期的键
	public int pageNumber = 1;
	private ScrollView scrollView;
	private ListView listView;
	private ArrayList guShiTongList;
	private InfoGuShiTongAdapter adapter;
	private LinearLayout dateLayout;

	private View datePickerView;

	private TextView dateText;
	private TextView titleText;
	private ImageView pictureView;
	private ImageView returnImage;
	private Button confirmButton;
	private Button cancelButton;
	private RelativeLayout contentLayout;
	private TextView contentText; 
	private ImageView shareImage;

	/**
	 * Maps dateKey to a date string; onCreate stores publishDate under key 1.
	 */
	public HashMap dateParams = new HashMap();

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	ProgressDialog progressDialog;

	LinearLayout overlayLayout;

	private Button registerButton;
	private Button loginButton;

	private String productName;
	String productId;

	private DatePicker datePicker;
	PopupWindow datePickerPopup;
	String cachedDate;

	private String isExistFlag;

	BroadcastReceiver smsSentReceiver;
	BroadcastReceiver smsDeliveredReceiver;

	/**
	 * Set in onCreate and returned by getInstance; holds the most recently created instance.
	 */
	private static InfoSubscriptionActivity instance;

	/**
	 * Filled from a Calendar, so month is zero-based as DatePicker.init expects.
	 */
	int year;
	int month;
	int day;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;
		
		MyApplication.removeActivity(this);

		MyApplication.addActivity(this);

		setContentView(R.layout.info_subscription_activity);

		inflater = LayoutInflater.from(this);

		// Inflated with no parent because it becomes the popup's content; the picker and its
		// confirm and cancel buttons are looked up in this view, not in the activity layout.
		datePickerView = inflater.inflate(R.layout.date_picker, null);
		
		if (memberCache.getCacheItem("guShiTongList") == null) {  // 放入空列表，避免空指针

			memberCache.addCacheItem("guShiTongList", emptyList);
		}

		// The adapter is given the object the cache holds under this key.
		guShiTongList = (ArrayList) memberCache.getCacheItem("guShiTongList");
		adapter = new InfoGuShiTongAdapter(this, guShiTongList);
		listView = findViewById(R.id.lv_gst);
		listView.setAdapter(adapter);

		scrollView = findViewById(R.id.yuedu_scorrview);
		dateLayout = findViewById(R.id.layout_date);
		datePicker = datePickerView
				.findViewById(R.id.date_picker);
		dateText = findViewById(R.id.tv_date);
		titleText = findViewById(R.id.tv_title_dy);
		pictureView = findViewById(R.id.img);
		returnImage = findViewById(R.id.img_yuedu_return);
		confirmButton = datePickerView.findViewById(R.id.button_on);
		cancelButton = datePickerView.findViewById(R.id.button_off);
		contentLayout = findViewById(R.id.rl_content);
		contentText = findViewById(R.id.text);
		shareImage = findViewById(R.id.share);
		//分享页面的点击事件
		findViewById(R.id.qqzone).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.tentcent).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.wechat_q).setOnClickListener(this);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;

		overlayLayout = findViewById(R.id.zb_dangban);
		loginButton = findViewById(R.id.login);
		registerButton = findViewById(R.id.onekey_register);
		// Overlay is at least 30% of the screen height less 45 pixels; for example a 1920-pixel
		// screen gives (1920 - 45) * 0.3 = 562.5, cast to 562.
		overlayLayout.setMinimumHeight((int) ((height - 45) * 0.3));

		Intent intent = getIntent();
		
		productId = intent.getStringExtra("product_id");
		productName = intent.getStringExtra("productName");
		isExistFlag = intent.getStringExtra("mainactivity_isExist");
		adapter.setProductName(productName);

		// The date extra must be present because trim is called on it directly; the trimmed value
		// is both the first request date and the date stored in dateParams.
		publishDate = intent.getStringExtra("date").trim();
		selectedDate = publishDate;
		
		// Any product name containing "股时通" gets a fixed title instead of its own name;
		// onNewIntent applies the same rule.
		if(productName.contains("股时通")){
			titleText.setText("上证实时速递");
		}else{
			titleText.setText(productName);
		}

		// Runs before the progress dialog is built, which works because neither load path shows
		// the dialog.
		checkPushAndLoad();

		dateParams.put(dateKey, publishDate);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("数据加载中...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);

		Calendar c = Calendar.getInstance();

		// If parsing fails the calendar keeps the current time, so the picker opens on today.
		try {
			c.setTime(Utilities.parseStringToDateTime(publishDate, false));
		} catch (Exception e) {
			e.printStackTrace();
		}

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DATE);

		datePicker.init(year, month, day, new DateChangeListener(this, c));

		// 禁止直接编辑日期选择器中的输入框
		ViewGroup view = (ViewGroup) datePicker.getChildAt(0);
		// Walks two levels below the picker's first child and disables each EditText found, so the
		// date can change only through the picker's spinners; fields nested deeper are not
		// reached.
		for (int i = 0; i < view.getChildCount(); i++) {
			if (view.getChildAt(i) instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view.getChildAt(i);
				for (int j = 0; j < viewGroup.getChildCount(); j++) {
					View dateView = viewGroup.getChildAt(j);
					if (dateView instanceof EditText) {
						((EditText) dateView).setEnabled(false);
					}
				}
			}
		}

		datePickerPopup = new PopupWindow(datePickerView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		bindListeners();

		// productId must be numeric here; a non-numeric id throws NumberFormatException out of
		// onCreate.
		FragmentUtils.initProduct(this, Integer.parseInt(productId));
	}

	/**
	 * A launch without the push flag loads at once; a push launch starts LoginCheckThread when
	 * there is no user or no subscription list, loads when the product is subscribed, and
	 * otherwise only shows a toast.
	 */
	private void checkPushAndLoad() {
		if (!getIntent().getBooleanExtra("push", false)) {
			// 不是推送过来的,直接请求数据
			requestData();
		} else {
			// 推送过来的,先判断是否登录、是否订阅
			if (SessionManager.getInstance().getUser() == null
					|| SessionManager.getInstance().getUser().getSubscriptions() == null) {// 没有登录或没有订阅信息
				// 启动登录检查线程
				new LoginCheckThread(this).start();
			} else {
				if (ProductUtils.isSubscribed(productId)
						|| !getIntent().getBooleanExtra("push", false)) {
					// 已订阅,直接请求数据
					requestData();
				} else {
					// 相关情况的友好提醒

					Toast.makeText(getApplicationContext(),
							"无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Builds the request from productId and publishDate, then chooses the task by id: "2", "3" and
	 * "14" use StockInfoTask, "4" and "13" use IndexInfoTask, and any other id starts no request.
	 */
	public void requestData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205008");

		parameter.addParameter("product_id", productId);
		parameter.addParameter("publish_date", publishDate);

		switch (Short.valueOf(productId)) {
		case 2:
		case 3:
		case 14:
			startTask(new StockInfoTask(parameter, getApplicationContext()));
			break;
		case 4:
		case 13:
			startTask(new IndexInfoTask(parameter));
			break;
		default:
			break;
		}
	}

	/**
	 * Both scrollable views send touches to onTouch and are made long-clickable.
	 */
	private void bindListeners() {
		scrollView.setOnTouchListener(this);
		scrollView.setLongClickable(true);

		listView.setOnTouchListener(this);
		listView.setLongClickable(true);
		returnImage.setOnClickListener(new BackClickListener(this));
		confirmButton.setOnClickListener(new ConfirmDateListener(this));
		cancelButton.setOnClickListener(new CancelDateListener(this));
		dateLayout.setOnClickListener(new DateLayoutClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		shareImage.setOnClickListener(new ShareClickListener(this));

	}

	/**
	 * Keeps both receivers in fields so onDestroy can unregister them; they listen for the
	 * "sms_sent" and "sms_delivered" broadcast actions.
	 */
	@Override
	public void registerSmsReceivers(SmsResultListener smsSentCallBack,
			SmsResultListener smsDeliverCallBack) {
		smsSentReceiver = new SmsSentReceiver(this, smsSentCallBack);
		smsDeliveredReceiver = new SmsDeliveredReceiver(this, smsDeliverCallBack);

		registerReceiver(smsSentReceiver, new IntentFilter("sms_sent"));
		registerReceiver(smsDeliveredReceiver, new IntentFilter("sms_delivered"));
	}
	
	@Override
	protected void onResume(){
		super.onResume();

		UserEntity user = SessionManager.getInstance().getUser();
		// 已登录则隐藏遮挡层
		if (user != null && user.getUserid() != null) {
			overlayLayout.setVisibility(View.GONE);
		} else {
			overlayLayout.setVisibility(View.VISIBLE);
		}
		
		ShareSDK.initSDK(getApplicationContext());

	}
 
	
	@Override
	protected void onDestroy(){
		MyApplication.removeActivity(this);
		super.onDestroy();

		// Receivers exist only after registerSmsReceivers has run, hence the null checks.
		if (smsSentReceiver != null) {
			unregisterReceiver(smsSentReceiver);
		}

		if (smsDeliveredReceiver != null) {
			unregisterReceiver(smsDeliveredReceiver);
		}
	}

	/**
	 * Replaces the product and shows the new date in dateText; publishDate, selectedDate and
	 * dateParams keep their earlier values.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		productId = intent.getStringExtra("product_id");
		productName = intent.getStringExtra("productName");

		titleText.setText(productName.contains("股时通") ? "上证实时速递" : productName);
		isExistFlag = intent.getStringExtra("mainactivity_isExist");
		
		String date = intent.getStringExtra("date").trim();
		dateText.setText(date);

		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205008");

		parameter.addParameter("product_id", productId);
		parameter.addParameter("publish_date", date);

		// Ids 4 and 13 use IndexInfoTask, as in requestData, and every other id uses
		// StockInfoTask. Failures are only printed.
		try {
			// Parsing happens inside the try, so a non-numeric id is printed and no task is
			// started.
			FragmentUtils.initProduct(this, Integer.parseInt(productId));
			if (productId.equals("4") || productId.equals("13")) {
				startTask(new IndexInfoTask(parameter));
			} else {
				startTask(new StockInfoTask(parameter, getApplicationContext()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	// 将触摸事件交给手势检测器处理
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The result comes from the detector, and since every listener method returns false this
		// is false for the gestures they handle.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Handler bound to this activity through DataHandler.
	 */
	Handler dataHandler = new DataHandler(this);

	/**
	 * Always uses DateInfoTask, whatever the product id; the progress dialog is shown even when
	 * building or starting the task threw.
	 */
	void requestDataForDate(String date) {
		try {
			Parameter parameter = new Parameter();
			parameter.addParameter("funcid", "205008");

			parameter.addParameter("product_id", productId);
			parameter.addParameter("publish_date", date);

			startTask(new DateInfoTask(parameter));
		} catch (Exception e) {
			e.printStackTrace();
		}

		progressDialog.show();
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public TextView getDateText() {
		return dateText;
	}

	public InfoGuShiTongAdapter getAdapter() {
		return adapter;
	}

	public ListView getListView() {
		return listView;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Back or Home finishes the activity; when it was opened with "from_notification" and no main
	 * activity exists, LaunchActivity is started first so the user lands somewhere. The super call
	 * still runs afterwards in every case.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
			String from = getIntent().getStringExtra("from");
			// Never null, so the null test below only matters for from.
			String isExist = MyApplication.isMainActivityExist() ? "isExist" : "notExist";
			
			if(from != null && isExist != null){
				if(from.equals("from_notification") && isExist.equals("isExist")){
					finish();
					LogUtil.debug("MainActivity", "isExist");
				}else if(from.equals("from_notification") && isExist.equals("notExist")){
					LogUtil.debug("MainActivity", "notExist");
				
					startActivity(new Intent(this, LaunchActivity.class));
					finish();
				}else{
					finish();
				}
			}else{
				finish();
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Returns null until onCreate has run at least once.
	 */
	public static InfoSubscriptionActivity getInstance() {
		if(instance != null){
			return instance;
		}else{
			return null;
		}
	}

	/*分享*/   
	@Override
	public void onClick(View v) { 
		// Each of the six share icons maps to one platform name passed to shareToPlatform; other
		// ids do nothing.
		switch (v.getId()) { 
		case R.id.qqzone:
			shareToPlatform("QZone");
			break;
		case R.id.wechat_q:
			shareToPlatform("WechatMoments");
			break;
		case R.id.wechat:
			shareToPlatform("Wechat");
			break;
		case R.id.qq:
			shareToPlatform("QQ");
			break;
		case R.id.sina:
			shareToPlatform("SinaWeibo");
			break;
		case R.id.tentcent:
			shareToPlatform("TencentWeibo");
			break;
		}
	}
    //分享到指定平台
	private void shareToPlatform(String platFormName){
		// The share panel is hidden first, even when there is no text to share.
		View shareView = findViewById(R.id.share_ll);
		if(shareView != null){
			shareView.setVisibility(View.GONE);
		}
		String shareText = contentText.getText().toString();
		// Nothing is shared when the content text is empty.
		if(!"".equals(shareText)){
			/** 设置参数 */
			MyShareParameters parameters = new MyShareParameters();
			parameters.setClickUrl(MyShare.apkLinkUrl);// 点击跳转URL
			parameters.setNormalTitle(productName);// 标题显示内容
			parameters.setComment("给您提供最新最快最好的股票咨询");// 评论显示内容
			parameters.setImagePath("");// 分享图片Path
			parameters.setImageUrl(MyShare.logoLinkUrl);// 图片Url
			parameters.setOriName(getString(R.string.app_name));
			parameters.setShareSiteName(parameters.getOriName());// 分享站点名称
			parameters.setShareSiteUrl(MyShare.apkLinkUrl);// 站点URl
			
			
 
			// Texts longer than 100 characters are cut to 100 and get "......"; a 130-character
			// text becomes 106 characters here.
			if(shareText.length() > 100 ){
				shareText = shareText.substring(0, 100) + "......";
				
			}
			
			int summaryLen = 50;
			// Only the first 50 characters are kept before the suffix, so the 106-character text
			// from above still yields 50 characters; a 30-character text is kept whole.
			parameters.setShareText(shareText.substring(0, shareText.length() > summaryLen ? summaryLen : shareText.length()) + "...... " + "更多详情请点击 " + MyShare.apkLinkUrl + " 下载登录" + (parameters.getOriName() + "app"));// 分享编辑框文字
			parameters.setUrlTitle(MyShare.apkLinkUrl);// 文章链接
			parameters.setProductId(productId);
			// Uses the date currently shown, which onNewIntent and the date picker can change.
			parameters.setPubTime(dateText.getText().toString());
			parameters.setFullRead(true);// 文章阅读完毕
			parameters.setPlatForm(platFormName);//选择分享平台名
			MyShare.showShare(this, parameters);//分享
			}
		}
	}
