/*
 * Drives a voice-search result list whose rows each stand for one screen state, chosen by a
 * numeric type. Each public show method throws away every row, builds the new rows and calls
 * notifyDataSetChanged. getItemViewType returns a row's type, onCreateViewHolder maps that type to
 * a layout and holder class, and onBindViewHolder fills in or animates only the holders that need
 * it. Hot-word rows keep their index so each word can be drawn with a fading colour.
 */
package com.ixvoro.business_category.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.business_category.R;
import com.ixvoro.reslibrary.resp.AudioSearchAdapterResp;
import com.ixvoro.toolbox.common.CollectionUtils;
import com.ixvoro.toolbox.common.animation.AnimationManager;

import java.util.ArrayList;
import java.util.List;

public class AudioSearchAdapter extends RecyclerView.Adapter {

    /**
     * Used only to load the recording animation drawable when a RecordingVH is bound.
     */
    private Context context;
    // item types: 1 recording, 2 record cancelled, 3 record failed, 4 identifying,
    // 5 record success, 6 recommend word, 7 recommend title, 8 record timeout
    private List<AudioSearchAdapterResp> items = new ArrayList<AudioSearchAdapterResp>();

    public AudioSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a recording row at index 0 and then, only if hotWords is non-null and non-empty, a
     * title row plus one word row per hot word. For example, ["a","b"] gives types [1,7,6,6] with
     * word positions 0 and 1.
     */
    public void showRecordingWithWords(List<String> hotWords) {
        items.clear();
        AudioSearchAdapterResp record = new AudioSearchAdapterResp();
        record.type = 1;
        items.add(record);
        if (!CollectionUtils.isEmpty(hotWords)) {
            AudioSearchAdapterResp title = new AudioSearchAdapterResp();
            title.type = 7;
            items.add(title);
            for (int i = 0;i < hotWords.size();i ++) {
                AudioSearchAdapterResp word = new AudioSearchAdapterResp();
                word.type = 6;
                word.hotWord = hotWords.get(i);
                // The index within hotWords, not within items; bindWord uses it to choose the text
                // alpha.
                word.position = i;
                items.add(word);
            }
        }
        // The whole list is replaced, so a full refresh is used rather than item-level
        // notifications.
        notifyDataSetChanged();
    }

    /**
     * This and the other single-row states replace every row with exactly one row of their type,
     * so no hot words are shown.
     */
    public void showRecordCancel() {
        AudioSearchAdapterResp record = new AudioSearchAdapterResp();
        record.type = 2;
        items.clear();
        items.add(record);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void showIdentifying() {
        AudioSearchAdapterResp identifying = new AudioSearchAdapterResp();
        identifying.type = 4;
        items.clear();
        items.add(identifying);
        notifyDataSetChanged();
    }

    /**
     * Same layout as showRecordingWithWords, but a failure row takes index 0.
     */
    public void showRecordFailWithWords(List<String> hotWords) {
        AudioSearchAdapterResp failed = new AudioSearchAdapterResp();
        failed.type = 3;
        items.clear();
        items.add(failed);
        if (!CollectionUtils.isEmpty(hotWords)) {
            AudioSearchAdapterResp title = new AudioSearchAdapterResp();
            title.type = 7;
            items.add(title);
            for (int i = 0;i < hotWords.size();i ++) {
                AudioSearchAdapterResp word = new AudioSearchAdapterResp();
                word.type = 6;
                word.hotWord = hotWords.get(i);
                word.position = i;
                items.add(word);
            }
        }
        notifyDataSetChanged();
    }

    public void showTimeout() {
        AudioSearchAdapterResp timeout = new AudioSearchAdapterResp();
        timeout.type = 8;
        items.clear();
        items.add(timeout);
        notifyDataSetChanged();
    }

    public void showRecordSuccess(String result) {
        AudioSearchAdapterResp success = new AudioSearchAdapterResp();
        success.type = 5;
        // Read back in onBindViewHolder through items.get(position).text.
        success.text = result;
        items.clear();
        items.add(success);
        notifyDataSetChanged();
    }

    /**
     * The type argument is the value returned by getItemViewType, so types 1 to 8 each get their
     * own layout and holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        RecyclerView.ViewHolder holder = null;
        if (type == 1) {
            holder = new RecordingVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_recording, parent, false));
        }
        else if (type == 2) {
            holder = new RecordCancelVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_record_cancel, parent, false));
        }
        else if (type == 3) {
            holder = new RecordFailVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_record_fail, parent, false));
        }
        else if (type == 4) {
            holder = new IdentifyingVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_identification, parent, false));
        }
        else if (type == 5) {
            holder = new RecordSuccessVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_record_success, parent, false));
        }
        else if (type == 6) {
            holder = new RecordRecommendWordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_recommend_word, parent, false));
        }
        else if (type == 7) {
            holder = new RecommendTitleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_recommend_title, parent, false));
        }
        else if (type == 8) {
            holder = new RecordTimeoutVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_search_record_timeout, parent, false));
        }

        return holder;
    }

    /**
     * Only four holder kinds need per-bind work. Cancel, fail, title and timeout rows are static
     * layouts that are left as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RecordingVH) {
            ((RecordingVH) holder).startAnimation(context);
        }
        else if (holder instanceof RecordSuccessVH) {
            ((RecordSuccessVH) holder).bindResult(items.get(position).text);
        }
        else if (holder instanceof RecordRecommendWordVH) {
            ((RecordRecommendWordVH) holder).bindWord(items.get(position));
        }
        else if (holder instanceof IdentifyingVH) {
            ((IdentifyingVH) holder).startIdentifyAnimation();
        }
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    /**
     * The row types stored by the show methods double as RecyclerView view types, so holders are
     * only reused between rows of the same state.
     */
    @Override
    public int getItemViewType(int position) {

        return items.get(position).type;
    }

    static class RecordingVH extends RecyclerView.ViewHolder {

        @BindView(R.id.view_recording_iv_record)
        ImageView ivRecoding;

        public RecordingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Loads a new drawable on every bind and starts it. The resource must be an
         * animation-list, or the cast throws ClassCastException.
         */
        public void startAnimation(Context context) {
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.recording_animation);
            ivRecoding.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    static class RecordCancelVH extends RecyclerView.ViewHolder {

        public RecordCancelVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class IdentifyingVH extends RecyclerView.ViewHolder {

        private ImageView ivIdentify;

        public IdentifyingVH(View itemView) {
            super(itemView);
            // Looked up directly rather than through @BindView, so ButterKnife.bind has no field
            // of its own to fill here.
            ivIdentify = itemView.findViewById(R.id.view_recording_iv_identify);
            ButterKnife.bind(this, itemView);
        }

        public void startIdentifyAnimation() {
            // Cancels any view animation left over from an earlier bind before a new one is
            // started on the same view.
            ivIdentify.clearAnimation();
            AnimationManager.getInstance().playAnimation(ivIdentify);
        }
    }

    static class RecordFailVH extends RecyclerView.ViewHolder {

        public RecordFailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RecordSuccessVH extends RecyclerView.ViewHolder {

        @BindView(R.id.view_recording_tv_result)
        TextView tvResult;

        public RecordSuccessVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindResult(String result) {
            tvResult.setText(result);
        }
    }

    static class RecordRecommendWordVH extends RecyclerView.ViewHolder {

        @BindView(R.id.view_recording_tv_recommend)
        TextView tvRecommend;

        public RecordRecommendWordVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fades words by their index using AARRGGBB colours: position 0 → #ff666666 (opaque grey),
         * 1 → #b3666666, 2 → #66666666, 3 → #1a666666. Anything above 3 gets alpha 00, so it is
         * fully transparent. Positions come from a loop index, so they are never negative.
         */
        public void bindWord(AudioSearchAdapterResp resp) {
            String[] alphas = new String[]{"ff", "b3", "66", "1a"};
            tvRecommend.setText(resp.hotWord);
            if (resp.position > 3) {
                tvRecommend.setTextColor(Color.parseColor("#00666666"));
            }
            else {
                tvRecommend.setTextColor(Color.parseColor("#" + alphas[resp.position] + "666666"));
            }
        }
    }

    static class RecommendTitleVH extends RecyclerView.ViewHolder {

        public RecommendTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RecordTimeoutVH extends RecyclerView.ViewHolder {

        public RecordTimeoutVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
