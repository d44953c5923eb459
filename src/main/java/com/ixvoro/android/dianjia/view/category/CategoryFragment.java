/*
 * Shows a two-pane category browser: a left list of top-level categories, and a right grid with
 * the second- and third-level entries of the selected category, plus search, scan and message
 * entry points. initView wires the listeners and adapters, then sends a CategoryService request.
 * The request's listener stores the result in modelsList, gives it to the left adapter and
 * flattens the first category into tempList for the right adapter. Tapping a left row rebuilds
 * tempList from that category. The right adapter and MySpanSizeLookup both read tempList, so view
 * types and span sizes come from the same entries. If the first load fails, an empty layout with a
 * retry link replaces the main layout.
 */
package com.ixvoro.android.dianjia.view.category;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.request.RecordRequestModel;
import com.ixvoro.android.dianjia.model.response.CategoryModel;
import com.ixvoro.android.dianjia.service.CategoryService;
import com.ixvoro.android.dianjia.service.InsertNumRecordService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.MessageManager;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.message.MyMessageActivity;
import com.ixvoro.android.dianjia.view.product.search.HotAndHistoryWordActivity;
import com.ixvoro.android.dianjia.view.product.sort.adapter.LeftListViewAdapter;
import com.ixvoro.android.dianjia.widget.WaitingView;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类界面
 */
public class CategoryFragment extends Fragment {

    /**
     * 左侧一级分类列表
     */
    List<CategoryModel> modelsList = null;
    /**
     * Right-pane adapter; it is handed the tempList instance itself, so clearing and refilling
     * tempList changes what it shows.
     */
    CategoryFragmentRightAdapter categoryFragmentRightAdapter;

    /**
     * 加载分类时的等待动画视图
     */
    private WaitingView waitingView;

    @Bind(R.id.layout_toolbar)
    Toolbar toolBar;

    @Bind(R.id.listview_category_left)
    ListView leftListView;

    @Bind(R.id.view_category_right)
    RecyclerView rightRecyclerView;

    /**
     * Left-pane adapter; it receives modelsList in onSuccess, so its rows line up with modelsList
     * indexes.
     */
    LeftListViewAdapter leftListViewAdapter;

    @Bind(R.id.layout_category_search)
    LinearLayout searchLayout;

    @Bind(R.id.layout_category_scan)
    LinearLayout scanLayout;

    //消息
    @Bind(R.id.iv_category_message)
    ImageView messageIV;
    /**
     * Unread badge; setMessageNum only toggles its visibility.
     */
    @Bind(R.id.rl_category_message_num)
    View messageNumTV;
    @Bind(R.id.fl_category_message)
    FrameLayout frameLayout;

    @Bind(R.id.layout_category_main)
    LinearLayout layout;
    @Bind(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @Bind(R.id.tv_load_again)
    TextView tvLoadAgain;

    /**
     * Flattened right-pane content: each second-level model followed directly by its children.
     * Example: a category with children B (children c1, c2) and D (child e1) gives [B, c1, c2, D,
     * e1].
     */
    List<CategoryModel> tempList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);
        // Fills the @Bind fields from root; initView, which runs later from onViewCreated, relies
        // on them being set.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs in order: listeners, then adapters, then the badge, then the request. The waiting view
     * is shown last and hidden in both request callbacks.
     */
    private void initView(View view) {
        waitingView = new WaitingView(view.getContext());

        searchLayout.setOnTouchListener(onTouchListener);

        searchLayout.requestFocus();

        frameLayout.setOnClickListener(onClickListener);
        scanLayout.setOnClickListener(onClickListener);
        tvLoadAgain.setOnClickListener(onClickListener);

        leftListViewAdapter = new LeftListViewAdapter(getActivity());
        leftListView.setAdapter(leftListViewAdapter);
        leftListView.setOnItemClickListener(onItemClickListener);
        // Checks row 0 before any data arrives; this matches onSuccess, which shows the first
        // category's children on the right.
        leftListView.setItemChecked(0, true);

        // Uses a three-column grid; MySpanSizeLookup gives second-level headers the full row and
        // third-level entries one cell each.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        MySpanSizeLookup mySpanSizeLookup = new MySpanSizeLookup();
        layoutManager.setSpanSizeLookup(mySpanSizeLookup);
        rightRecyclerView.setLayoutManager(layoutManager);
        categoryFragmentRightAdapter = new CategoryFragmentRightAdapter(getActivity());
        rightRecyclerView.setAdapter(categoryFragmentRightAdapter);

        this.setMessageNum(MessageManager.getUnReadMessageNumber());

        this.requestServiceData();

        waitingView.display();
    }

    /**
     * 多布局RecyclerView使用
     */
    private class MySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        /**
         * Equals the grid's span count of 3, so a span size of SPAN_SIZE fills a whole row.
         */
        private final int SPAN_SIZE = 3;

        public MySpanSizeLookup() {
        }

        /**
         * Reads the entry's level from tempList at the same position the adapter uses. For [B, c1,
         * c2, c3, c4], B fills one row, c1 to c3 share the next row and c4 starts a third row. Any
         * level other than 2 or 3 returns 0.
         */
        @Override
        public int getSpanSize(int position) {
            if (tempList != null) {
                CategoryModel model = tempList.get(position);
                if (model.level == 3) {
                    return 1;
                } else if (model.level == 2) {
                    return SPAN_SIZE;
                }
            }
            return 0;
        }
    }

    /**
     * Public so other code can update the badge; the null check covers calls made while the views
     * are unbound. A count of 0 hides the badge and any other value shows it.
     */
    public void setMessageNum(int num) {
        if (messageNumTV != null) {
            if (num == 0) {
                messageNumTV.setVisibility(View.GONE);
            } else {
                messageNumTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the request callbacks check layout and layoutEmpty for null
        // because of this.
        ButterKnife.unbind(this);
    }

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        // Only ACTION_DOWN on the search layout opens the hot-and-history search page, with
        // hasHotAndHistoryWord set to true. It returns false for that event and true for every
        // other event.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.layout_category_search) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("hasHotAndHistoryWord", true);
                        ActivityManager.getInstance().junmpTo(HotAndHistoryWordActivity.class, false, bundle);
                        return false;
                    default:
                        break;
                }
            }
            return true;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fl_category_message:
                    ActivityManager.getInstance().junmpTo(MyMessageActivity.class, true, null);
                    break;
                // From Android 6.0 (M), the camera permission is checked on each tap. If it is
                // missing, the code requests it with request code 2 and breaks, so the scanner
                // opens only on a later tap after the permission is granted.
                case R.id.layout_category_scan:
                    //申请摄像头权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 调用系统方法申请权限
                        int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                    2);
                            break;
                        }
                    }
                    // Opens the scanner, then sends a usage record whose actionName is "Scan
                    // code"; the record is not sent when the permission request path breaks out
                    // early.
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(getActivity(), CaptureActivity.class);
                    startActivity(openCameraIntent);

                    RecordRequestModel recordRequestModel = new RecordRequestModel();
                    recordRequestModel.actionName = "Scan code";
                    new InsertNumRecordService().sendRequest(recordRequestModel);
                    break;
                // Retries the load and shows the waiting view again; onSuccess hides the empty
                // layout and shows the main one.
                case R.id.tv_load_again:
                    requestServiceData();
                    waitingView.display();
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        // Uses position as an index into modelsList, which onSuccess also gave to the left
        // adapter. It then flattens that category the same way onSuccess does and passes the list
        // to the right adapter, which refreshes it.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            tempList.clear();
            for (CategoryModel twoLevelModel : modelsList.get(position).children) {
                tempList.add(twoLevelModel);
                tempList.addAll(twoLevelModel.children);
            }
            categoryFragmentRightAdapter.setObjectList(tempList);
        }
    };

    /**
     * Each call creates a new CategoryService but shares one listener, so a retry and the first
     * load report through the same callbacks.
     */
    public void requestServiceData() {
        CategoryService categoryService = new CategoryService(categoryServiceListener);
        categoryService.sendRequest();
    }

    CategoryService.CategoryServiceListener categoryServiceListener = new CategoryService.CategoryServiceListener() {
        // Hides the waiting view before anything else. A null layout means the views were unbound,
        // so the method returns without touching them or storing the data.
        @Override
        public void onSuccess(List<CategoryModel> modelList) {
            waitingView.hide();
            if (layout == null) {
                return;
            }

            modelsList = modelList;

            leftListViewAdapter.setInfoList(modelsList);

            tempList.clear();
            // The right pane is filled only when at least one category exists. It uses the first
            // category so that it matches the row checked in initView.
            if(modelsList!=null && modelsList.size()>0) {
                for (CategoryModel twoLevelModel : modelsList.get(0).children) {
                    tempList.add(twoLevelModel);
                    tempList.addAll(twoLevelModel.children);
                }
                categoryFragmentRightAdapter.setObjectList(tempList);
            }
            layoutEmpty.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }

        // Shows the error message as a toast.
        @Override
        public void onFail(String msg) {
            waitingView.hide();

            CommonTools.showToast(msg);

            // The empty layout appears only when no data has ever loaded. A failed retry after a
            // successful load keeps the old lists visible. The layoutEmpty check covers the case
            // where the views are already unbound.
            if (modelsList == null && layoutEmpty != null) {
                layoutEmpty.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }

        }
    };
}
