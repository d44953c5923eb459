/*
 * Views are found in onCreate, and the picture is filled in later by onReceiveBundle, which
 * BaseActivity calls on the first onStart. It keeps the JSON string, parses it with JsonUtil into
 * an ExhibitImgModel for name and URL, and loads the URL through ImageTools. The delete button
 * sends that same string back through setResult before going back.
 */
package com.ixvoro.android.dianjia.view.my.exhibition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.ExhibitImgModel;
import com.ixvoro.android.dianjia.util.JsonUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.ixvoro.android.dianjia.util.image.ImageTools;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.manager.BaseActivity;

import java.io.IOException;
import java.util.HashMap;

/**
 * One display picture full screen (the "image" key, JSON) with its name; a tap on the picture
 * goes back. Opened with "delete" true it offers to delete the picture: the picture goes back to
 * the opener as the result, under the same key.
 */
public class ExhibitionBigPicActivity extends BaseActivity {

    private ImageView ivPic;
    private TextView tvName;
    private TextView tvDelete;
    /**
     * The JSON string exactly as received; the delete result returns it unparsed, so the opener
     * gets back the very string it passed in.
     */
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_big_pic);
        ivPic = (ImageView) findViewById(R.id.iv_exhibition_big_pic);
        tvName = (TextView) findViewById(R.id.tv_exhibition_big_pic_name);
        tvDelete = (TextView) findViewById(R.id.tv_exhibition_big_pic_delete);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getInstance().back();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("image", image);
                // RESULT_OK and the string are set before going back, so they reach the opener's
                // onActivityResult when this screen finishes.
                setResult(Activity.RESULT_OK, intent);
                ActivityManager.getInstance().back();
            }
        });
    }

    @Override
    public void onReceiveBundle(Bundle bundle) {
        // Without extras or without the "image" key nothing is set, and the layout's own name,
        // picture and delete button stay as inflated.
        if (bundle == null || !bundle.containsKey("image")) {
            return;
        }
        image = bundle.getString("image");
        // A missing "delete" key reads as false, so the delete button is hidden unless the opener
        // asks for it.
        tvDelete.setVisibility(bundle.getBoolean("delete") ? View.VISIBLE : View.GONE);
        try {
            ExhibitImgModel model = JsonUtil.fromJson(image, ExhibitImgModel.class);
            tvName.setText(model.picName);
            // An empty URL skips loading and leaves the picture view as the layout has it.
            if (!StringUtil.isEmpty(model.picUrl)) {
                ImageTools.display(BaseApplication.getAppContext(), model.picUrl, ivPic);
            }
        } catch (IOException e) {
            // A parse failure only prints the trace; the delete button was already set above and
            // still returns the string.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveMessage(HashMap<String, Object> params) {

    }

    @Override
    public void onBackPressed() {
        ActivityManager.getInstance().back();
    }
}
