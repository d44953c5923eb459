package com.ixvoro.android.dianjia;

import android.widget.ImageView;

import com.ixvoro.android.dianjia.launcher.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.settings.AppSettings;

public class ProbeWelcomeTest extends StartScreens {
    static String st(Object r) throws Exception {
        if (r == null) return "null";
        java.lang.reflect.Field f = r.getClass().getDeclaredField("status"); f.setAccessible(true);
        java.lang.reflect.Field m = r.getClass().getDeclaredField("model"); m.setAccessible(true);
        java.lang.reflect.Field w = r.getClass().getDeclaredField("width"); w.setAccessible(true);
        return f.get(r) + " model=" + m.get(r) + " w=" + w.get(r);
    }
    @Test
    public void probe() throws Exception {
        AppSettings.getInstance().setPrivateProtocol("");
        AppSettings.getInstance().clearUserInfo();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher()).setup().get();
        ImageView image = welcome.findViewById(R.id.activity_welcome_launcher_img);
        for (int i = 0; i < 20; i++) {
            idleFor(200);
            Thread.sleep(100);
            Object req = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            System.out.println("PROBE " + i + " w=" + image.getWidth() + " h=" + image.getHeight() + " d=" + image.getDrawable() + " tag=" + image.getTag() + " req=" + st(req) + " shown=" + image.isShown() + " att=" + image.isAttachedToWindow());
        }
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.contains("Glide")) { System.out.println("PROBELOG " + item.msg); if (item.throwable != null) item.throwable.printStackTrace(System.out); }
        }
    }
}
