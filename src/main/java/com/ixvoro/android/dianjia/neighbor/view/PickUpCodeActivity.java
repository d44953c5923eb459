/*
 * Screen that takes a pick-up code through a PasswordView and looks up the matching parcel. When
 * the view reports the code complete, the code is sent to QueryExpressInfoService and a waiting
 * view is shown. A non-null result is passed as JSON to ConfirmPickUpActivity and the entered code
 * is cleared, while a failure shows the error message. Bundles and messages from the activity
 * manager are ignored.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.QureyExpressInfoModel;
import com.ixvoro.android.dianjia.neighbor.service.QueryExpressInfoService;
import com.ixvoro.android.dianjia.neighbor.widget.PasswordView;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;

public class PickUpCodeActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.passwordview)
    PasswordView mPasswordview;
    private WaitingView waitingView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_code);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        waitingView=new WaitingView(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden using the password view's window token before leaving.
                // The system back key, handled in onBackPressed, skips this step.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mPasswordview.getWindowToken(), 0);
                ActivityManager.getInstance().back();
            }
        });
        mPasswordview.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String longPwd) {


            }

            @Override
            public void passwordComplete() {
                // A new service and listener are built on each completion, so each entered code
                // gets its own request.
                String password = mPasswordview.getPassword();
                QueryExpressInfoService expressInfoService=new QueryExpressInfoService(new QueryExpressInfoService.QueryExpressInfoListener() {
                    @Override
                    public void onSuccess(QureyExpressInfoModel model) {
                        waitingView.hide();
                        if(model!=null){
                            Bundle bundle = new Bundle();
                            bundle.putString("QureyExpressInfoModel", JsonUtil.toJson(model));
                            ActivityManager.getInstance().junmpTo(ConfirmPickUpActivity.class, false, bundle);
                            // Clearing after the jump lets the user enter a new code on return. A
                            // null model leaves the entered code in place and shows no message.
                            mPasswordview.deleteAll();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        waitingView.hide();
                        // Empty error messages are not shown.
                        if(!StringUtil.isEmpty(errorMsg)){
                            CommonTools.showToast(errorMsg);
                        }
                    }
                });
                expressInfoService.sendRequest(password);
                // Displayed after the request is sent and hidden in either callback.
                waitingView.display();
            }

            @Override
            public void keyEnterPress(String longPwd, boolean isCompelete) {

            }
        });
    }

    /**
     * This screen uses no incoming bundle data.
     */
    @Override
    public void onReceiveBundle(Bundle bundle) {

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> messages) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
