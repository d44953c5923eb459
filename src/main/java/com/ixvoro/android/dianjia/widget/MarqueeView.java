/*
 * Reuses the business_home headline marquee and changes only how data arrives: setMarqueeData
 * converts each older HeadLineListDetailsModel into the HeadlineListDetailsResp the parent shows,
 * then hands the whole list to the parent.
 */
package com.ixvoro.android.dianjia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvoro.android.dianjia.model.response.HeadLineListDetailsModel;
import com.ixvoro.reslibrary.resp.HeadlineListDetailsResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The older home screen's headline marquee: business_home's MarqueeView fed with the older
 * HeadLineListDetailsModels.
 */
public class MarqueeView extends com.ixvoro.business_home.widget.MarqueeView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the older HeadLineListDetailsModels (any other element is passed on as it is).
     */
    @Override
    public void setMarqueeData(List models) {
        // A null input stays null and reaches super.setMarqueeData unchanged.
        List<HeadlineListDetailsResp> data = null;
        if (models != null) {
            data = new ArrayList<HeadlineListDetailsResp>();
            for (Object item : models) {
                if (item instanceof HeadLineListDetailsModel) {
                    HeadLineListDetailsModel model = (HeadLineListDetailsModel) item;
                    // Only id, title and h5Url are copied. Any other field of the model is
                    // dropped.
                    HeadlineListDetailsResp resp = new HeadlineListDetailsResp();
                    resp.id = model.id;
                    resp.title = model.title;
                    resp.h5Url = model.h5Url;
                    // Reassigning item lets the single add below serve converted and unconverted
                    // elements alike.
                    item = resp;
                }
                data.add((HeadlineListDetailsResp) item);
            }
        }
        super.setMarqueeData(data);
    }

    /**
     * Gives the older screens their own name for the inherited toggle().
     */
    public void toggleMarquee() {
        toggle();
    }
}
