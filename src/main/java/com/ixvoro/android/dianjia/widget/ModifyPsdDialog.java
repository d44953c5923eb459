/*
 * A DialogFragment that shows a fixed layout with a text supplied through setContent, plus a close
 * control and a confirm button. The text must be set before the view is created, because
 * onCreateView copies it into the TextView only once. Clicks reach close and modifyPsd through the
 * ButterKnife binding, and both methods defer to the listener when one is set.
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

import com.google.zxing.client.android.R;

public class ModifyPsdDialog extends DialogFragment {

    public interface DialogSelectListener {
        void onCancelClick();
        void onSureClick();
    }

    private LinearLayout closeImage;

    private TextView tvContent;

    private DialogSelectListener listener;
    private String content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_modify_psd,container,true);
        closeImage = (LinearLayout) view.findViewById(R.id.close_image);
        tvContent = (TextView) view.findViewById(R.id.content);
        //去除ditalog的默认头部
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景颜色透明
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        //设置需要显示的数据
        tvContent.setText(this.content);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.close_image)
    public void close(){
        // With a listener, only onCancelClick runs, and the dialog stays open until the listener
        // dismisses it.
        if (listener != null){
            listener.onCancelClick();
        }else {
            this.dismiss();
        }
    }

    /**
     * 设置弹窗显示的内容
     * @param content  需要显示的内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    @OnClick(R.id.btn_modify_psd)
    public void modifyPsd(){
        // Without a listener, a confirm tap does nothing.
        if (listener != null){
            listener.onSureClick();
        }
    }

    public ModifyPsdDialog setListener(DialogSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
