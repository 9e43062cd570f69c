/*
 * On create, registers itself with MyApplication (undone on destroy), wires the login and
 * introduction buttons, and fills the product list from two parallel string arrays. Login runs
 * through SessionManager and reports by a short toast. Tapping row n opens
 * InfoSubscriptionActivity with ids[n], names[n] and today's date.
 */
package com.jalvirex.sidiinfo.sz.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import bt.SessionManager;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.JianJieActivity;
import com.jalvirex.sidiinfo.sn.R;

import java.util.Date;

/**
 * Launch screen: logs the user in, lists the products and opens the introduction page.
 */
public class LaunchActivity extends BasicActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first, so isMainActivityExist() sees this screen for its whole life.
		MyApplication.addActivity(this);
		setContentView(R.layout.activity_launch);

		TextView phone = findViewById(R.id.et_phone);
		TextView password = findViewById(R.id.et_password);
		// Phone and password are read at click time, not when the listener is set.
		findViewById(R.id.btn_login).setOnClickListener(v -> SessionManager.getInstance().login(this,
				phone.getText().toString(), password.getText().toString(),
				ok -> Toast.makeText(this, ok ? "登录成功" : "登录失败", Toast.LENGTH_SHORT).show()));
		findViewById(R.id.btn_jianjie).setOnClickListener(v -> startActivity(new Intent(this, JianJieActivity.class)));

		// Both arrays must have the same length and order, since a row's position indexes both.
		String[] ids = getResources().getStringArray(R.array.product_ids);
		String[] names = getResources().getStringArray(R.array.product_names);
		ListView products = findViewById(R.id.lv_products);
		products.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		// %tF formats today as yyyy-MM-dd, for example 2026-12-01.
		products.setOnItemClickListener((parent, view, position, id) -> startActivity(
				new Intent(this, InfoSubscriptionActivity.class).putExtra("product_id", ids[position])
						.putExtra("productName", names[position])
						.putExtra("date", String.format("%tF", new Date()))));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}
}
