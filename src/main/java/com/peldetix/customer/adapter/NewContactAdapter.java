/*
 * Shows PatientBean rows with a name, a portrait loaded by Glide, and an add button. The button's
 * text, background and enabled state depend on isAccepted. For a patient not yet accepted, tapping
 * the button passes the patient id as a string to the listener registered with
 * setOnButtonClickListener. addDatas replaces the list's contents and redraws.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.PatientBean;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewContactAdapter extends BaseAdapter {
	// 填充数据的list
	private List<PatientBean> list;
	// 上下文
	private Context context;
	// 用来导入布局
	private LayoutInflater flater;

	public NewContactAdapter(Context _context, List<PatientBean> _list) {
		context = _context;
		list = _list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position itself serves as the row id.
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final PatientBean bean = list.get(position);
		if (convertView == null) {
			holder=new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_new_contact,null);
			holder.tv_new_name = (TextView) convertView.findViewById(R.id.tv_new_name);
			holder.tv_add = (Button) convertView.findViewById(R.id.tv_add);
			holder.iv_head=(ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_new_name.setText(bean.getName());
		PatientBean.ImageUrl img=bean.getPortraitImage();
		// A portrait URL is built only when the patient has an image.
		if(img!=null){
			String url= TextUtils.buildPicPath(img.getId(),img.getExt());
			Glide.with(context)
					.load(url)
					.placeholder(R.mipmap.icon_default)
					.error(R.mipmap.icon_default)
					.into(holder.iv_head);
		} else {
			// Clearing cancels any Glide request still pending on this recycled view, so it cannot
			// later overwrite the default icon.
			Glide.clear(holder.iv_head);
			holder.iv_head.setImageResource(R.mipmap.icon_default);
		}
		// An accepted patient gets a disabled button labeled "已添加".
		if (bean.isAccepted()) {
			holder.tv_add.setText("已添加");
			holder.tv_add.setBackgroundResource(R.mipmap.p3_2_1_b);
			holder.tv_add.setEnabled(false);
		}	else{
			holder.tv_add.setText("添加");
			holder.tv_add.setBackgroundResource(R.mipmap.p3_2_1_a);
			// a recycled view may carry a disabled button
			holder.tv_add.setEnabled(true);
			}

		// The patient id is read from the list when the button is clicked, not when the row is
		// bound.
		if(!bean.isAccepted()) {
			holder.tv_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != onButtonClickListenter)
						onButtonClickListenter.onButtonClick(String.valueOf(list.get(position).getId()),v);
				}
			});
		}else{
			// Removing the listener keeps a recycled row from firing the previous patient's click
			// handler.
			holder.tv_add.setOnClickListener(null);
		}
		return convertView;

	}
	// ClickListener
	private IOnButtonClickListener onButtonClickListenter;
	/** * Click Listener * * @param onButtonClickListenter */
	public void setOnButtonClickListener(IOnButtonClickListener onButtonClickListenter) {
		this.onButtonClickListenter = onButtonClickListenter; }
	/** * Click Listener Interface */
	public interface IOnButtonClickListener {
		void onButtonClick(String msg, View view); }

	class ViewHolder {
		TextView tv_new_name;
		Button tv_add;
		ImageView iv_head;
	}

	/**
	 * 修改数据
	 *
	 * @param data
	 */
	public void addDatas(List<PatientBean> data) {
		// The old contents are cleared first, so the list holds exactly the passed data
		// afterwards.
		if ((null != list) && (0 != list.size())) {
			list.clear();
		}
		list.addAll(data);
		notifyDataSetChanged();
	}
}
