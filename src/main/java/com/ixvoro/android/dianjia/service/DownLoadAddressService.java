/*
 * Downloads an address tree of provinces, cities, counties and streets as JSON and replaces the
 * local address table with its flattened rows. sendRequest issues a GET that carries the user's
 * token or refresh token. On a 200 the callback reads the whole body, parses it into
 * ParseAddressToLocalModel, clears the table through AddressDBHelper, and inserts one Address per
 * leaf. It then stores the version given to the constructor in Config. Network failures and
 * non-200 responses change nothing and report nothing, since there is no listener.
 */
package com.ixvoro.android.dianjia.service;

import com.address.Address;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.db.AddressDBHelper;
import com.ixvoro.android.dianjia.model.response.ParseAddressToLocalModel;
import com.ixvoro.android.dianjia.model.response.UserModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.network.NetWorkManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

/**
 * 下载并同步本地的地址数据(省市区街)
 */
public class DownLoadAddressService {

	/**
	 * This version is written to Config only after the rows are inserted, so a sync that throws
	 * earlier leaves the previously stored version in place.
	 */
	private int version;
	public DownLoadAddressService(int version){
		this.version = version;
	}

    /**
     * Has no handler or listener; its only effects are on the address database and the stored
     * version.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
        }

        @Override
        public void onResponse(Response response) throws IOException {
            switch (response.code()) {
                case 200:
                    try {
                        InputStream inputStream = response.body().byteStream();
                        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                        String line = "";
                        StringBuffer strBuffer = new StringBuffer();
                        // readLine drops line breaks, so the lines are joined with no separator,
                        // which does not affect JSON parsing.
                        while ((line = br.readLine()) != null) {
                            strBuffer.append(line);
                        }
                        String data = strBuffer.toString();

                        List<Address> addressesList = new LinkedList<>();
                        //解析城市地址
                        if (null != data) {
                            ParseAddressToLocalModel parseAddressToLocalModel = JsonUtil.fromJson(data,ParseAddressToLocalModel.class);
                            // A body without provinces ends the case here, before the table is
                            // cleared, so the old addresses and the old version both stay.
                            if (parseAddressToLocalModel == null || parseAddressToLocalModel.provinces == null) {
                                break;
                            }
                            //清空本地地址
                            AddressDBHelper.getInstance().clearAddress();

                            if(parseAddressToLocalModel != null && parseAddressToLocalModel.provinces != null){
                            	//遍历所有的省
                            	for(ParseAddressToLocalModel.ParseProvinceModel provinceModel: parseAddressToLocalModel.provinces){
                            		String provinceStr = provinceModel.provinceName;
                            		if(provinceModel.citys != null){
                            			//遍历所有的市
                            			for(ParseAddressToLocalModel.ParseCityModel cityModel: provinceModel.citys){
                            				String cityStr = cityModel.cityName;
                            				//遍历所有的区
                            				if(cityModel.areas != null){
                            					for(ParseAddressToLocalModel.ParseCountyModel countyModel: cityModel.areas){
                            						String countryStr = countyModel.areaName;
                            						//遍历所有的街道
                            						if(countyModel.townships != null){
                            							for(ParseAddressToLocalModel.ParseStreetModel streetModel: countyModel.townships){
															Address address = new Address();
															address.setProvince(provinceStr);
                            								address.setCity(cityStr);
                            								address.setCounty(countryStr);
                            								address.setStreet(streetModel.townshipName);
                            								addressesList.add(address);
                            							}
                            						}else{
                            							Address address = new Address();
														address.setProvince(provinceStr);
														address.setCity(cityStr);
                            							address.setCounty(countryStr);
                            							address.setStreet("");
                            							addressesList.add(address);
                            						}
                            					}
                            				}
                            			}
                            		}
                            	}
                            }
                        }
                        //入库
                        AddressDBHelper.getInstance().insertAllAddress(addressesList);
                        //记录地址数据的版本号
                        Config.getInstance().setAddressVersion(version);
                    } catch (Exception e) {
                    	// Any exception from reading, parsing or the database is only printed. The
                    	// version is not updated, because setAddressVersion comes after the
                    	// insert.
                    	e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 发送请求
     */
    public void sendRequest(String downLoadUrl) {
        Request.Builder builder = new Request.Builder();
        builder.url(downLoadUrl);
        builder.get();
        UserModel userModel = Config.getInstance().getUserModel();
        // XTOKEN is preferred, and rToken is sent only when the token is null. Neither header is
        // added when no user model is stored.
        if (userModel != null){
            if (userModel.token != null){
                builder.addHeader("XTOKEN", Config.getInstance().getUserModel().token);
            }else if (userModel.rToken != null){
                builder.addHeader("rToken", Config.getInstance().getUserModel().rToken);
            }
        }
        // Uses NetWorkManager's HTTPS send method rather than the sendAsyRequest used by the other
        // services.
        NetWorkManager.getInstance().sendAsyHttpsRequest(builder, callback);
    }

}
