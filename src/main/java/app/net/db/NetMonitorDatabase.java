package app.net.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

	public static Dao getInstance() {
		return getDao();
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

		/**
		 * Records whose url contains the given one, requested between the two days (yyyy-M-d, both
		 * included; text that is no date leaves that end open), ordered by one of the list screen's
		 * columns ("requestTime", "requestLength", "responseLength", "costTime"), "升序" ascending,
		 * else descending.
		 */
		public List<NetMonitorModel> queryRecords(String from, String to, String url, String orderBy, String sorting) {
			Map<String, String> columns = new HashMap<>();
			columns.put("requestLength", "requestSize");
			columns.put("responseLength", "responseSize");
			columns.put("costTime", "duration");
			String column = columns.containsKey(orderBy) ? columns.get(orderBy) : "requestTime";
			long start = day(from, 0);
			long end = day(to, 1);
			Cursor cursor = helper.getReadableDatabase().query("SELECT * FROM net_monitor WHERE url LIKE ? AND requestTime >= ? AND requestTime < ? ORDER BY "
					+ column + ("升序".equals(sorting) ? " ASC" : " DESC"),
					new Object[]{"%" + (url == null ? "" : url) + "%", start, end});
			List<NetMonitorModel> records = new ArrayList<>();
			try {
				while (cursor.moveToNext()) {
					NetMonitorModel model = new NetMonitorModel();
					model.linkId = cursor.getString(cursor.getColumnIndexOrThrow("linkId"));
					model.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
					model.displayUrl = cursor.getString(cursor.getColumnIndexOrThrow("displayUrl"));
					model.host = cursor.getString(cursor.getColumnIndexOrThrow("host"));
					model.method = cursor.getString(cursor.getColumnIndexOrThrow("method"));
					model.sequence = cursor.getString(cursor.getColumnIndexOrThrow("sequence"));
					model.code = cursor.getInt(cursor.getColumnIndexOrThrow("code"));
					model.responseInfo = cursor.getString(cursor.getColumnIndexOrThrow("responseInfo"));
					model.requestTime = cursor.getLong(cursor.getColumnIndexOrThrow("requestTime"));
					model.responseTime = cursor.getLong(cursor.getColumnIndexOrThrow("responseTime"));
					model.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
					model.requestSize = cursor.getLong(cursor.getColumnIndexOrThrow("requestSize"));
					model.responseSize = cursor.getLong(cursor.getColumnIndexOrThrow("responseSize"));
					model.remoteIp = cursor.getString(cursor.getColumnIndexOrThrow("remoteIp"));
					model.localIp = cursor.getString(cursor.getColumnIndexOrThrow("localIp"));
					records.add(model);
				}
			} finally {
				cursor.close();
			}
			return records;
		}

		/** Start of the day (plus the given days) in milliseconds; an open end when the text is no day. */
		private static long day(String text, int plusDays) {
			try {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(text));
				calendar.add(Calendar.DAY_OF_MONTH, plusDays);
				return calendar.getTimeInMillis();
			} catch (Exception e) {
				return plusDays == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
			}
		}
	}
}
