/*
 * Backs the return-reason list with three rows built from one review response: a suggestion text,
 * a reason and description editor, and a picture picker. Each row's view type is simply its
 * position, so positions 0, 1 and 2 select the three holder kinds. Edits are not written back into
 * the response. The description lives in the adapter's reasonDesc, and the images live in the
 * picture holder's TakePictureView, which the adapter remembers when that row binds. The activity
 * reads these through the getters to build the submit request, and routes camera and gallery
 * requests back into this adapter.
 */
package com.ixvoro.business_my.order.returns.modify;

import app.util.AppUtils;
import app.util.GsonUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.business.picture.TakePictureView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.ReturnOrderReviewResp;
import com.ixvoro.reslibrary.resp.ReturnReasonResp;

import java.util.ArrayList;
import java.util.List;

public class ModifyReturnReasonAdapter extends RecyclerView.Adapter {

    public interface OnModifyListener{
        void onPictureSelect();
    }

    /**
     * Holds the same response object once per row, so a write through any entry is seen by all of
     * them.
     */
    private List<ReturnOrderReviewResp> items = new ArrayList<>();
    private OnModifyListener listener;
    /**
     * Set only in onBindViewHolder for the picture row and null until then. The image getters,
     * openGallery and openCamera all dereference it.
     */
    private PictureVH pictureVH;
    /**
     * Trimmed text of the description field, written by its text watcher. It stays null until the
     * watcher first fires.
     */
    private String reasonDesc;

    public List<String> getLocalImgs(){
        return pictureVH.tpv.getLocalPaths();
    }

    public List<String> getOnlineImgs(){
        return pictureVH.tpv.getOnlineImageUrls();
    }

    public String getReasonDesc(){
        return reasonDesc;
    }

    public void openGallery() {
        pictureVH.tpv.chooseFromGallery();
    }

    @Override
    public int getItemCount() {
        if(items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Rows are dispatched on the holder's class rather than on the position. The suggestion
        // row receives only reMark4User, while the other two take the whole response.
        if(viewHolder instanceof SuggestionVH){
            ((SuggestionVH)viewHolder).bind(items.get(position).reMark4User);
        }else if(viewHolder instanceof ReturnReasonVH){
            ((ReturnReasonVH)viewHolder).bind(items.get(position));
        }else if(viewHolder instanceof PictureVH){
            pictureVH = (PictureVH) viewHolder;
            ((PictureVH)viewHolder).bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type gives each of the three rows its own holder kind;
        // onCreateViewHolder maps 0, 1 and 2 to suggestion, reason and picture.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType == 0){
            return new SuggestionVH(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_modify_return_reason_suggestion_layout,viewGroup,false));
        }else if(1 == viewType){
            return new ReturnReasonVH(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_modify_return_reason_reason_layout,viewGroup,false));
        }else if(2 == viewType){
            return new PictureVH(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_modify_return_reason_picture_layout,viewGroup,false));
        }
        // Any type other than 0, 1 or 2 gets no holder.
        return null;
    }

    public void setOnAdapterModifyListener(OnModifyListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the response once for each row and redraws everything. Each call therefore adds three
     * positions, all pointing at the same object.
     */
    public void addReview(ReturnOrderReviewResp resp) {
        //有3条
        for(int i = 0;i < 3;i++){
            items.add(resp);
        }
        notifyDataSetChanged();
    }

    public void openCamera() {
        pictureVH.tpv.takePhoto();
    }

    public void updateReason(String reason) {
        // Empty or null JSON is ignored. Otherwise the parsed reason id and text overwrite those
        // on each entry. Because addReview stores one object three times, a parsed reason of 2
        // sets that single object's reason to 2 three times, and the rebind shows the new text.
        if(TextUtils.isEmpty(reason)) return;
        ReturnReasonResp resp = GsonUtils.fromJson(reason,ReturnReasonResp.class);
        if(!AppUtils.isListEmpty(items)){
            for(ReturnOrderReviewResp item : items){
                item.reason = resp.reason;
                item.reasonStr = resp.reasonStr;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Row for the chosen reason and the free-text description. It is non-static so its watcher can
     * write the adapter's reasonDesc.
     */
    class ReturnReasonVH extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.view_modify_tv_reason)
        TextView tvReason;
        @BindView(BusinessMyViewIds.view_modify_et_desc)
        EditText etDesc;
        @BindView(BusinessMyViewIds.view_modify_tv_reason_item)
        TextView tvReasonChoose;

        /**
         * Response last bound to this row. It is read when the user opens the reason list.
         */
        private ReturnOrderReviewResp item;


        public ReturnReasonVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            etDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads etDesc itself rather than the editable argument and stores the trimmed
                    // text, so "  broken  " is kept as "broken".
                    ModifyReturnReasonAdapter.this.reasonDesc = etDesc.getText().toString().trim();
                }
            });
            tvReasonChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    //获取当前已经选择类型的
                    if(item != null){
                        // Before the first bind, item is null and the reason list opens without a
                        // selectedIndex.
                        bundle.putInt("selectedIndex",item.reason);
                    }
                    // Opens the reason list route, passing the current reason id so that entry can
                    // be shown as selected.
                    ActivityStack.getInstance().navigateToRoute("/my/return/modify/reasonList",bundle,false);
                }
            });
        }

        public void bind(ReturnOrderReviewResp resp) {
            item = resp;
            tvReason.setText(resp.reasonStr);
            // setText fires the text watcher, so the first bind copies the server description,
            // trimmed, into reasonDesc. Later binds keep the text already in reasonDesc.
            etDesc.setText(reasonDesc != null ? reasonDesc : resp.reasonDesc);



        }
    }

    /**
     * Static because it needs nothing from the adapter; it only shows the review's reMark4User
     * text.
     */
    static class SuggestionVH extends RecyclerView.ViewHolder {

        @BindView(BusinessMyViewIds.view_modify_tv_suggestion)
        TextView tvSuggestion;

        public SuggestionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bind(String remark) {
            tvSuggestion.setText(remark);
        }
    }

    /**
     * Hosts the TakePictureView that holds both local picks and already-online URLs. It is
     * non-static so its add click can reach the adapter's listener.
     */
    class PictureVH extends RecyclerView.ViewHolder{
        @BindView(BusinessMyViewIds.view_modify_tpv)
        TakePictureView tpv;

        public PictureVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tpv.setOnTakePicListener(new TakePictureView.OnTakePicListener() {
                @Override
                public void onAddClick() {
                    // When no listener is set, taps on add do nothing.
                    if(listener != null){
                        listener.onPictureSelect();
                    }
                }

                @Override
                public void onEmptyStateChanged(boolean empty) {

                }

                @Override
                public String transformPath(String oldPath, String newPath) {
                    return null;
                }
            });
        }

        public void bind(ReturnOrderReviewResp returnOrderReviewResp) {
            // Loads the review's reasonImage URLs as editable images; these are what getOnlineImgs
            // later returns.
            tpv.setEditableImageUrls(returnOrderReviewResp.reasonImage);
        }
    }
}
