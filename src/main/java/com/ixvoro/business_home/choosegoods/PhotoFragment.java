/*
 * Shows one image URL in a zoomable PhotoView, and a tap on the photo closes the host activity.
 * The URL travels in the fragment's arguments so that newInstance and onCreate agree on the "url"
 * key.
 */
package com.ixvoro.business_home.choosegoods;

import app.config.DrawableRes2;
import app.core.home.LayoutRes2;
import app.drawable2.ResourceIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoFragment extends Fragment {

    private String url;

    /**
     * 这是个能方便调用起Fragment的静态方法
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        // Passing the URL as an argument rather than as a field lets the fragment read it again in
        // onCreate when it is recreated.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, url stays null and the loader is given null.
        if (getArguments() != null) {
            //获取Fragment传参过来的数据
            url = getArguments().getString("url");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_big_image, container, false);
        PhotoView photoView = view.findViewById(ResourceIds.photoview);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so nothing else reacts to it.
                return true;
            }
        });
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (getActivity() != null) {
                    // Tapping the photo ends the whole activity, not just this page. The null
                    // check covers a fragment that is no longer attached.
                    getActivity().finish();
                }
            }
        });
        // Uses the loader variant without animation, showing the large default drawable until the
        // image loads.
        BestImageLoader.create(new NoAnimationImageLoader(getContext())).loadWithPlaceholder(url, photoView, DrawableRes2.icon_choose_default_big);
        return view;
    }
}
