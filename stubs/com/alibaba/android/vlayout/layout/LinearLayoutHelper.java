// Stand-in for vlayout (com.alibaba.android.vlayout.layout.LinearLayoutHelper): its items one under another, full width.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper extends BaseLayoutHelper {
}
