package app.net.db;

import android.content.ContentValues;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import android.database.sqlite.SQLiteDatabase;

import com.ixvoro.reslibrary.BaseApplication;

import app.net.model.NetMonitorModel;

/**
 * 网络监控记录库 (net_monitor.db)，表 net_monitor 每条请求一行
 */
public class NetMonitorDatabase {

	private static Dao dao;

	public static synchronized Dao getDao() {
		if (dao == null) {
			SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
					.builder(BaseApplication.getInstance())
					.name("net_monitor.db")
					.callback(new SupportSQLiteOpenHelper.Callback(1) {
						@Override
						public void onCreate(SupportSQLiteDatabase db) {
							db.execSQL("CREATE TABLE IF NOT EXISTS net_monitor (id INTEGER PRIMARY KEY AUTOINCREMENT,"
									+ " linkId TEXT, url TEXT, displayUrl TEXT, host TEXT, method TEXT, sequence TEXT,"
									+ " code INTEGER, responseInfo TEXT, requestTime INTEGER, responseTime INTEGER,"
									+ " duration INTEGER, requestSize INTEGER, responseSize INTEGER, remoteIp TEXT,"
									+ " localIp TEXT)");
						}

						@Override
						public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
						}
					})
					.build();
			dao = new Dao(new FrameworkSQLiteOpenHelperFactory().create(configuration));
		}
		return dao;
	}

	public static class Dao {

		private final SupportSQLiteOpenHelper helper;

		Dao(SupportSQLiteOpenHelper helper) {
			this.helper = helper;
		}

		/**
		 * Returns whether the row was written.
		 */
		public boolean insert(NetMonitorModel model) {
			ContentValues values = new ContentValues();
			values.put("linkId", model.linkId);
			values.put("url", model.url);
			values.put("displayUrl", model.displayUrl);
			values.put("host", model.host);
			values.put("method", model.method);
			values.put("sequence", model.sequence);
			values.put("code", model.code);
			values.put("responseInfo", model.responseInfo);
			values.put("requestTime", model.requestTime);
			values.put("responseTime", model.responseTime);
			values.put("duration", model.duration);
			values.put("requestSize", model.requestSize);
			values.put("responseSize", model.responseSize);
			values.put("remoteIp", model.remoteIp);
			values.put("localIp", model.localIp);
			return helper.getWritableDatabase().insert("net_monitor", SQLiteDatabase.CONFLICT_NONE, values) != -1;
		}
	}
}
