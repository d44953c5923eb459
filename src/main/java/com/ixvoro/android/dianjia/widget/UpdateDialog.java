/*
 * Shows an update prompt whose title and text come from setContent, and wires its buttons through
 * Butter Knife in onCreateView. setContent, setState and setListener have to be called before the
 * view is created, since onCreateView reads their values there. With state true, the close area is
 * hidden and the dialog cannot be cancelled. Button presses go to the listener, and close
 * dismisses the dialog itself only when no listener is set.
 */
package com.ixvoro.android.dianjia.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;

public class UpdateDialog extends DialogFragment {
    private TextView tvTitle;
    private TextView tvContent;
    private String title;
    private String content;
    private LinearLayout closeImage;
    private DialogSelectListener listener;
    private boolean state = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_update, container, true);
        closeImage = (LinearLayout) view.findViewById(R.id.cancel);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(com.google.zxing.client.android.R.color.transparent);
        tvTitle.setText(title);
        tvContent.setText(content);
        ButterKnife.bind(this, view);
        // Forced mode is applied after closeImage has been found; calling hide any earlier would
        // find it null.
        if(state){
            hide();
        }
        return view;
    }

    @OnClick(R.id.cancel)
    public void close(){
        // With a listener set, the listener decides what happens and the dialog is not dismissed
        // here.
        if(null != listener){
            listener.onCancelClick();
        }else{
            dismiss();
        }
    }

    public void setState(boolean state){
        this.state = state;
    }

    //封装标题/内容展示
    public void setContent(String title, String content){
        this.title = title;
        this.content = content;
    }

    //强制更新时将叉掉
    public void hide(){
        closeImage.setVisibility(View.INVISIBLE);
        setCancelable(false);
    }

    @OnClick(R.id.btn)
    public void updateNow(){
        // Without a listener the update button does nothing.
        if (null != listener){
            listener.onSureClick();
        }
    }

    public UpdateDialog setListener(DialogSelectListener listener) {
        this.listener = listener;
        return this;
    }

    //DialogFragment回调
    public interface DialogSelectListener{
        void onSureClick();
        void onCancelClick();
    }
}
