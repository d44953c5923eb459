/*
 * Drives a RecyclerView that shows one voice-search state at a time. Each show method clears the
 * list, adds a single state row and, for the recording and fail states, an optional title row plus
 * one row per hot word, then triggers a full refresh. The integer type stored on each row is the
 * view type: 1 recording, 2 cancel, 3 fail, 4 identify, 5 result, 6 hot word, 7 title, 8 timeout.
 * onCreateViewHolder maps that code to a nested holder, and onBindViewHolder picks what to bind by
 * the holder's class.
 */
package com.ixvoro.toolbox.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.util.AppUtils;

import com.ixvoro.reslibrary.DrawableIds;
import com.ixvoro.reslibrary.LayoutRes2;
import com.ixvoro.reslibrary.ViewIds;
import com.ixvoro.reslibrary.resp.AudioSearchAdapterResp;
import com.ixvoro.toolbox.common.animation.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class AudioSearchAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Holds only the rows for the current state. Each show method replaces the whole list, so two
     * states never appear together.
     */
    private List<AudioSearchAdapterResp> items = new ArrayList<>();

    public AudioSearchAdapter(Context context) {
        this.context = context;
    }

    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds the type 1 row first. When hotWords is non-empty it then adds a type 7 title and one
     * type 6 row per word, each carrying its index. Example: two words give four rows: recording,
     * title, word 0, word 1.
     */
    public void showRecording(List<String> hotWords){
        items.clear();
        AudioSearchAdapterResp itemRecording = new AudioSearchAdapterResp();
        itemRecording.type = 1;
        items.add(itemRecording);
        if(!AppUtils.isListEmpty(hotWords)){
            AudioSearchAdapterResp itemTitle = new AudioSearchAdapterResp();
            itemTitle.type = 7;
            items.add(itemTitle);
            for(int i=0;i<hotWords.size();i++){
                AudioSearchAdapterResp item = new AudioSearchAdapterResp();
                item.type = 6;
                item.hotWord = hotWords.get(i);
                item.position = i;
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void showRecordCancel(){
        AudioSearchAdapterResp item = new AudioSearchAdapterResp();
        item.type = 2;
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Builds the same rows as showRecording, but led by a type 3 row instead of type 1.
     */
    public void showRecordFail(List<String> hotWords){
        AudioSearchAdapterResp item = new AudioSearchAdapterResp();
        item.type = 3;
        items.clear();
        items.add(item);
        if(!AppUtils.isListEmpty(hotWords)){
            AudioSearchAdapterResp itemTitle = new AudioSearchAdapterResp();
            itemTitle.type = 7;
            items.add(itemTitle);
            for(int i=0;i<hotWords.size();i++){
                AudioSearchAdapterResp itemWord = new AudioSearchAdapterResp();
                itemWord.type = 6;
                itemWord.hotWord = hotWords.get(i);
                itemWord.position = i;
                items.add(itemWord);
            }
        }
        notifyDataSetChanged();
    }

    public void showIdentifying(){
        AudioSearchAdapterResp item = new AudioSearchAdapterResp();
        item.type = 4;
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * The type 5 row carries the text that SuccessHolder displays.
     */
    public void showResult(String result){
        AudioSearchAdapterResp item = new AudioSearchAdapterResp();
        item.type = 5;
        item.text = result;
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    public void showTimeout(){
        AudioSearchAdapterResp item = new AudioSearchAdapterResp();
        item.type = 8;
        items.clear();
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type code is returned as the view type, and onCreateViewHolder maps it back to
        // a holder class.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title, cancel, fail and timeout holders have no per-row data and are not bound. The
        // recording and identify holders restart their animations on every bind.
        if(holder instanceof RecordingHolder){
            ((RecordingHolder) holder).startRecordingAnimation(context);
        }else if(holder instanceof SuccessHolder){
            ((SuccessHolder) holder).bindText(items.get(position).text);
        }else if(holder instanceof WordHolder){
            ((WordHolder) holder).bindRecommend(items.get(position));
        }else if(holder instanceof IdentifyHolder){
            ((IdentifyHolder) holder).stopAnimation();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 1 to 8 here match the types set by the show methods.
        RecyclerView.ViewHolder holder = null;
        if(viewType == 1){
            holder = new RecordingHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_recording,parent,false));
        }else if(viewType == 2){
            holder = new CancelHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_record_cancel,parent,false));
        }else if(viewType == 3){
            holder = new FailHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_record_fail,parent,false));
        }else if(viewType == 4){
            holder = new IdentifyHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_identification,parent,false));
        }else if(viewType == 5){
            holder = new SuccessHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_record_success,parent,false));
        }else if(viewType == 6){
            holder = new WordHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_recommend_word,parent,false));
        }else if(viewType == 7){
            holder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_recommend_title,parent,false));
        }else if(viewType == 8){
            holder = new TimeoutHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.view_audio_search_record_timeout,parent,false));
        }
        return holder;
    }

    static class TimeoutHolder extends RecyclerView.ViewHolder{

        public TimeoutHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    static class TitleHolder extends RecyclerView.ViewHolder{

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class WordHolder extends RecyclerView.ViewHolder{

        TextView wordView;

        public WordHolder(@NonNull View itemView) {
            super(itemView);
            wordView = itemView.findViewById(ViewIds.view_recording_tv_recommend);
        }

        public void bindRecommend(AudioSearchAdapterResp item){
            // Alpha prefixes for hot-word positions 0 to 3, fading from opaque toward nearly
            // transparent.
            String[] alphas = new String[]{"ff","b3","66","1a"};
            wordView.setText(item.hotWord);
            // Positions above 3 get alpha 00, which is fully transparent. Example: position 1
            // gives #b3666666, and position 5 gives #00666666.
            if(item.position > 3)
                wordView.setTextColor(Color.parseColor("#00666666"));
            else
                wordView.setTextColor(Color.parseColor("#"+alphas[item.position]+"666666"));
        }
    }

    static class SuccessHolder extends RecyclerView.ViewHolder{

        TextView resultView;

        public SuccessHolder(@NonNull View itemView) {
            super(itemView);
            resultView = itemView.findViewById(ViewIds.view_recording_tv_result);
        }

        public void bindText(String text){
            resultView.setText(text);
        }
    }

    static class IdentifyHolder extends RecyclerView.ViewHolder{

        private ImageView identifyView;

        public IdentifyHolder(@NonNull View itemView) {
            super(itemView);
            identifyView = itemView.findViewById(ViewIds.view_recording_iv_identify);
        }

        public void stopAnimation(){
            // Clears any animation already on the view before AnimationHelper starts the rotation.
            identifyView.clearAnimation();
            AnimationHelper.getInstance().startRotating(identifyView);
        }
    }

    static class FailHolder extends RecyclerView.ViewHolder{

        public FailHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class CancelHolder extends RecyclerView.ViewHolder{

        public CancelHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class RecordingHolder extends RecyclerView.ViewHolder{

        ImageView recordView;

        public RecordingHolder(@NonNull View itemView) {
            super(itemView);
            recordView = itemView.findViewById(ViewIds.view_recording_iv_record);
        }

        public void startRecordingAnimation(Context context){
            // The cast requires recording_animation to be an animation-list drawable. A fresh
            // drawable is loaded and started on each bind.
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(DrawableIds.recording_animation);
            recordView.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

}
