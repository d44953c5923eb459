/*
 * Shows a sectioned courier list in a RecyclerView, where one mixed list holds
 * SelectCourierVoModel entries as company headings and SelectCourierModel entries as courier rows.
 * getItemViewType maps each entry's class to a view type, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Each courier row offers edit, which opens
 * NewCourierActivity with the courier as JSON, and delete, which asks for confirmation, sends a
 * delete request and reports success through the listener given to setDeleteCourierListener. Until
 * setmList is called the list is null and getItemCount reports zero rows.
 */
package com.ixvoro.android.dianjia.neighbor.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierModel;
import com.ixvoro.android.dianjia.neighbor.model.SelectCourierVoModel;
import com.ixvoro.android.dianjia.neighbor.service.DeleteCourierService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.util.List;

public class CourierManagementAdapter extends RecyclerView.Adapter {

    /**
     * Stored as the caller's own list; its order sets row order, with each heading followed by its
     * couriers.
     */
    private List<Object> mList;

    private Context mContext;

    public CourierManagementAdapter(Context context){
        mContext = context;
    }

    /**
     * Replaces the data and redraws every row; passing null empties the list, since getItemCount
     * then returns 0.
     */
    public void setmList(List<Object> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType: 1 for a heading, 2 for a courier.
        if(viewType == 1){
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_courier_management_title,parent,false));
        }else if(viewType == 2){
            return new CourierManagementViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_courier_management,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the cast, so the entry at each position must be the model class
        // that matches its holder.
        if(holder instanceof  TitleViewHolder){
            SelectCourierVoModel voModel = (SelectCourierVoModel) mList.get(position);
            ((TitleViewHolder) holder).setInfo(voModel, position);
        }else if(holder instanceof CourierManagementViewHolder){
            SelectCourierModel model = (SelectCourierModel) mList.get(position);
            ((CourierManagementViewHolder) holder).setInfo(model);
            ((CourierManagementViewHolder) holder).mViewLine.setVisibility(View.VISIBLE);
            // Hides the divider when the next entry is a heading, i.e. on the last courier of a
            // section. With [heading A, courier 1, courier 2, heading B, courier 3], position 2
            // sees a heading at 3 and hides its line; position 4 fails the bound check and keeps
            // its line.
            if((position + 1) < mList.size()){
                Object object = mList.get(position + 1);
                if(object instanceof SelectCourierVoModel){
                    ((CourierManagementViewHolder) holder).mViewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mList.get(position);
        if(object instanceof SelectCourierVoModel){
            return 1;
        }else if(object instanceof SelectCourierModel){
            return 2;
        }else{
            // Any other entry class gets type 0.
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class  TitleViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * A null model leaves the text that a recycled holder already shows.
         */
        public void setInfo(SelectCourierVoModel model, int position){
            if(model != null){
                mTvTitle.setText(model.expressCompanyName);
            }
        }
    }

    /**
     * Courier row with name and phone plus edit and delete actions; the holder handles both clicks
     * and acts on the model last passed to setInfo.
     */
    public class CourierManagementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.tv_edit)
        TextView mTvEdit;
        @Bind(R.id.tv_delete)
        TextView mTvDelete;
        @Bind(R.id.ll_parent)
        LinearLayout mLlParent;
        @Bind(R.id.view_line)
        View mViewLine;

        /**
         * The courier last bound to this holder, which both the edit and the delete action read.
         */
        private SelectCourierModel mSelectCourierModel;

        public CourierManagementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mTvEdit.setOnClickListener(this);
            mTvDelete.setOnClickListener(this);
        }

        public void setInfo(SelectCourierModel model){
            // A null model keeps the previous courier and its texts.
            if(model != null){
                mSelectCourierModel = model;
                mTvName.setText(model.courierName);
                mTvPhone.setText(model.telephone);
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; only tv_edit and tv_delete carry this listener.
            switch (v.getId()){
                case R.id.tv_delete:
                    showDeleteDialog();
                    break;
                case R.id.tv_edit:
                    showEditDialog();
                    break;
                default:
                    break;
            }
        }

        private void showDeleteDialog(){
            // The request is sent only on confirm; cancelling does nothing.
            AlertDialog alertDialog = new AlertDialog(mContext, "确定要删除该快递员？", "取消", "确认删除", new AlertDialog.AlertDialogListener() {
                @Override
                public void onSure() {
                    DeleteCourierService service = new DeleteCourierService(new DeleteCourierService.DeleteCourierListener() {
                        @Override
                        public void onSuccess() {
                            // The adapter does not remove the row itself; the listener receives
                            // the deleted model so the owner can update the list.
                            if(courierListener != null){
                                courierListener.success(mSelectCourierModel);
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            // An empty error message shows no toast.
                            if(!StringUtil.isEmpty(error)){
                                CommonTools.showToast(error);
                            }
                        }
                    });
                    // Sends the bound courier's id together with its version.
                    service.sendRequest(mSelectCourierModel.courierId, mSelectCourierModel.version);

                }

                @Override
                public void onCancel() {

                }
            });

            alertDialog.show();
        }

        private void showEditDialog(){
            // The edit screen gets the courier as JSON under "SelectCourierModel" and the value 2
            // under "Type"; with no bound courier only the type is sent.
            Bundle bundle = new Bundle();
            if(mSelectCourierModel != null){
                bundle.putString("SelectCourierModel", JsonUtil.toJson(mSelectCourierModel));
            }
            bundle.putInt("Type", 2);
            ActivityManager.getInstance().junmpTo(NewCourierActivity.class, false, bundle);
        }
    }

    /**
     * Callback for a completed delete, set by the adapter's owner.
     */
    public interface DeleteCourierListener{
        public void success(SelectCourierModel model);
    }

    private DeleteCourierListener courierListener;

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null turns the
     * callback off.
     */
    public void setDeleteCourierListener(DeleteCourierListener listener){
        this.courierListener = listener;
    }
}
