/*
 * Shows each environment as a button in a RecyclerView. Items are JSON strings: each row parses
 * its item to get the label and highlights the button whose raw string equals the environment
 * stored in AppSettings. A click reports the raw string to the listener.
 */
package com.ixvoro.business_login.environment;

import app.res.drawable.DrawableIds;
import app.res.drawable.LayoutRes2;
import app.res.drawable.ResourceIds;
import app.util.GsonUtils;
import app.settings.AppSettings;
import app.util.AppUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.reslibrary.resp.Environment;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentAdapter extends RecyclerView.Adapter {
	private List<String> items;//保存此类中的item

	private OnEnvSelectListener listener;//此接口为内部接口

	private Context context;

	public EnvironmentAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {//获取Item的数目
		return items == null ? 0 : items.size();//返回集合的大小  否则为0
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Only onCreateViewHolder creates rows, and it always builds EnvironmentViewHolder, so
		// this cast holds.
		EnvironmentViewHolder viewHolder = (EnvironmentViewHolder) holder;
		viewHolder.bind(items.get(position));//绑定viewHolder
	}
	//创建ViewHolder，viewType主要用于一个Item多种不同样式时
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new EnvironmentViewHolder(
				LayoutInflater.from(context).inflate(LayoutRes2.adapter_environment, parent, false));
	}

	public void setItems(List<String> items) {
		// A null or empty argument leaves an empty list, so getItemCount returns 0; otherwise the
		// given list itself becomes the items.
		if (this.items == null) {
			this.items = new ArrayList<>();
		} else {
			this.items.clear();
		}

		if (!AppUtils.isListEmpty(items)) {
			this.items = items;
		}

		notifyDataSetChanged();//刷新列表
	}

	public void setListener(OnEnvSelectListener listener) {
		this.listener = listener;
	}

	public interface OnEnvSelectListener {//点击后选中的接口
		/**
		 * 选中
		 */
		void onEnvSelected(String value);

	}

	/**
	 * Inner class, so rows can reach the adapter's listener and context.
	 */
	class EnvironmentViewHolder extends RecyclerView.ViewHolder {
		@BindView(ResourceIds.adapter_environment_btn_envname)
		Button btnEnvname;


		String envName;

		private Drawable defaultBackground;

		public EnvironmentViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// Saved before any highlight is applied, so a recycled row can get its normal
			// background back.
			defaultBackground = btnEnvname.getBackground();

			//点击变化
			btnEnvname.setOnClickListener(new View.OnClickListener() {//点击事件回调
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// envName is read at click time, so a recycled row reports the item it
						// currently shows.
						listener.onEnvSelected(envName);
						//onClick时当点击的时候触发此函数，
					}
				}
			});
		}

		public void bind(String item) {//绑定view
			envName = item;

			String env = AppSettings.getInstance().getEnvironment();//获取当前环境
			// The whole JSON string is compared, so an item with the same env name but different
			// other fields is not highlighted.
			if (!TextUtils.isEmpty(env) && env.equals(item)) {
				btnEnvname.setBackground(context.getResources().getDrawable(DrawableIds.btn_line_red));//状态为被选中的
			} else {
				btnEnvname.setBackground(defaultBackground);
			}

			// The item is parsed again on every bind, and the label is the env field of the JSON.
			Environment environment = GsonUtils.fromJson(item, Environment.class);
			btnEnvname.setText(environment.env);
		}
	}
}
