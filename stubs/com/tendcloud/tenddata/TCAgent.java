// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent). Analytics is not rebuilt: nothing is
// collected or sent.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    private TCAgent() {
    }

    public static void init(Context context) {
    }
}
