/*
 * Shows a list of Img items in the item_img layout and reports each tap with the item's position
 * and its lock flag. The listener set through setOnLockListener decides what a tap does.
 * ViewHolder.bind sets the picture and shows the lock mark while the flag is true.
 * ComboGridViewAdapter reuses the same ViewHolder, and RoleAdapter inherits this whole class.
 */
package com.sydelin.ki.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydelin.ki.R;
import com.sydelin.ki.entity.Img;

import java.util.List;

/**
 * Horizontal list of background images; a locked item carries the lock mark.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    private final Context context;
    private List<Img> mList;
    private OnClickListener mListener;

    public BackgroundAdapter(Context context, List<Img> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method afterwards or the
     * list will show stale rows.
     */
    public void SetBg(List<Img> list) {
        mList = list;
    }

    public void setOnLockListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The picture and the lock mark are taken from the item at the bound position, whose lock
        // flag is true while locked.
        holder.bind(mList.get(position).getImg(), mList.get(position).getUnLock());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the item was bound, so the
                // tap reports where the item sits now.
                int pos = holder.getAdapterPosition();
                // A listener must be set before the first tap; the reported flag is the item's
                // current one from mList.
                mListener.onClick(pos, mList.get(pos).getUnLock());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * isUnLock is true while the tapped item is still locked.
     */
    public interface OnClickListener {
        void onClick(int pos, boolean isUnLock);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvImg;
        private final ImageView mIvLock;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mIvLock = itemView.findViewById(R.id.iv_lock);
        }

        /**
         * Uses GONE rather than INVISIBLE, so an unlocked item's lock mark takes up no space.
         */
        public void bind(int resId, boolean unLock) {
            mIvImg.setImageResource(resId);
            mIvLock.setVisibility(unLock ? View.VISIBLE : View.GONE);
        }
    }
}
