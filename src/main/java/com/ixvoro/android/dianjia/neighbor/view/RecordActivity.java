/*
 * Runs one courier's parcel-entry session: the user scans or types a waybill code and a recipient
 * phone, then submits them one record at a time until the task's total is reached. A camera panel
 * sits under a sliding sheet; raising the sheet pauses scanning and enables typing, and lowering
 * it resumes scanning. Those two animations keep the shared isScrolledToTop flag in sync, and
 * touch handling, camera preview and the contact popup all read it. recordRequestModel collects
 * the task data from the incoming bundle, the event bus and server replies, and each submission
 * sends it. After each success the phone is saved locally, and that local store supplies the phone
 * suggestions.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.animation.Animator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.bscan.core.scan.ScanPreviewCallback;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.greendao.DaoManager;
import com.ixvoro.android.dianjia.neighbor.greendao.SqlUtil;
import com.ixvoro.android.dianjia.neighbor.greendao.model.ConstractInfo;
import com.ixvoro.android.dianjia.neighbor.model.AddRecordRequestModel;
import com.ixvoro.android.dianjia.neighbor.model.AddRequestResponseModel;
import com.ixvoro.android.dianjia.neighbor.model.LinLiNoCompleteModel;
import com.ixvoro.android.dianjia.neighbor.model.QureyPhoneResponseModel;
import com.ixvoro.android.dianjia.neighbor.service.DeliveryRecordService;
import com.ixvoro.android.dianjia.neighbor.service.QureyPhoneService;
import com.ixvoro.android.dianjia.neighbor.widget.CameraView;
import com.ixvoro.android.dianjia.neighbor.widget.ContractLikeSearchPopWindow;
import com.ixvoro.android.dianjia.neighbor.widget.RecordEditLayout;
import com.ixvoro.android.dianjia.neighbor.widget.ScanLine;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;
import com.ixvoro.android.dianjia.widget.AlertDialog;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fields below are filled by the ButterKnife binder inside onCreate, so they are null before
 * setContentView and bind have run.
 */
public class RecordActivity extends BaseActivity {

    @Bind(R.id.fragment_life_toolbar)
    Toolbar fragmentLifeToolbar;
    @Bind(R.id.neighbor_record_title)
    TextView neighborRecordTitle;
    @Bind(R.id.neighbor_record_person)
    TextView neighborRecordPerson;
    @Bind(R.id.neighbor_record_phone)
    TextView neighborRecordPhone;
    @Bind(R.id.record_scan_line)
    ScanLine recordScanLine;
    @Bind(R.id.camera_view)
    CameraView cameraView;
    @Bind(R.id.neighbor_record_phone_error)
    TextView neighborRecordPhoneError;
    @Bind(R.id.neighbor_record_code_title)
    TextView neighborRecordCodeTitle;
    @Bind(R.id.neight_record_editeLayout_code)
    RecordEditLayout neightRecordEditeLayoutCode;
    @Bind(R.id.neight_record_editeLayout_phone)
    RecordEditLayout neightRecordEditeLayoutPhone;
    @Bind(R.id.neighbor_record_sv)
    ScrollView neighborRecordSv;
    @Bind(R.id.neighbor_record_title_ll)
    LinearLayout neighborRecordTitleLl;
    @Bind(R.id.neighbor_record_scan_container)
    FrameLayout neighborRecordScanContainer;
    @Bind(R.id.neighbor_record_continue)
    TextView neighborRecordContinue;
    @Bind(R.id.neighbor_record_top_cardView)
    CardView neighborRecordTopCardView;
    @Bind(R.id.neighbor_record_code_result)
    TextView neighborRecordCodeResult;
    @Bind(R.id.neighbor_record_empty_view)
    View neighborRecordEmptyView;
    @Bind(R.id.neighbor_record_sv_root_view)
    LinearLayout neighborRecordSvRootView;
    @Bind(R.id.neighbor_record_error_good)
    TextView neighborRecordErrorGood;
    @Bind(R.id.neighbor_record_toggle)
    ImageView neighborRecordToggle;
    @Bind(R.id.neighbor_scroll_tip)
    LinearLayout neighborScrollTip;

    /**
     * Set only at the end of the raise animation and cleared only at the end of the lower one;
     * volatile because it is also read from posted and background callbacks.
     */
    private volatile boolean isScrolledToTop = false;
    /**
     * The last Y seen during a drag of the raised sheet; on release it is compared with mLastPosY
     * to detect a downward swipe.
     */
    private float mCurPosY = 0;
    private float mLastPosY = 0;
    private BeepManager beepManager;
    /**
     * A single worker thread, so phone suggestion queries run one after another and in the order
     * the user typed.
     */
    ExecutorService executorService; //线程池
    /**
     * Written on the UI thread for each text change and read by the worker, so a query can detect
     * that newer input has arrived since it was queued.
     */
    private volatile int mCurLength; //当前输入手机号长度
    //保存需要上传的记录
    private AddRecordRequestModel recordRequestModel = new AddRecordRequestModel();
    private boolean isLightOpen = false; //灯是否打开
    private DeliveryRecordService recordService;
    private QureyPhoneService qureyPhoneService;
    private WaitingView waitingView;
    ContractLikeSearchPopWindow window; //弹窗
    AlertDialog dialog;

    /**
     * Order matters: the layout must be inflated and bound before any field is touched, and the
     * executor must exist before the phone watcher can queue work. The listener fields used by the
     * services are field initializers, so they already exist when the services are built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        // Registers this activity for onEventMainThread; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        beepManager = new BeepManager(this);

        //线程池
        executorService = Executors.newSingleThreadExecutor();
        //toolbar返回事件
        fragmentLifeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        waitingView = new WaitingView(this);

        //初始化相机
        initCameraView();
        //初始化输入框
        initEditText();
        //初始化触摸事件
        initLayoutTouchEvent();

        //初始化RecordService
        recordService = new DeliveryRecordService(recordLisenter);
        qureyPhoneService = new QureyPhoneService(quaryPhoneListener);

    }

    /**
     * 初始化触摸及点击事件
     */
    private void initLayoutTouchEvent() {
        // Drags are handled only while the sheet is raised. Otherwise the method returns false so
        // the ScrollView scrolls normally.
        neighborRecordSvRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (!isScrolledToTop) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastPosY = event.getY();
                        mCurPosY = mLastPosY;
                        result = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        result = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release more than 35 px below the press lowers the sheet. For example,
                        // down at y=100 and last move at y=150 gives 50, so the sheet lowers; a 20
                        // px drag, a tap or an upward drag only hides the keyboard. mCurPosY
                        // changes only on MOVE, so a tap compares the DOWN position with itself.
                        if (mCurPosY - mLastPosY > 0 && (Math.abs(mCurPosY - mLastPosY) > 35)) {
                            scrollToBottom();
                        } else {
                            hideSoftKeyBoard(neightRecordEditeLayoutCode.neighborRecordEditText);
                        }
                        result = true;
                        break;
                    default:
                        result = true;
                        break;
                }
                return result;
            }

        });

        // Opens the problem-parcel screen with the task data as JSON. Phone and num are cleared
        // first so that screen receives only the task fields and not half-entered input.
        neighborRecordErrorGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordRequestModel.phone = null;
                recordRequestModel.num = null;
                Bundle bundle = new Bundle();
                bundle.putString("AddRecordModel", JsonUtil.toJson(recordRequestModel));
                ActivityManager.getInstance().junmpTo(ProblemDeliveryActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("LinLiNoCompleteModel")) {
                String toJson = bundle.getString("LinLiNoCompleteModel");
                try {
                    LinLiNoCompleteModel linLiNoCompleteModel = JsonUtil.fromJson(toJson, LinLiNoCompleteModel.class);
                    if (linLiNoCompleteModel != null) {
                        recordRequestModel.expressTaskId = linLiNoCompleteModel.taskId;
                        recordRequestModel.recordNum = linLiNoCompleteModel.recordNum;
                        recordRequestModel.totalNum = linLiNoCompleteModel.totalNum;
                        recordRequestModel.experssOrderKey = linLiNoCompleteModel.expressOrderKey;
                        recordRequestModel.expressCompanyCode = linLiNoCompleteModel.expressCompanyCode;
                        recordRequestModel.expressCompanyId = linLiNoCompleteModel.expressCompanyId;
                        recordRequestModel.wrongType = null;
                        // Each record starts as a normal order with no error type; the
                        // problem-parcel event resets the same two fields.
                        recordRequestModel.expressOrderType = "1";
                        recordRequestModel.courierId = linLiNoCompleteModel.courierId;
                        recordRequestModel.expressTaskId = linLiNoCompleteModel.taskId;

                        neighborRecordTitle.setText(linLiNoCompleteModel.expressCompanyName);
                        neighborRecordPerson.setText(linLiNoCompleteModel.courierName);
                        neighborRecordPhone.setText(linLiNoCompleteModel.courierPhone);
                        // recordNum is zero-based here. The toolbar shows recordNum + 1, and the
                        // button switches to the finish label when the last record is reached; for
                        // example, 4 of a total of 5.
                        setToolbarNumber(recordRequestModel.recordNum, recordRequestModel.totalNum);
                        if (recordRequestModel.recordNum == recordRequestModel.totalNum - 1) {
                            neighborRecordContinue.setText("完成录入");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }

    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> data) {

    }

    /**
     * Handles the phone lookup that a scanned code triggers for the BESTEXP company code. A
     * returned phone is filled in and scanning stops. Otherwise the phone field is selected only
     * if its current text is not a valid mobile number, so the user is prompted to enter one.
     */
    private QureyPhoneService.QureyPhoneListener quaryPhoneListener = new QureyPhoneService.QureyPhoneListener() {

        @Override
        public void onSuccess(QureyPhoneResponseModel response) {
            waitingView.hide();
            if (response != null && !TextUtils.isEmpty(response.receiverPhone)) {
                neightRecordEditeLayoutPhone.setPhoneNumber(response.receiverPhone);
                cameraView.stopShotPreview();
                neightRecordEditeLayoutPhone.setChoosed(false);
            } else {
                if (!CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText())) {
                    neightRecordEditeLayoutPhone.setChoosed(true);
                } else {
                    neightRecordEditeLayoutPhone.setChoosed(false);
                }
            }

        }

        // A failed lookup is treated like an empty result: the phone field is selected for input
        // only when its content is not already a valid number.
        @Override
        public void onFail(String message) {
            waitingView.hide();
            if (!CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText())) {
                neightRecordEditeLayoutPhone.setChoosed(true);
            } else {
                neightRecordEditeLayoutPhone.setChoosed(false);
            }
        }
    };


    /**
     * Handles the submit reply. The waiting view is hidden first on every path, so the screen
     * never stays blocked.
     */
    private DeliveryRecordService.DeliveryRecordListener recordLisenter = new DeliveryRecordService.DeliveryRecordListener() {
        @Override
        public void onSuccess(final AddRequestResponseModel response) {
            waitingView.hide();
            // The server flags the pickup key as expired. The user must confirm the new key, which
            // replaces the old one in the model and on screen; nothing is saved and the inputs
            // stay, so the same record can be submitted again.
            if (response.isOutTime) {
                AlertDialog dialog = new AlertDialog(RecordActivity.this, "录入异常，已生成新的取件码，请将新的取件码标记到快件上并点击继续录入", "", "确定", new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onSure() {
                        recordRequestModel.experssOrderKey = response.expressOrderKey;
                        neighborRecordCodeResult.setText(recordRequestModel.experssOrderKey);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The dialog cannot be dismissed without confirming, which guarantees the new key
                // is applied.
                dialog.setCancel(false);
                dialog.show();
            } else {
                // Only successful submissions add the phone to the local suggestion store.
                savePhone(neightRecordEditeLayoutPhone.getText());
                // When the server's recordNum equals the task total, every parcel is entered, so
                // control returns to LingLiActivity. Otherwise the server's next key and index are
                // adopted and the form is cleared for the next parcel.
                if (response.recordNum == recordRequestModel.totalNum) {
                    ActivityManager.getInstance().finishToActivity(LingLiActivity.class);
                    CommonTools.showToast("录入完成");
                } else {
                    recordRequestModel.experssOrderKey = response.expressOrderKey;
                    recordRequestModel.recordNum = response.recordNum;
                    reset();
                }

            }

        }


        @Override
        public void onFail(String message) {
            waitingView.hide();
            if (!StringUtil.isEmpty(message)) {
                CommonTools.showToast(message);
            }
        }
    };

    /**
     * Releases what onCreate acquired. shutdown lets an already queued phone query finish but
     * accepts no new ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        executorService.shutdown();
        beepManager.close();
    }


    private void initCameraView() {
        // Handles a phone number read by the camera: it beeps, vibrates, fills the phone field and
        // moves focus to its parent.
        cameraView.setCaptureCallback(new CameraView.Callback() {
            @Override
            public boolean onCamera(String num) {
                beepManager.updatePrefs();
                beepManager.playBeepSoundAndVibrate();
                neightRecordEditeLayoutPhone.setPhoneNumber(num);
                neightRecordEditeLayoutPhone.requestFocusToParent();
                return true;
            }
        });

        //扫描结果的监听
        cameraView.setCallback(new ScanPreviewCallback() {
            @Override
            public boolean ondecode(Result rawResult, Bitmap bitmap) {
                boolean result = false;
                if (rawResult != null && rawResult.getText() != null) {
                    if (neightRecordEditeLayoutCode.isChoosed() && rawResult.getText() != null) {
                        if (isLetterOrDigits(rawResult.getText())) {
                            beepManager.updatePrefs();
                            beepManager.playBeepSoundAndVibrate();
                            neightRecordEditeLayoutCode.neighborRecordEditText.setText(rawResult.getText());
                            neightRecordEditeLayoutPhone.setChoosed(true);
                            if ("BESTEXP".equals(recordRequestModel.expressCompanyCode)) {
                                waitingView.display();
                                qureyPhoneService.sendRequest(neightRecordEditeLayoutCode.getText(), "BESTEXP");
                            } else {
                                if (CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText())) {
                                    neightRecordEditeLayoutCode.requestFocusToParent();
                                    neightRecordEditeLayoutPhone.setChoosed(false);
                                    result = true;
                                } else {
                                    neightRecordEditeLayoutPhone.setChoosed(true);
                                }
                            }
                        }

                    }

                }
                return result;
            }
        });
        // The capture area offset is computed from fixed dp sizes and the capture height; see
        // calculateTopOff.
        cameraView.setCaptureTopOffset(calculateTopOff());
        cameraView.toggle();
    }


    /**
     * 初始化界面的监听
     */
    private void initEditText() {

        neightRecordEditeLayoutCode.setChoosed(true);
        neightRecordEditeLayoutPhone.setChoosed(false);

        neightRecordEditeLayoutCode.setEditTextControllListener(new RecordEditLayout.EditTextControllListener() {
            @Override
            public void onChoose() {
                neightRecordEditeLayoutPhone.setChoosed(false);
                cameraView.setStateCode();
                if (!isScrolledToTop) {
                    cameraView.startShotPreview();
                }
            }

            @Override
            public void onHasFocus() {
                scrollToTop();
            }

            @Override
            public void onClickScanner() {
                scrollToBottom();
            }

            @Override
            public void onEditAction() {
                neightRecordEditeLayoutPhone.neighborRecordEditText.setSelection(neightRecordEditeLayoutPhone.getTextLength());
                neightRecordEditeLayoutPhone.neighborRecordEditText.requestFocus();
                neightRecordEditeLayoutPhone.setChoosed(true);
            }

            @Override
            public void unableRecord() {
                neighborRecordContinue.setBackgroundColor(Color.parseColor("#aaaaaa"));
            }

            @Override
            public void needShowResult() {
                showResult();
            }

            @Override
            public void onHasText() {
                neightRecordEditeLayoutCode.showDeleteButton();
            }
        });
        neightRecordEditeLayoutPhone.setEditTextControllListener(new RecordEditLayout.EditTextControllListener() {
            @Override
            public void onChoose() {
                neightRecordEditeLayoutCode.setChoosed(false);
                cameraView.setStatePhone();
                if (!isScrolledToTop) {
                    cameraView.startShotPreview();
                }
            }

            @Override
            public void onHasFocus() {
                scrollToTop();
            }

            @Override
            public void onClickScanner() {
                scrollToBottom();
            }

            @Override
            public void onEditAction() {
                if (CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText()) && !TextUtils.isEmpty(neightRecordEditeLayoutCode.getText())) {
                    scrollToBottom();
                    hideSoftKeyBoard(neightRecordEditeLayoutPhone.neighborRecordEditText);
                    neightRecordEditeLayoutPhone.requestFocusToParent();
                    neightRecordEditeLayoutCode.requestFocusToParent();

                }
            }

            @Override
            public void unableRecord() {
                neighborRecordPhoneError.setVisibility(View.GONE);
                neighborRecordContinue.setBackgroundColor(Color.parseColor("#aaaaaa"));
            }

            @Override
            public void needShowResult() {
                if (CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText())) {
                    neighborRecordPhoneError.setVisibility(View.GONE);
                } else {
                    neighborRecordPhoneError.setVisibility(View.VISIBLE);
                }
                showResult();
            }

            @Override
            public void onHasText() {
                neightRecordEditeLayoutPhone.showDeleteButton();
            }
        });


        neightRecordEditeLayoutPhone.neighborRecordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    final String numberString = s.toString().replaceAll("-", "");
                    mCurLength = numberString.length();
                    if (mCurLength != 11 && mCurLength > 3) {
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Takes the length current when the query runs; comparing it with
                                // mCurLength after the query tells whether the user typed again in
                                // the meantime.
                                int curLength = mCurLength;
                                final List<String> resultList = new ArrayList<>();
                                // SqlUtil builds the query from the digits. Only the PHONE_NUMBER
                                // column of each row is collected, and the cursor is closed once
                                // it has been read.
                                Cursor cursor = DaoManager.getInstance().getDaoSession().getDatabase().rawQuery(SqlUtil.getSqlPhone(numberString.toString()), null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        do {
                                            String result = cursor.getString(cursor.getColumnIndex("PHONE_NUMBER"));
                                            resultList.add(result);
                                        } while (cursor.moveToNext());
                                    }
                                    cursor.close();
                                }
                                if (resultList.size() == 0) {
                                    return;
                                }
                                // 输入已变化，丢弃过期的查询结果
                                if (resultList.size() > 0 && curLength != mCurLength) {
                                    return;
                                }

                                // The popup is touched only on the UI thread. It is shown only if
                                // the phone field still has focus and the sheet is still raised,
                                // because either may have changed while the query ran.
                                neightRecordEditeLayoutPhone.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (neightRecordEditeLayoutPhone.neighborRecordEditText.hasFocus() && isScrolledToTop) {
                                            // The popup is created once and reused. Picking an
                                            // entry writes it into the phone field, which in turn
                                            // fires this watcher again.
                                            if (window == null) {
                                                window = new ContractLikeSearchPopWindow(RecordActivity.this);
                                                window.setListener(new ContractLikeSearchPopWindow.ContractClickListener() {
                                                    @Override
                                                    public void onItemClick(String phone) {
                                                        neightRecordEditeLayoutPhone.setPhoneNumber(phone);
                                                    }
                                                });
                                            }
                                            window.setList(resultList);
                                            window.showAsDropDown(neightRecordEditeLayoutPhone);
                                        }
                                    }
                                });

                            }
                        });
                    } else {
                        if (window != null) {
                            if (window.isShowing()) {
                                window.dismiss();
                            }
                        }

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        neightRecordEditeLayoutCode.neighborRecordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neightRecordEditeLayoutCode.setChoosed(true);

            }
        });
        neightRecordEditeLayoutPhone.neighborRecordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                neightRecordEditeLayoutPhone.setChoosed(true);
            }
        });
    }

    /**
     * While the sheet rises, the spacer is shown and the scan line and flashlight toggle are
     * hidden. Only when the rise finishes is the raised state recorded and the preview paused.
     */
    private Animator.AnimatorListener scrollToTopListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            neighborRecordEmptyView.setVisibility(View.VISIBLE);
            recordScanLine.setVisibility(View.INVISIBLE);
            neighborRecordToggle.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            neighborScrollTip.setVisibility(View.VISIBLE);
            isScrolledToTop = true;
            cameraView.stopShotPreview();

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Before the sheet lowers, the popup and keyboard are dismissed, and both fields stop taking
     * focus from touch so a tap during the slide cannot reopen the keyboard. At the end the raised
     * state is cleared, touch focus is restored and scanning resumes.
     */
    private Animator.AnimatorListener scrollToBottomListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (window != null) {
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
            neightRecordEditeLayoutPhone.neighborRecordEditText.setFocusableInTouchMode(false);
            neightRecordEditeLayoutCode.neighborRecordEditText.setFocusableInTouchMode(false);
            recordScanLine.setVisibility(View.VISIBLE);
            neighborRecordToggle.setVisibility(View.VISIBLE);
            neightRecordEditeLayoutPhone.requestFocus();
            hideSoftKeyBoard(neightRecordEditeLayoutPhone.neighborRecordEditText);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            neighborScrollTip.setVisibility(View.GONE);
            neighborRecordEmptyView.setVisibility(View.INVISIBLE);
            isScrolledToTop = false;
            neightRecordEditeLayoutPhone.neighborRecordEditText.setFocusableInTouchMode(true);
            neightRecordEditeLayoutCode.neighborRecordEditText.setFocusableInTouchMode(true);
            cameraView.startShotPreview();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Does nothing when already raised; the flag changes only when the animation ends, so a second
     * call during the animation starts it again.
     */
    private void scrollToTop() {
        if (!isScrolledToTop) {
            neighborRecordSvRootView.animate().translationY(calculateAnimationY()).setListener(scrollToTopListener);
        }
    }


    private void scrollToBottom() {
        if (isScrolledToTop) {
            neighborRecordSvRootView.animate().translationY(0).setListener(scrollToBottomListener);
        }
    }


    private void hideSoftKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Rounds to the nearest pixel. For example, 40 dp at density 3.0 gives 40 * 3 + 0.5 = 120.5,
     * which truncates to 120.
     */
    private static int dip2px(Context context, int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Slides the sheet up by the title block plus the scan container, leaving 40 dp of the scan
     * area visible. For example, 200 + 600 - 120 gives -680 px.
     */
    private int calculateAnimationY() {
        return -(neighborRecordTitleLl.getHeight() + neighborRecordScanContainer.getHeight() - dip2px(this, 40));
    }

    /**
     * Centres the capture area 171 dp from the top. At density 2.0 that is 242 + 100 = 342 px;
     * with a capture height of 400 the offset is 342 - 200 = 142.
     */
    private int calculateTopOff() {
        return dip2px(this, 121) + dip2px(this, 50) - cameraView.getmCaptureHeight() / 2;
    }


    @OnClick({R.id.neighbor_record_phone_error, R.id.neighbor_record_continue, R.id.neighbor_record_toggle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.neighbor_record_continue:
                if (TextUtils.isEmpty(neightRecordEditeLayoutCode.getText())) {
                    CommonTools.showToast("请输入运单号");
                    break;
                }
                if (!CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText())) {
                    CommonTools.showToast("请输入正确的手机号");
                    break;
                }
                if (!(CommonTools.isBestDelivery(neightRecordEditeLayoutCode.getText())) && ("BESTEXP".equals(recordRequestModel.expressCompanyCode))) {
                    CommonTools.showToast("运单编号不满足校验规则");
                    break;
                }
                //发送请求
                waitingView.display();
                recordRequestModel.phone = neightRecordEditeLayoutPhone.getText();
                recordRequestModel.num = neightRecordEditeLayoutCode.getText();
                recordService.sendRequest(recordRequestModel);


                break;
            //手电筒
            case R.id.neighbor_record_toggle:
                // The icon and isLightOpen flip together with the flash, so the next tap always
                // does the opposite.
                if (isLightOpen) {
                    neighborRecordToggle.setImageResource(R.drawable.lingli_toggle_off);
                    isLightOpen = false;
                    cameraView.disableFlash();
                } else {
                    neighborRecordToggle.setImageResource(R.drawable.lingli_toggle_on);
                    isLightOpen = true;
                    cameraView.enableFlash();
                }
                break;
        }
    }

    /**
     * Enables the submit look and shows the pickup key only when both inputs are valid. It never
     * restores the grey state; the rows' unableRecord callbacks do that.
     */
    private void showResult() {
        if ((CommonTools.isMobilePhoneNum(neightRecordEditeLayoutPhone.getText()) && !TextUtils.isEmpty(neightRecordEditeLayoutCode.getText()))) {
            neighborRecordCodeResult.setText(recordRequestModel.experssOrderKey);
            neighborRecordContinue.setBackgroundColor(Color.parseColor("#e94746"));
        }
    }

    /**
     * Prepares for the next parcel: clears both rows, puts the camera in code mode, lowers the
     * sheet and selects the code row. The toolbar and finish label are then updated from the new
     * recordNum.
     */
    private void reset() {
        //重置界面
        neightRecordEditeLayoutCode.reset();
        neightRecordEditeLayoutPhone.reset();
        cameraView.setStateCode();
        cameraView.startShotPreview();
        scrollToBottom();
        neightRecordEditeLayoutPhone.setChoosed(false);
        neightRecordEditeLayoutCode.requestFocus();
        neightRecordEditeLayoutCode.setChoosed(true);
        setToolbarNumber(recordRequestModel.recordNum,recordRequestModel.totalNum);

        neighborRecordCodeResult.setText("");
        if (recordRequestModel.recordNum == recordRequestModel.totalNum - 1) {
            neighborRecordContinue.setText("完成录入");
        }
    }


    /**
     * Inside one transaction it reads every stored contact and inserts the phone only if no stored
     * number equals it, so repeats are kept out of the suggestion list.
     */
    private void savePhone(final String phone) {

        DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                List<ConstractInfo> oldList = DaoManager.getInstance().getDaoSession().getConstractInfoDao().queryBuilder().list();
                List<String> phoneList = new ArrayList<>();
                for (ConstractInfo constractInfo : oldList) {
                    phoneList.add(constractInfo.getPhoneNumber());
                }
                //如果不包含这个电话号码
                if (!phoneList.contains(phone)) {
                    DaoManager.getInstance().getDaoSession().getConstractInfoDao().insert(new ConstractInfo(phone));
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Converts the zero-based index for display. For example, recordNum 2 with a total of 5 shows
     * "(3/5)".
     */
    private void setToolbarNumber(int recordNum, int totleNum) {
        fragmentLifeToolbar.setTitle("快件录入(" + (recordNum + 1) + "/" + totleNum +")");
    }

    /**
     * EventBus calls this on the main thread for each HashMap posted. A problemDelivery entry
     * advances to the record the problem screen returned and clears both inputs and the result. A
     * problem_newcode entry replaces the pickup key, and the key is shown only if a result is
     * already on screen.
     */
    public void onEventMainThread(HashMap<String, Object> item) {
        if (item.containsKey("problemDelivery")) {
            //异常快件传递过来的对象
            AddRequestResponseModel model = (AddRequestResponseModel) item.get("problemDelivery");
            recordRequestModel.recordNum = model.recordNum;
            recordRequestModel.wrongType = null;
            recordRequestModel.expressOrderType = "1";
            recordRequestModel.experssOrderKey = model.expressOrderKey;
            neighborRecordCodeResult.setText("");
            neightRecordEditeLayoutPhone.neighborRecordEditText.setText("");
            neightRecordEditeLayoutCode.neighborRecordEditText.setText("");
            setToolbarNumber(recordRequestModel.recordNum,recordRequestModel.totalNum);
            if (recordRequestModel.recordNum == recordRequestModel.totalNum - 1) {
                neighborRecordContinue.setText("完成录入");
            }

        }
        if (item.containsKey("problem_newcode")) {
            recordRequestModel.experssOrderKey = (String) item.get("problem_newcode");
            if (!TextUtils.isEmpty(neighborRecordCodeResult.getText())) {
                neighborRecordCodeResult.setText(recordRequestModel.experssOrderKey);
            }

        }
    }


    /**
     * The confirmation dialog is built once and reused; it is shown only if not already visible,
     * so repeated back presses do not stack dialogs.
     */
    private void back() {
        if (dialog == null) {
            dialog = new AlertDialog(RecordActivity.this, "快件还未录完，确认要返回吗？", "取消", "返回", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    ActivityManager.getInstance().finishToActivity(LingLiActivity.class);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!dialog.isShown()) {
            dialog.show();
        }
    }

    /**
     * Returns true only if every character is a cased letter or a digit. For example, "AB12"
     * passes, "AB-12" fails at the dash, and an empty string returns false because the loop never
     * runs.
     */
    private boolean isLetterOrDigits(String osStr) {

        boolean flag = false;
        for (int i = 0; i < osStr.length(); i++) {
            if (Character.isLowerCase(osStr.charAt(i)) || Character.isUpperCase(osStr.charAt(i)) || Character.isDigit(osStr.charAt(i))) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }


}
