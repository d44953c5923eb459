package app.channel;

import com.ixvoro.reslibrary.BaseApplication;

/**
 * The channel this build is released on; BestApplication hands it to Zhuge as the channel. It is
 * the channel the application's AppConfig names.
 */
public class ReleaseChannel {

    public String getChannel() {
        return BaseApplication.getInstance().getAppConfig().getChannel();
    }
}
