/*
 * Lists messages in a RecyclerArrayAdapter. Each adapter_message row shows the send date as
 * yyyy-MM-dd HH:mm and the content, and shows a title view that is hidden when the message has no
 * title.
 */
package tech.ixnelin.taxi.user.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tools.UsualTools;

import ltd.delite.chaotong.user.R;

import tech.ixnelin.taxi.user.bean.MessageBean;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.BaseViewHolder;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;

public class MessageAdapter extends RecyclerArrayAdapter<MessageBean.DataBean.RowsBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MessageBean.DataBean.RowsBean>(parent, R.layout.adapter_message) {
            @Override
            public void setData(MessageBean.DataBean.RowsBean entity) {
                holder.setText(R.id.tv_time, UsualTools.TimestampToDate(entity.getSend_date(),"yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_content, entity.getContent());
                // Only a null title hides the view; an empty string still counts as present and
                // shows a blank title.
                if (entity.getTitle() == null) {
                    holder.setVisible(R.id.titles, false);
                } else {
                    holder.setVisible(R.id.titles, true);
                    holder.setText(R.id.titles, entity.getTitle());
                }
            }
        };
    }
}
