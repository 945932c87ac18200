/*
 * Reads every suit row once, shows the suits in a three-column grid and listens for taps on locked
 * suits. The activity and the adapter share one list, so changing a Suit in that list and
 * notifying the adapter is enough to update the grid. When the user confirms the dialog, the code
 * starts the reward video, clears the suit's lock flag and writes the row back.
 */
package com.sydelin.ki.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sydelin.ki.R;
import com.sydelin.ki.ad.activity.RewardVideoActivity;
import com.sydelin.ki.adapter.ComboGridViewAdapter;
import com.sydelin.ki.base.BaseActivity;
import com.sydelin.ki.db.DbController;
import com.sydelin.ki.dialog.StoreDialog;
import com.sydelin.ki.entity.Suit;

import java.util.List;

/**
 * Store: the stored suits in a grid; a locked one is unlocked by watching the reward video.
 */
public class StoreActivity extends BaseActivity {
    private List<Suit> mSuitList;
    private ComboGridViewAdapter mAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // This same list object is handed to the adapter, so edits made below through mSuitList
        // change the suits the adapter shows.
        mSuitList = DbController.getInstance(this).searchAll();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ComboGridViewAdapter(this, mSuitList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLockListener(new ComboGridViewAdapter.OnClickListener() {
            @Override
            public void onClick(final int pos, boolean isUnLock) {
                // The flag is true while the suit is still locked, so only locked suits open the
                // dialog; a tap on an unlocked suit does nothing on this screen.
                if (isUnLock) {
                    new StoreDialog(StoreActivity.this, pos, new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The position goes along as the "pos" extra, for example 3 for the
                            // fourth suit in the grid.
                            Intent intent = new Intent(StoreActivity.this, RewardVideoActivity.class);
                            intent.putExtra("pos", pos);
                            startActivity(intent);
                            Suit suit = mSuitList.get(pos);
                            // The lock is cleared as soon as the video activity is started, and
                            // the row is written back at once, so a later searchAll already
                            // returns the suit as unlocked.
                            suit.setUnLock(false);
                            DbController.getInstance(StoreActivity.this).insertOrReplace(suit);
                            // A full refresh redraws the item without its lock mark; without it
                            // the grid would keep showing the suit as locked.
                            mAdapter.notifyDataSetChanged();
                        }
                    }).show();
                }
            }
        });
    }
}
