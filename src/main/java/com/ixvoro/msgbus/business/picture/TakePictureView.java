/*
 * Shows a horizontal strip of picture rows, where the user can add, preview and delete pictures,
 * backed by one adapter list of PictureItem. Each item's viewType picks its row: 0 shows an image
 * from url or localPath, 1 is the add button kept at the end while there is room, and 2 is an
 * empty placeholder. takePhoto and chooseFromGallery go through TakePictureProxyActivity,
 * optionally pass the returned path through OnTakePicListener.transformPath, then add it.
 * Deleting, from the preview screen or the row's button, removes the item by id, deletes its local
 * file and restores the add button. The adapter and holders read this view's settings live, at the
 * moment each is used.
 */
package com.ixvoro.msgbus.business.picture;

import app.util.AppUtils;
import app.drawable3.LayoutRes2;
import app.drawable3.ResourceIds;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.multimedia.image.AutoCacheImageLoader;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TakePictureView extends LinearLayout {
    private RecyclerView recyclerView;
    private PictureAdapter adapter;
    private OnTakePicListener listener;
    private CustomViewProvider viewProvider;
    /**
     * Controls only whether the preview screen offers deletion. setReadOnlyImageUrls and
     * setPlaceholderCount switch it off, and only setDeleteAllowed switches it back on.
     */
    private boolean deleteAllowed = true;
    private boolean deleteButtonVisible = true;
    /**
     * Bounds the row count, add button included. With 4, three pictures plus the add button fill
     * the strip, and the next picture replaces the button, leaving four pictures.
     */
    private int maxCount = 4;
    /**
     * Applied when an image holder is created, so later changes reach only new holders.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    /**
     * When true and a listener is set, each new path goes through transformPath before being
     * added.
     */
    private boolean transformEnabled;

    public TakePictureView(Context context) {
        this(context, null);
    }

    public TakePictureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakePictureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context, attrs, defStyleAttr);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Horizontal and not reversed, so position 0 is the leftmost row; the margin rules in the
        // holders depend on this.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new PictureAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    public void setOnTakePicListener(OnTakePicListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the urls of image rows only, skipping empty ones. Locally added pictures appear here
     * only after fillEmptyUrls gives them a url.
     */
    public List<String> getOnlineImageUrls() {
        return adapter.getImageUrls();
    }

    /**
     * Replaces all rows and uses list indexes as ids, so a later addPicture takes an id above
     * them. maxCount is read here, so it must be set before this call.
     */
    public void setEditableImageUrls(List<String> imageUrls) {
        List<PictureItem> items = new ArrayList<>();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            int i = 0;
            for (String url : imageUrls) {
                PictureItem item = new PictureItem();
                item.itemId = i;
                item.url = url;
                i++;
                items.add(item);
            }
        }

        // The add button is added only when the urls leave room. For example, 3 urls with max 4
        // give a button, while 4 or more give none.
        if (items.size() < maxCount) {
            PictureItem item = new PictureItem();
            item.itemId = -1;
            item.viewType = 1;
            items.add(item);
        }

        adapter.setItems(items);
    }

    /**
     * Builds the same image rows but with no add button, and turns off deletion from the preview.
     * The row delete button still follows deleteButtonVisible.
     */
    public void setReadOnlyImageUrls(List<String> imageUrls) {
        deleteAllowed = false;
        List<PictureItem> items = new ArrayList<>();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            int i = 0;
            for (String url : imageUrls) {
                PictureItem item = new PictureItem();
                item.itemId = i;
                item.url = url;
                i++;
                items.add(item);
            }
        }

        adapter.setItems(items);
    }

    /**
     * Rows of type 2 bind nothing and have no click handling. A zero or negative count empties the
     * strip.
     */
    public void setPlaceholderCount(int count) {
        deleteAllowed = false;
        List<PictureItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PictureItem item = new PictureItem();
            item.itemId = i;
            item.viewType = 2;
            items.add(item);
        }

        adapter.setItems(items);
    }

    /**
     * localPath is set only by addPicture, so this returns just the pictures added here, in row
     * order.
     */
    public List<String> getLocalPaths() {
        return adapter.getLocalPaths();
    }

    /**
     * Requires a non-empty strip, because insertion goes before the last row. On an empty list the
     * insert index is -1, and List.add throws.
     */
    public void addPicture(String path) {
        PictureItem item = new PictureItem();
        // The new item takes an id one above the highest in use, so it never matches another.
        item.itemId = nextItemId();
        item.localPath = path;
        // When the strip is full the last row is dropped for the new picture. For example, with
        // max 4, three pictures and the button become four pictures; if the strip already held
        // four pictures, the fourth is replaced.
        if (adapter.getItemCount() == maxCount) {
            adapter.replaceLastWith(item);
        } else {
            adapter.insertBeforeAddButton(item);
        }
    }

    /**
     * Fills url-less image rows in order. This pairs with getLocalPaths when every such row
     * carries a localPath.
     */
    public void fillEmptyUrls(List<String> urls) {
        adapter.fillEmptyUrls(urls);
    }

    /**
     * Scans every row, and the add button's -1 never raises the result. For example, ids 0, 1 and
     * -1 give 2, and an empty strip gives 0.
     */
    private long nextItemId() {
        long next = 0;
        for (PictureItem existing : adapter.items) {
            if (existing.itemId >= next) next = existing.itemId + 1;
        }
        return next;
    }

    public void takePhoto() {
        startPicker("takePhoto");
    }

    public void chooseFromGallery() {
        startPicker("chooseImg");
    }

    /**
     * The callback runs later, from the relay's onActivityResult, so it sees listener and
     * transformEnabled as they are at that moment. type is the relay's takePic value and reaches
     * transformPath unchanged.
     */
    private void startPicker(final String type) {
        TakePictureProxyActivity.start(getContext(), type, new OnPictureTakenListener() {
            @Override
            public void onPictureTaken(String path) {
                // transform
                if (transformEnabled && listener != null) {
                    path = listener.transformPath(path, type);
                }
                // add
                addPicture(path);
                if (listener != null) {
                    // Reported after every addition. The value is false here, because a type-0 row
                    // was just added.
                    listener.onEmptyStateChanged(adapter.hasNoDisplayItems());
                }
            }
        });
    }

    /**
     * Read whenever rows are built, added or deleted; it does not rebuild the current rows.
     */
    public TakePictureView setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public TakePictureView setTransformEnabled(boolean transformEnabled) {
        this.transformEnabled = transformEnabled;
        return this;
    }

    public TakePictureView setDeleteAllowed(boolean deleteAllowed) {
        this.deleteAllowed = deleteAllowed;
        return this;
    }

    public TakePictureView setDeleteButtonVisible(boolean deleteButtonVisible) {
        this.deleteButtonVisible = deleteButtonVisible;
        return this;
    }

    public TakePictureView setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public TakePictureView setViewProvider(CustomViewProvider viewProvider) {
        this.viewProvider = viewProvider;
        return this;
    }

    /**
     * onAddClick only reports the tap; the view itself opens nothing. The value returned by
     * transformPath replaces the path. onEmptyStateChanged(true) means no image rows remain.
     */
    public interface OnTakePicListener {
        void onAddClick();

        String transformPath(String path, String type);

        void onEmptyStateChanged(boolean noDisplayPic);
    }

    /**
     * Picks a holder by each item's viewType. The list is replaced as a whole by setItems and is
     * changed in place by the view and the delete handlers.
     */
    class PictureAdapter extends RecyclerView.Adapter {
        private List<PictureItem> items = new ArrayList<>();

        public void setItems(List<PictureItem> items) {
            // Keeps the given list itself, and later inserts and removals change that list.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).viewType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                int layoutRes = LayoutRes2.view_take_picture_view_add_layout;
                if (viewProvider != null) layoutRes = viewProvider.getAddLayoutRes();
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        layoutRes, parent, false));
            } else if (viewType == 0) {
                int layoutRes = LayoutRes2.view_take_picture_view_display_layout;
                if (viewProvider != null) layoutRes = viewProvider.getDisplayLayoutRes();
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        layoutRes, parent, false));
            } else if (viewType == 2) {
                int layoutRes = LayoutRes2.view_take_picture_view_default_layout;
                // Only a positive id replaces the placeholder layout, so a provider can return 0
                // to keep the default. The add and display layouts have no such fallback.
                if (viewProvider != null && viewProvider.getDefaultLayoutRes() > 0)
                    layoutRes = viewProvider.getDefaultLayoutRes();
                return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        layoutRes, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Placeholder rows need no binding.
            if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).bind(items.get(position), position);
            } else if (holder instanceof AddViewHolder) {
                ((AddViewHolder) holder).applyMargins(position);
            }
        }

        public void insertBeforeAddButton(PictureItem item) {
            // Inserts at size - 1, just before whatever row is last. For example, rows [a, add]
            // become [a, new, add].
            items.add(items.size() - 1, item);
            notifyDataSetChanged();
        }

        public List<String> getImageUrls() {
            List<String> list = new ArrayList<>();
            for (PictureItem item : items) {
                if (item.viewType == 0 && !TextUtils.isEmpty(item.url))
                    list.add(item.url);
            }
            return list;
        }

        public List<String> getLocalPaths() {
            List<String> list = new ArrayList<>();
            for (PictureItem item : items) {
                if (item.viewType == 0 && !TextUtils.isEmpty(item.localPath))
                    list.add(item.localPath);
            }
            return list;
        }

        public void fillEmptyUrls(List<String> urls) {
            // Without urls nothing changes. Rows are not redrawn here; the urls take effect the
            // next time rows bind.
            if (urls == null || urls.isEmpty()) return;
            int i = 0;
            for (PictureItem item : items) {
                // urls must hold at least as many entries as the rows matched here, or get throws.
                // Extra entries are ignored.
                if (item.viewType == 0 && TextUtils.isEmpty(item.url)) {
                    item.url = urls.get(i++);
                }
            }
        }

        public void replaceLastWith(PictureItem item) {
            // Removes the last row whatever its type.
            items.remove(items.size() - 1);
            items.add(item);
            notifyDataSetChanged();
        }

        /**
         * True when the list is empty or holds only add-button and placeholder rows.
         */
        public boolean hasNoDisplayItems() {
            if (AppUtils.isListEmpty(items)) return true;
            for (PictureItem item : items) if (item.viewType == 0) return false;
            return true;
        }

        /**
         * The click handlers are set once, in the constructor, and read the holder's item field,
         * which bind assigns.
         */
        class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView deleteButton;
            private View rootView;
            private PictureItem item;

            public ImageViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                // A provider must return both views, because they are used at once just below.
                if (viewProvider != null) {
                    imageView = viewProvider.findImageView(itemView);
                    deleteButton = viewProvider.findDeleteButton(itemView);
                } else {
                    imageView = itemView.findViewById(ResourceIds.view_take_picture_iv_display);
                    deleteButton = itemView.findViewById(ResourceIds.view_take_picture_tv_delete);
                }
                imageView.setScaleType(scaleType);
                imageView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The url is preferred over localPath, as in bind. A row with neither sends no
                    // path, and the viewer loads nothing.
                    if (!TextUtils.isEmpty(item.url)) {
                        bundle.putString("path", item.url);
                    } else if (!TextUtils.isEmpty(item.localPath)) {
                        bundle.putString("path", item.localPath);
                    }
                    // deleteAllowed is read at tap time, not when the holder is created.
                    if (deleteAllowed) bundle.putBoolean("delete", true);
                    PictureDisplayActivity.launch(bundle, new OnDeleteListener() {
                        @Override
                        public void onDelete() {
                            List<PictureItem> localItems = items;
                            Iterator<PictureItem> iterator = localItems.iterator();
                            while (iterator.hasNext()) {
                                PictureItem item = iterator.next();
                                // Matches by id, not by position. Only the first match is removed,
                                // and with no match nothing is removed.
                                if (item.itemId == ImageViewHolder.this.item.itemId) {
                                    // remove local file if local path exists
                                    if (!TextUtils.isEmpty(item.localPath)) {
                                        File file = new File(item.localPath);
                                        // Only an existing file is deleted, and the result of
                                        // delete is not checked.
                                        if (file.exists()) file.delete();
                                    }
                                    // remove from adapter
                                    iterator.remove();
                                    break;
                                }
                            }
                            boolean hasAdd = false;
                            for (PictureItem item : items) {
                                if (item.viewType == 1) {
                                    hasAdd = true;
                                    break;
                                }
                            }
                            // Restores the add button at the end once a deletion frees room. For
                            // example, with max 4, deleting one of four pictures leaves 3 rows,
                            // and the button returns as the fourth.
                            if (!hasAdd && items.size() < maxCount) {
                                PictureItem item = new PictureItem();
                                item.itemId = -1;
                                item.viewType = 1;
                                items.add(item);
                            }
                            if (listener != null) {
                                listener.onEmptyStateChanged(hasNoDisplayItems());
                            }
                            // Redraws every row, so positions and margins are recomputed after the
                            // removal.
                            notifyDataSetChanged();
                        }
                    });
                });
                // Unlike the preview path, this does not check deleteAllowed; only
                // deleteButtonVisible hides the button.
                deleteButton.setOnClickListener(v -> {
                    new AlertDialog(getContext(), "确定要删除此照片？", "取消", "删除", new AlertDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // Removes the row, deletes its file and restores the add button, the
                            // same steps as the preview path.
                            List<PictureItem> localItems = items;
                            Iterator<PictureItem> iterator = localItems.iterator();
                            while (iterator.hasNext()) {
                                PictureItem item = iterator.next();
                                if (item.itemId == ImageViewHolder.this.item.itemId) {
                                    // remove local file if local path exists
                                    if (!TextUtils.isEmpty(item.localPath)) {
                                        File file = new File(item.localPath);
                                        if (file.exists()) file.delete();
                                    }
                                    // remove from adapter
                                    iterator.remove();
                                    break;
                                }
                            }
                            boolean hasAddButton = false;
                            for (PictureItem existing : items) {
                                if (existing.viewType == 1) {
                                    hasAddButton = true;
                                    break;
                                }
                            }
                            if (!hasAddButton && items.size() < maxCount) {
                                PictureItem item = new PictureItem();
                                item.itemId = -1;
                                item.viewType = 1;
                                items.add(item);
                            }
                            if (listener != null) {
                                listener.onEmptyStateChanged(hasNoDisplayItems());
                            }
                            notifyDataSetChanged();
                        }
                    }).show();
                });
            }

            public void bind(PictureItem item, int position) {
                this.item = item;
                // url wins over localPath, so after fillEmptyUrls a rebind loads the image from
                // its url.
                if (!TextUtils.isEmpty(item.url)) {
                    BestImageLoader.create(new AutoCacheImageLoader(this.imageView.getContext()))
                            .load(item.url, imageView);
                } else if (!TextUtils.isEmpty(item.localPath)) {
                    BestImageLoader.create(new AutoCacheImageLoader(this.imageView.getContext()))
                            .load(item.localPath, imageView);
                }
                if (deleteButtonVisible) {
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
                // Gives 16dp at both ends of the strip and 8dp between rows. For example, with 3
                // rows, row 0 gets left 16, row 1 gets left 8, and row 2 gets left 8 and right 16.
                // A single row gets only left 16, because position 0 is checked first.
                if (rootView != null) {
                    // The cast holds for views inflated against the RecyclerView parent, as
                    // onCreateViewHolder does.
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
                    if (position == 0) {
                        layoutParams.leftMargin = AppUtils.dpToPx(16f);
                        layoutParams.rightMargin = 0;
                    } else if (position == items.size() - 1) {
                        layoutParams.leftMargin = AppUtils.dpToPx(8f);
                        layoutParams.rightMargin = AppUtils.dpToPx(16f);
                    } else {
                        layoutParams.leftMargin = AppUtils.dpToPx(8f);
                        layoutParams.rightMargin = 0;
                    }
                    rootView.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * A tap only notifies the listener; the host decides whether to call takePhoto or
         * chooseFromGallery.
         */
        class AddViewHolder extends RecyclerView.ViewHolder {
            private View container;

            public AddViewHolder(View itemView) {
                super(itemView);
                container = itemView;
                container.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
            }

            /**
             * Uses the same margin rules as ImageViewHolder.bind, so the add button lines up with
             * the picture rows.
             */
            public void applyMargins(int position) {
                if (container != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
                    if (position == 0) {
                        layoutParams.leftMargin = AppUtils.dpToPx(16f);
                        layoutParams.rightMargin = 0;
                    } else if (position == items.size() - 1) {
                        layoutParams.leftMargin = AppUtils.dpToPx(8f);
                        layoutParams.rightMargin = AppUtils.dpToPx(16f);
                    } else {
                        layoutParams.leftMargin = AppUtils.dpToPx(8f);
                        layoutParams.rightMargin = 0;
                    }
                    container.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Holds a placeholder row, with no binding and no click handling.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder {
            public DefaultViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Being a non-static inner class, it is created through a TakePictureView instance.
     */
    public class PictureItem {
        /**
         * The index at creation for listed items, one above the highest id for added pictures, or
         * -1 for the add button. Deletion removes the first item with a matching id.
         */
        public long itemId;
        /**
         * 0 is an image row, 1 the add button and 2 a placeholder; a new item defaults to 0.
         */
        public int viewType;
        /**
         * Deleting the row also deletes this file when it exists.
         */
        public String localPath;
        public String url;
    }

    /**
     * When set, it replaces the add and display layouts and tells image holders where their
     * ImageView and delete button are. Being non-static, it is created through a TakePictureView
     * instance.
     */
    public abstract class CustomViewProvider {
        public abstract int getAddLayoutRes();

        public abstract int getDisplayLayoutRes();

        public abstract int getDefaultLayoutRes();

        public abstract ImageView findImageView(View itemView);

        public abstract TextView findDeleteButton(View itemView);
    }
}
