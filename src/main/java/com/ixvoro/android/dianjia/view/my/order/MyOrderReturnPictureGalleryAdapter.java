/*
 * Feeds a RecyclerView with up to four return-photo cells built from a list of file strings, where
 * an empty entry stands for the add-photo cell. Each position's string decides its view type, and
 * the view type picks the layout and holder. Taps are reported only through the Handler passed in.
 * Tapping a photo sends what 1 with its file string in obj. Tapping the add cell sends an empty
 * what 0, but only once the storage and camera permissions are held. The caller owns both the list
 * and the Handler and decides where the empty entry sits.
 */
package com.ixvoro.android.dianjia.view.my.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.List;

public class MyOrderReturnPictureGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list reference, so the caller's later changes to that
     * list show up here.
     */
    private List<String> mlist=null;
    private Handler handler;
    private Context mContext;
    private final int TYPE_ITEM = 1;
    private final int TYPE_ADD_ITEM = 2;
    public MyOrderReturnPictureGalleryAdapter(Context context, List<String> list, Handler handler){
        this.mInflater=LayoutInflater.from(context);
        this.handler=handler;
        this.mlist=list;
        mContext = context;
    }
    @Override
    public int getItemCount() {
        // Caps the count at four. With six entries only indexes 0 to 3 are shown, so an empty
        // entry at index 4 or later never produces an add cell.
        int size = mlist!=null?mlist.size():0;
        return size<=4?size:4;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if(mlist == null)
            return type;
        String file = mlist.get(position);
        // Entries that StringUtil.isEmpty accepts become the add cell. Any other string is
        // displayed as an image.
        if(StringUtil.isEmpty(file))
            type = TYPE_ADD_ITEM;
        else
            type = TYPE_ITEM;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(TYPE_ITEM == viewType){
            return new ItemViewHolder(mInflater.inflate(R.layout.item_my_order_return_picture_gallery, parent, false));
        }else if(TYPE_ADD_ITEM == viewType){
            return new ItemAddViewHolder(mInflater.inflate(R.layout.item_my_order_return_add_picture_gallery, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Add holders need no binding because their click handler uses no per-position data.
        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder)holder;
            itemHolder.setInfo(mlist.get(position));
        }
    }

    //显示图片ViewHolder
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private View parentView;
        @Bind(R.id.image) ImageView image;
        /**
         * Set on every bind, so a recycled holder's click sends the file of the position it was
         * last bound to.
         */
        private String file;
        public ItemViewHolder(View parentView){
            super(parentView);
            this.parentView = parentView;
            ButterKnife.bind(this,parentView);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // what 1 marks a photo tap, and obj carries that photo's file string for the
                    // handler.
                    Message msg = new Message();
                    msg.obj = file;
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            });
        }

        public void setInfo(String info){
            this.file = info;
            ImageTools.display(parentView.getContext(),info,image);
        }
    }

    //显示添加按钮view holder
    public class ItemAddViewHolder extends RecyclerView.ViewHolder{
        private View parentView;
        public ItemAddViewHolder(View parentView){
            super(parentView);
            this.parentView = parentView;
            ButterKnife.bind(this,parentView);
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below Android M, permissions are granted at install, so the runtime checks
                    // are skipped and the message is sent directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int writePermission = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            // Casts the stored context to Activity, so the adapter must be built
                            // with an Activity. Request code 1 goes to that Activity's permission
                            // callback. Returning here means the user must tap again after
                            // granting.
                            ActivityCompat.requestPermissions((Activity)mContext,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            return;
                        }
                        // Checked only once storage is granted, so a single tap raises at most one
                        // permission prompt.
                        int cameraPermission = ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA);
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity)mContext,
                                    new String[]{Manifest.permission.CAMERA}, 2);
                            return;
                        }
                    }
                    // An empty what 0 message signals an add tap with all required permissions in
                    // place.
                    handler.sendEmptyMessage(0);
                }
            });
        }

    }
}
