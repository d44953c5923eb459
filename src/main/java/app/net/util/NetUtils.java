package app.net.util;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtils {

	/**
	 * The part of url after its host and port, without the leading slash and the query. For
	 * example "https://b2b.shop.example/service/app/popup?id=1" with host "b2b.shop.example" gives
	 * "service/app/popup". A url that does not hold the host comes back unchanged.
	 */
	public static String formatUrl(String url, String host) {
		int start = url.indexOf(host);
		if (start < 0) {
			return url;
		}
		String path = url.substring(start + host.length());
		int slash = path.indexOf('/');
		path = slash < 0 ? "" : path.substring(slash + 1);
		int query = path.indexOf('?');
		return query < 0 ? path : path.substring(0, query);
	}

	/**
	 * The device's site-local IPv4/IPv6 addresses run together, or "" when there is none.
	 */
	public static String getLocalAddress() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				for (Enumeration<InetAddress> addresses = en.nextElement().getInetAddresses(); addresses.hasMoreElements();) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address.isSiteLocalAddress()) {
						sb.append(address.getHostAddress());
					}
				}
			}
		} catch (SocketException e) {
			return sb.toString();
		}
		return sb.toString();
	}
}
