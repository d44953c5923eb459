package com.ixvoro.android.dianjia.view.react;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixvoro.android.dianjia.view.manager.OldScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.CartHandlers;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The native module the React Native pages call, as ReactNativeActivity's IntentReactPackage
 * registers it (React Native's own native libraries don't load on this host, so the page itself
 * stops in ReactActivity.onCreate): the quantity picker's upper bound and adding to the cart.
 */
public class ReactNativeTest extends OldScreens {

    @Test
    public void theModuleBoundsTheQuantityAndAddsToTheCart() {
        login();
        List<NativeModule> modules = new IntentReactPackage().createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        MyIntentModule module = (MyIntentModule) modules.get(0);
        assertEquals("MyIntentModule", module.getName());
        String sku = "{\"id\":\"1004\",\"buyMultiple\":4,\"purchaseMaximum\":0}";

        // no limit counts as 199, cut down to a whole number of buying multiples
        List<Object> chosen = new ArrayList<>();
        module.chooseNum(sku, 4, args -> chosen.addAll(Arrays.asList(args)));
        assertEquals(Arrays.<Object>asList(196), chosen);

        module.addNumToCart(sku, 8, args -> { });
        waitFor(() -> StandInServer.state().cart.carts.get(10001L) != null);
        CartHandlers.Line line = StandInServer.state().cart.carts.get(10001L).get(0);
        assertEquals(1004, line.skuId);
        assertEquals(8, line.num);
    }
}
