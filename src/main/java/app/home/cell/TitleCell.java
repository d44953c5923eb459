/*
 * Binds a title string into a text view and picks the row background from the string's content. A
 * recommendation header or a string prefixed with "TAB" gets a grey background, and any other
 * title gets white.
 */
package app.home.cell;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.drawable2.LayoutRes2;
import app.drawable2.ResourceIds;
import com.ixvoro.msgbus.framework.rv_base.AbsRVAdapter;
import com.ixvoro.msgbus.framework.rv_base.RVBaseViewHolder;

/**
 * 功能: 标题cell
 */

public class TitleCell extends AbsRVAdapter<String> {

    public TitleCell(String data) {
        super(data);
    }

    @Override public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.title_cell_item, parent, false);
        return new RVBaseViewHolder(v);
    }

    @Override public void onBindViewHolder(RVBaseViewHolder holder, int position) {

        TextView tvTitle = (TextView) holder.getView(ResourceIds.title_cell_item_tv_title);
        LinearLayout ll = (LinearLayout) holder.getView(ResourceIds.title_cell_item_ll_parent);

        // An exact match on this header text keeps the text unchanged on grey. item must be
        // non-null, because the next branch calls startsWith on it.
        if ("为您推荐".equals(item)) {
            ll.setBackgroundColor(Color.parseColor("#efeff4"));
            tvTitle.setText(item);
        } else if (item.startsWith("TAB")) {
            ll.setBackgroundColor(Color.parseColor("#efeff4"));
            // The three-character prefix is dropped before display. For example, "TABShoes" shows
            // as "Shoes".
            tvTitle.setText(item.substring(3));
        } else {
            ll.setBackgroundColor(Color.parseColor("#ffffff"));
            tvTitle.setText(item);
        }
    }

    @Override public int getItemViewType() {
        return 13;
    }
}
