/*
 * Loads province data off the main thread. startToParseData runs an AsyncTask whose background
 * step calls the subclass's readProvince and stores the list in a field; back on the main thread,
 * a non-empty list is handed to the registered listener. The listener must be set before the task
 * completes with data.
 */
package com.selvator.addresspicker.services;

import android.os.AsyncTask;

import com.selvator.addresspicker.interfaces.OnAddressDataServiceListener;
import app.widget.addresspicker.model.Province;

import java.util.List;

/**
 * 抽象类，由子类确定读取Province的方式
 *
 */
public abstract class LoadAddressDataService {

    public  final String LOG_TAG = this.getClass().getSimpleName();

    private List<Province> mProvinceList;

    /**
     * 数据加载结束后回调接口
     */
    private OnAddressDataServiceListener mOnAddressDataServiceListener;

    public void setOnAddressDataServiceListener(OnAddressDataServiceListener listener) {
        this.mOnAddressDataServiceListener = listener;
    }

    /**
     * 开始异步解析地址
     */
    public void startToParseData() {
        GetAddressDataAsyncTask task = new GetAddressDataAsyncTask();
        // The empty-string argument is never read by doInBackground; it only satisfies execute's
        // parameters.
        task.execute("");
    }

    /**
     * 执行Province获取
     * @return Province的List
     */
    public abstract List<Province> readProvince();

    private class GetAddressDataAsyncTask extends AsyncTask<String, Object, Object> {

        @Override
        protected Object doInBackground(String... params) {
            try {
                mProvinceList = readProvince();  //填充Province
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // A null or empty list means the listener is not called at all.
            if (mProvinceList != null && mProvinceList.size() > 0) {
                mOnAddressDataServiceListener.onAddressDataGot(mProvinceList);
            }
        }
    }



}
