/*
 * Lists Suit rows with BackgroundAdapter's item layout and ViewHolder, showing each suit's picture
 * and lock mark. Each tap is reported to the listener with the suit's position and lock flag.
 * StoreActivity uses this to unlock suits, and SetCombo replaces the list.
 */
package com.sydelin.ki.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydelin.ki.R;
import com.sydelin.ki.entity.Suit;

import java.util.List;

/**
 * Suits of the SUIT table; a locked suit carries the lock mark.
 */
public class ComboGridViewAdapter extends RecyclerView.Adapter<BackgroundAdapter.ViewHolder> {
    private final Context context;
    private List<Suit> mList;
    private OnClickListener mListener;

    public ComboGridViewAdapter(Context context, List<Suit> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Like SetBg, this replaces the list without notifying, so the caller must refresh the view
     * afterwards.
     */
    public void SetCombo(List<Suit> list) {
        mList = list;
    }

    public void setOnLockListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public BackgroundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reusing item_img and BackgroundAdapter.ViewHolder gives suits the same picture and lock
        // layout as the other lists.
        return new BackgroundAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final BackgroundAdapter.ViewHolder holder, int position) {
        // The picture comes from the suit's resId and the lock mark from the same flag that is
        // reported on a tap.
        holder.bind(mList.get(position).getResId(), mList.get(position).getUnLock());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it matches the suit's current index in
                // mList.
                int pos = holder.getAdapterPosition();
                mListener.onClick(pos, mList.get(pos).getUnLock());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * isUnLock is true while the tapped suit is still locked.
     */
    public interface OnClickListener {
        void onClick(int pos, boolean isUnLock);
    }
}
