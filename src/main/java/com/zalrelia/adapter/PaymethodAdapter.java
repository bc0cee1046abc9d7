/*
 * Supplies list rows for payment methods, one row per PayData in the list, each showing its name
 * and an icon chosen from its paychar code. getView inflates the row layout only when no recycled
 * view is offered, and caches the two child views in an Item stored as the row's tag so reused
 * rows skip the lookups. Layout, view and drawable ids are all looked up by name through
 * AppConfig.resourceId.
 */
package com.zalrelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelia.config.AppConfig;
import com.zalrelia.model.PayData;

import java.util.List;

public class PaymethodAdapter extends BaseAdapter {

	private Context context;

	private List<PayData> list;

	public PaymethodAdapter(Context context, List<PayData> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The size is read from the list on every call, so the list passed to the constructor must
		// not be null.
		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		Item item;
		// A recycled row already carries its Item in the tag, so inflating and finding views
		// happens once per row view, not once per position.
		if (convertView == null)
		{
			item = new Item();
			convertView = LayoutInflater.from(context).inflate(AppConfig.resourceId(context,
					"zaw_payitem", "layout"), null);
			item.zawpayimge = (ImageView) convertView
					.findViewById(AppConfig.resourceId(context, "zawpayimage",
							"id"));
			item.zawpayname = (TextView) convertView
					.findViewById(AppConfig.resourceId(context, "zawpayname",
							"id"));
			convertView.setTag(item);
		}
		else {
			item = (Item) convertView.getTag();
		}
		// The position indexes the list directly, so rows follow the list's order.
		PayData data = list.get(position);
		item.zawpayname.setText(data.getPayname());
		
		// Codes map to drawables in pairs: "alipaywap" and "alipayh5" both use zaw_alipay, and
		// "wechat" and "wechath5" both use zaw_wechat; a null paychar throws here.
		if(data.getPaychar().equals("alipaywap")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_alipay",
					"drawable"));
		}else if(data.getPaychar().equals("wechat")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_wechat",
					"drawable"));
		}else if(data.getPaychar().equals("deposit")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_deposit",
					"drawable"));
		}else if(data.getPaychar().equals("credit")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_credit",
					"drawable"));
		}else if(data.getPaychar().equals("alipayh5")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_alipay",
					"drawable"));
		}else if(data.getPaychar().equals("wechath5")){
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_wechat",
					"drawable"));
		}else{
			// Any other code, including an empty one, falls back to zaw_platform.
			item.zawpayimge
			.setBackgroundResource(AppConfig.resourceId(context, "zaw_platform",
					"drawable"));
		}
		
		return convertView;
	}

	@Override
	public CharSequence[] getAutofillOptions() {
		return null;
	}

	/**
	 * Holder for one row's child views, kept as the row view's tag.
	 */
	class Item {

		/**
		 * 支付方式图标
		 */
		private ImageView zawpayimge;
		/**
		 * 支付方式名称
		 */
		private TextView zawpayname;
	}

}
