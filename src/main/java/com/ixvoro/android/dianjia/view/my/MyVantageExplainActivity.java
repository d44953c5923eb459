/*
 * Shows a points explanation image fetched from the server. onCreate sets the layout, then
 * initView creates the waiting view, finds the image and toolbar and wires toolbar back navigation
 * to ActivityManager. getNetData sends the introduction request and shows the waiting view. The
 * listener hides the waiting view again. On success it passes the returned content string to
 * ImageTools.display for the image view. initView has to run before getNetData, since the listener
 * uses both waitingView and imageView.
 */
package com.ixvoro.android.dianjia.view.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.service.GetPointIntroductionService;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class MyVantageExplainActivity extends BaseActivity {

    /**
     * These three fields are assigned in initView and are null until it runs.
     */
    private ImageView imageView;
    private Toolbar mToolbar;
    private WaitingView waitingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vantage_explain);
        initView();
        getNetData();
    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> msg) {

    }

    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    private void initView() {
        waitingView = new WaitingView(this);
        imageView = (ImageView) findViewById(R.id.iv_explain);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
    }

    private void getNetData() {
        GetPointIntroductionService service = new GetPointIntroductionService(listener);
        service.sendRequest();
        // The waiting view is shown after the request is sent; it stays up until one of the
        // listener callbacks hides it.
        waitingView.display();
    }

    /**
     * Initialised with the activity, so it already exists when getNetData passes it to the
     * service.
     */
    private GetPointIntroductionService.GetPointIntroductionListener listener = new GetPointIntroductionService.GetPointIntroductionListener() {

        @Override
        public void onSuccess(String content) {
            waitingView.hide();
            // The content string is handed to ImageTools.display as the image to load into
            // imageView.
            ImageTools.display(imageView.getContext(), content, imageView);
        }

        @Override
        public void onFail(String msg) {
            // Failure only hides the waiting view. The message is not shown and the image stays
            // empty.
            waitingView.hide();
        }
    };


}
