/*
 * Accepts a TLS host only when both the requested host name and the session's peer host equal
 * CaptchaConfig.getToken(). Even then, the platform's default verifier must also pass. Every other
 * host is rejected.
 */
package cn.zenbedex.captchalib.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import cn.zenbedex.captchalib.config.CaptchaConfig;

final class HostMatchVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (CaptchaConfig.getToken().equals(hostname)) {
            String peerHost = session.getPeerHost();
            if (CaptchaConfig.getToken().equals(peerHost)) {
                // The certificate must still be valid for the host name.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }
        return false;
    }
}
