/*
 * React Native package that hands the bridge a single native module, a MyIntentModule built on the
 * given context, and registers no JavaScript modules and no view managers.
 */
package com.ixvoro.android.dianjia.view.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers MyIntentModule, the native module through which the React Native pages open the
 * app's screens and read its data.
 */
public class IntentReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A fresh module is made on each call, bound to whichever context the bridge passes in.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MyIntentModule(reactContext));
        return modules;
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        // An empty immutable list, since this package adds no JavaScript modules and no native
        // views.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
