/*
 * Feeds a RecyclerView for the speech search header from one mixed list: HotKeyModel items become
 * hot keyword rows, and each RecordingItemModel picks its row through its own type field.
 * getItemViewType turns every item into a number, onCreateViewHolder inflates one layout for each
 * number from 1 to 8, and onBindViewHolder fills only the four rows that have content. Hot words
 * get a rank color and text, results show text, and the recording and identification rows start
 * animations. The whole list is replaced through setmList, and the inner holders share the
 * adapter's context for resources.
 */
package com.ixvoro.android.dianjia.view.product.search;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.HotKeyModel;
import com.ixvoro.android.dianjia.model.response.RecordingItemModel;
import com.ixvoro.android.dianjia.util.anim.AnimTools;
import com.ixvoro.android.dianjia.util.image.ImageTools;

import java.util.ArrayList;
import java.util.List;

public class RecordViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Holds hot keyword and recording items side by side, so it is typed as Object and each row
     * casts its item back.
     */
    private List<Object> mList;

    public RecordViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list becomes an empty one, which gives a count of 0, and notifyDataSetChanged rebinds
     * every visible row because the whole list may differ.
     */
    public void setmList(List<Object> list) {
        this.mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout, and the numbers must match those produced by
        // getItemViewType: 4 for hot keywords and the model's own type field for recording items.
        if (viewType == 1) {
            return new RecordingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_recording, parent, false));
        } else if (viewType == 2) {
            return new RecordingCancelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_cancel, parent, false));
        } else if (viewType == 3) {
            return new RecordingFailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_recording_fail, parent, false));
        } else if (viewType == 4) {
            return new RecordingHotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_hot, parent, false));
        } else if (viewType == 5) {
            return new RecordingIdentificationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_identification, parent, false));
        } else if (viewType == 6) {
            return new RecordingResultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_result_content, parent, false));
        } else if (viewType == 7) {
            return new RecordingTooLongViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_no_result_too_long, parent, false));
        } else if (viewType == 8) {
            return new RecordingTryTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_speech_header_try_title, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class was picked from the item at this position, so the item is cast to the
        // model that holder expects; the cancel, fail, too-long and try-title holders only show
        // their inflated layout.
        if (holder instanceof RecordingHotViewHolder) {
            ((RecordingHotViewHolder) holder).setInfo((HotKeyModel) mList.get(position));
        } else if (holder instanceof RecordingResultViewHolder) {
            ((RecordingResultViewHolder) holder).setInfo((RecordingItemModel) mList.get(position));
        } else if (holder instanceof RecordingViewHolder) {
            ((RecordingViewHolder) holder).setInfo();
        } else if (holder instanceof RecordingIdentificationViewHolder) {
            ((RecordingIdentificationViewHolder) holder).setInfo();
        }
    }

    @Override
    public int getItemCount() {
        // Before setmList is called the list is null, so the adapter reports no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a RecordingItemModel with type 6 yields a result row that shows its text, and a
        // HotKeyModel always yields 4, a hot keyword row.
        Object obj = mList.get(position);

        // Items that are neither model keep type 0.
        int type = 0;

        if (obj instanceof RecordingItemModel) {
            type = ((RecordingItemModel) obj).type;
        } else if (obj instanceof HotKeyModel) {
            type = 4;
        }

        return type;
    }


    class RecordingHotViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_hot)
        TextView tvHot;

        public RecordingHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Holders are recycled, so a null model leaves the text and color from the previous item
         * in place.
         */
        public void setInfo(HotKeyModel model) {
            if (model != null) {
                // Ranks 0 to 3 each get their own color and every other rank gets the fifth; for
                // example, position 7 or -1 both use font_color_hot5.
                if (model.position == 0) {
                    tvHot.setTextColor(mContext.getResources().getColor(R.color.font_color_hot1));
                } else if (model.position == 1) {
                    tvHot.setTextColor(mContext.getResources().getColor(R.color.font_color_hot2));
                } else if (model.position == 2) {
                    tvHot.setTextColor(mContext.getResources().getColor(R.color.font_color_hot3));
                } else if (model.position == 3) {
                    tvHot.setTextColor(mContext.getResources().getColor(R.color.font_color_hot4));
                } else {
                    tvHot.setTextColor(mContext.getResources().getColor(R.color.font_color_hot5));
                }
                tvHot.setText(model.key);
            }

        }
    }

    class RecordingTooLongViewHolder extends RecyclerView.ViewHolder {
        public RecordingTooLongViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecordingResultViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_result)
        TextView tvResult;

        //item_speech_header_result_content
        public RecordingResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo(RecordingItemModel model) {
            // Shows the recognized text carried by the recording item.
            tvResult.setText(model.text);
        }
    }

    class RecordingCancelViewHolder extends RecyclerView.ViewHolder {
        public RecordingCancelViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecordingIdentificationViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_identification)
        ImageView imgIdentification;

        public RecordingIdentificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo() {
            // Clearing first means a recycled or rebound row does not keep an animation left from
            // earlier before AnimTools.anim runs.
            imgIdentification.clearAnimation();
            AnimTools.anim(imgIdentification);
        }
    }

    class RecordingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_recording)
        ImageView imgRecording;

        public RecordingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setInfo() {


            // The drawable resource must be an animation list, or this cast fails.
            AnimationDrawable animDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.voice_anim_recording);

            imgRecording.setImageDrawable(animDrawable);

            // The frames only start running once the drawable has been set on the image view.
            animDrawable.start();
        }
    }

    class RecordingFailViewHolder extends RecyclerView.ViewHolder {
        public RecordingFailViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecordingTryTitleViewHolder extends RecyclerView.ViewHolder {
        public RecordingTryTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
