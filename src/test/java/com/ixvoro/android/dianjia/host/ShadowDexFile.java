package com.ixvoro.android.dianjia.host;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of ARouter's start: on a device the platform lists the classes of the app's dex, and ARouter's
 * init picks its route tables from that list. Under Robolectric DexFile's natives list nothing, so this shadow
 * lists the route tables found on the class path.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    if (f.getName().endsWith(".class")) {
                        names.add(ROUTES.replace('/', '.') + "." + f.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(ROUTES + "/") && n.endsWith(".class")) {
                        names.add(n.replace(".class", "").replace('/', '.'));
                    }
                }
            }
        }
        return names.toArray(new String[0]);
    }
}
