/*
 * Shows a dialog that lists delivery companies in a vertical list, keeps one of them marked as
 * chosen and reports cancel or confirm to a listener. The caller first passes the context, texts
 * and model list through setInfos, and may pass a preselected company id through setExpressID.
 * Both calls must come before the view is created, because onCreateView binds the views and
 * initViews reads them at once. The selection is kept in two places that are updated together: the
 * isSelect flag on each model in the caller's list, and the mExpresssModsel field that confirm
 * hands back.
 */
package com.ixvoro.android.dianjia.neighbor.widget;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.neighbor.model.SelectExpressModel;
import com.google.zxing.client.android.R;

import java.util.List;

/**
 * 功能描述：选择配送公司弹框
 */

public class SelectExpressDialog extends DialogFragment implements View.OnClickListener{

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;


    private String title;         //标题
    private String cancelContent;  //取消框内容
    private String confirmContent; //确认框内容
    private Context mContext;      //上下文
    private List<SelectExpressModel> mList;  //数据源
    private ClickCancelOrConfirmListener mListener; //监听
    /**
     * This is the entry handed to onClickConfirm. It stays null until a default or a tapped item
     * sets it, and while it is null confirm does nothing.
     */
    private SelectExpressModel mExpresssModsel;

    /**
     * Zero or below means no preselection; initViews then marks the first list entry instead.
     */
    private long expressCompanyID = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_express_layout,container,false);
        // Drops the dialog's title bar and makes its window background transparent, so only the
        // inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews(){
        //设置布局管理器，adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        final SelectExpressAdapter adapter = new SelectExpressAdapter(mContext);
        mRecyclerview.setAdapter(adapter);

        //添加填充框和按钮文字内容
        mTvTitle.setText(title);
        mTvConfirm.setText(confirmContent);
        mTvCancel.setText(cancelContent);

        //添加默认状态
        if (expressCompanyID > 0) {
            selectExpressCompany(expressCompanyID);
        }else if (!mList.isEmpty()) {
            SelectExpressModel selectExpressModel0 = mList.get(0);
            selectExpressModel0.isSelect = true;
            mExpresssModsel = selectExpressModel0;
        }
        adapter.setmList(mList);

        //设置监听
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        adapter.setItemClickListener(new SelectExpressAdapter.ItemClickListener() {
            @Override
            public void clickItem(SelectExpressModel model) {
                // The tapped model becomes the confirm value even when it is null; in that case
                // only the flag update below is skipped.
                mExpresssModsel = model;
                if (model != null) {
                    // Clears every flag and sets it again on entries with the tapped company id,
                    // so after the redraw only those entries show as selected.
                    for (SelectExpressModel tempModel : mList) {
                        tempModel.isSelect = false;
                        if (tempModel.expressCompanyId == model.expressCompanyId) {
                            tempModel.isSelect = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //默认选中配送公司
    private void selectExpressCompany(long companyID) {
        // Only sets flags and never clears them. When several entries share the id, the last one
        // becomes mExpresssModsel.
        for (SelectExpressModel tempModel : mList) {
            if (companyID == tempModel.expressCompanyId) {
                tempModel.isSelect = true;
                mExpresssModsel = tempModel;
            }
        }
    }

    //设置相关信息
    public void setInfos(Context context,String title,String cancelContent,String confirmContent,List<SelectExpressModel> list){
        this.mContext = context;
        this.title = title;
        this.cancelContent = cancelContent;
        this.confirmContent = confirmContent;
        this.mList = list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (mListener != null) mListener.onClickCancel();
                break;
            case R.id.tv_confirm:
                // Neither branch dismisses the dialog itself. Confirm is dropped when no company
                // is selected.
                if (mListener != null && mExpresssModsel != null) mListener.onClickConfirm(mExpresssModsel);
                break;
            default:
                break;
        }
    }

    //选择配送公司设置监听
    public void setClickListener(ClickCancelOrConfirmListener listener){
        this.mListener = listener;
    }

    //设置已选配送公司
    public void setExpressID(long expressCompanyID) {
        this.expressCompanyID = expressCompanyID;
    }

    //选择配送公司监听回调接口
    public interface ClickCancelOrConfirmListener{
        void onClickCancel();
        void onClickConfirm(SelectExpressModel model);
    }
}
