/*
 * Runs a dress-up screen where picking items changes the layout background or the role image, and
 * a save button renders the composed layout into a PNG file. Suit rows are seeded into the
 * DbController store by insertDB or insertDB1, then read back into ComboGridViewAdapter on each
 * resume and role change. Items whose flag is true open a StoreDialog whose confirm starts
 * RewardVideoActivity with the position and then calls onClearLock. The shared type field, set
 * just before each dialog, tells onClearLock which list to update. The chosen role index decides
 * which combo_* array suit clicks read from.
 */
package com.sydelin.ki.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydelin.ki.R;
import com.sydelin.ki.ad.activity.RewardVideoActivity;
import com.sydelin.ki.ad.helper.InformationCacheFlowHelper;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Constants;
import com.sydelin.ki.ad.util.SharedPreUtils;
import com.sydelin.ki.ad.util.Tool;
import com.sydelin.ki.adapter.BackgroundAdapter;
import com.sydelin.ki.adapter.ComboGridViewAdapter;
import com.sydelin.ki.adapter.RoleAdapter;
import com.sydelin.ki.base.BaseActivity;
import com.sydelin.ki.db.DbController;
import com.sydelin.ki.dialog.ExitDialog;
import com.sydelin.ki.dialog.SaveDialog;
import com.sydelin.ki.dialog.StoreDialog;
import com.sydelin.ki.dialog.UserPolicyDialog;
import com.sydelin.ki.entity.Img;
import com.sydelin.ki.entity.Suit;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Dress-up screen. Three horizontal lists of suits, backgrounds and roles share one area, and
 * exactly one is visible at a time. The save action writes mSaveLayout to a PNG file.
 */
public class MainActivity extends BaseActivity {

    /**
     * The view that viewConversionBitmap renders when the save button is pressed.
     */
    @BindView(R.id.rl_layout)
    RelativeLayout mSaveLayout;
    @BindView(R.id.tv_suit_status)
    TextView mTvSuitStatus;
    @BindView(R.id.iv_suit_status)
    ImageView mIvSuitStatus;
    @BindView(R.id.recycler_view)
    RecyclerView mSuitRecyclerView;
    @BindView(R.id.recycler_view1)
    RecyclerView mBackgroundRecyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView mRoleRecyclerView;
    @BindView(R.id.iv_role)
    ImageView mIvRole;
    @BindView(R.id.ll_suit_layout)
    RelativeLayout mLlSuitLayout;
    @BindView(R.id.ll_background)
    LinearLayout mLlBackGround;


    private ComboGridViewAdapter mComboGridViewAdapter;
    /**
     * Whether the suit panel is meant to be shown; the ll_suit click toggles it, and onResume,
     * initWidget and onStop read it.
     */
    private boolean isShow = true;

    private List<Img> mBkList = new ArrayList<>();
    private List<Img> mRoleList = new ArrayList<>();
    private BackgroundAdapter mBkAdapter;
    private RoleAdapter mRoleAdapter;
    private Animation mTranslateAnimationShow;
    private TranslateAnimation mTranslateAnimationHide;
    /**
     * Fourth background entry, kept as a field so its flag survives each rebuild of mBkList in
     * setBackgroundAdapter; onClearLock swaps it for a copy whose flag is false.
     */
    private Img img3 = new Img(R.drawable.choose_bg_four, true);
    /**
     * Fourth role entry, handled like img3 but by setRoleAdapter and the type 1 branch of
     * onClearLock.
     */
    private Img role_img3 = new Img(R.drawable.choose_role_four, true);
    /**
     * Index of the chosen role, 0 to 3; it selects the combo_* array and the suit set, and forms
     * part of the saved file name.
     */
    private int role;
    /**
     * Last suit position picked; it is combined with role to name the saved PNG.
     */
    private int combo = 0;

    /**
     * Role 0 images indexed by suit position; the five entries match the five suits seeded by
     * insertDB, which roles 0 and 1 use.
     */
    private int[] combo_one = {
            R.drawable.role_one_1,
            R.drawable.role_one_2,
            R.drawable.role_one_3,
            R.drawable.role_one_4,
            R.drawable.role_one_5
    };

    /**
     * Layout backgrounds indexed by position in the background list, whose four entries line up
     * with these four.
     */
    private int[] mBk = {
            R.drawable.bg_one,
            R.drawable.bg_two,
            R.drawable.bg_three,
            R.drawable.bg_four,
    };

    /**
     * Role images indexed by position in the role list.
     */
    private int[] mRole = {
            R.drawable.icon_role_one,
            R.drawable.icon_role_two,
            R.drawable.icon_role_three,
            R.drawable.icon_role_four,
    };

    private int[] combo_two = {
            R.drawable.role_two_1,
            R.drawable.role_two_2,
            R.drawable.role_two_3,
            R.drawable.role_two_4,
            R.drawable.role_two_5
    };
    /**
     * Ten entries, matching the ten suits seeded by insertDB1, which roles 2 and 3 use.
     */
    private int[] combo_three = {
            R.drawable.role_three_1,
            R.drawable.role_three_2,
            R.drawable.role_three_3,
            R.drawable.role_three_4,
            R.drawable.role_three_5,
            R.drawable.role_three_6,
            R.drawable.role_three_7,
            R.drawable.role_three_8,
            R.drawable.role_three_9,
            R.drawable.role_three_10

    };
    private int[] combo_four = {
            R.drawable.role_four_1,
            R.drawable.role_four_2,
            R.drawable.role_four_3,
            R.drawable.role_four_4,
            R.drawable.role_four_5,
            R.drawable.role_four_6,
            R.drawable.role_four_7,
            R.drawable.role_four_8,
            R.drawable.role_four_9,
            R.drawable.role_four_10

    };
    /**
     * Time of the last back press that showed the exit toast; it starts at 0.
     */
    private long mExitTime;
    private List<Suit> mSuitList;
    private InformationCacheFlowHelper mInformationCacheFlowHelper;
    /**
     * Which list opened the store dialog: 0 background, 1 role, 3 suit; onClearLock branches on
     * it.
     */
    private int type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        createTranslateAnimation();


        mIvRole.setImageResource(R.drawable.icon_role_one);
        // The panel starts hidden here; initWidget and onResume set it visible again while isShow
        // is true.
        mLlSuitLayout.setVisibility(View.INVISIBLE);

        // Logs each stored suit row for debugging only.
        List<Suit> list = DbController.getInstance(this).searchAll();
        for (int i1 = 0; i1 < list.size(); i1++) {
            Log.e("debuff", list.get(i1).toString());
        }
    }


    /**
     * Roles 0 and 1 re-seed the five-suit set, and roles 2 and 3 the ten-suit set. Re-seeding
     * writes the seeded flags back, so unlocks stored earlier are overwritten. The list is then
     * replaced with all stored rows, so the adapter shows what the store holds rather than the
     * seeded list.
     */
    public void updateCombo(int role) {
        if (role == 0 || role == 1) {
            insertDB();
            mSuitList = DbController.getInstance(this).searchAll();
            Log.e("debug", "suits.size() = " + mSuitList.size());
        } else {
            insertDB1();
            mSuitList = DbController.getInstance(this).searchAll();
            Log.e("debug", "suits.size() = " + mSuitList.size());
        }
        mComboGridViewAdapter.SetCombo(mSuitList);
        mComboGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Hide slides the panel along x from 0 to the full screen width, and show slides it back, each
     * over 1000 ms. Fill-after keeps the end offset, so a hidden panel stays off-screen with no
     * visibility change.
     */
    private void createTranslateAnimation() {
        int screenWidth = Tool.getScreenWidth(this);
        mTranslateAnimationHide = new TranslateAnimation(0, screenWidth, 0, 0);
        mTranslateAnimationHide.setDuration(1000);
        mTranslateAnimationHide.setFillEnabled(true);
        mTranslateAnimationHide.setFillAfter(true);

        mTranslateAnimationShow = new TranslateAnimation(screenWidth, 0, 0, 0);
        mTranslateAnimationShow.setDuration(1000);
        mTranslateAnimationShow.setFillEnabled(true);
        mTranslateAnimationShow.setFillAfter(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only makes the panel visible; a panel hidden by the slide animation stays off-screen
        // through its fill-after offset.
        if (isShow) {
            mLlSuitLayout.setVisibility(View.VISIBLE);
        }
        // Suits unlocked elsewhere, such as in the store, show unlocked here too.
        mSuitList = DbController.getInstance(this).searchAll();
        mComboGridViewAdapter.SetCombo(mSuitList);
        mComboGridViewAdapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the list on each call from three fixed entries with flag false plus img3, keeping
     * img3's current flag. A new layout manager and adapter are created each time, and only the
     * background list is left visible.
     */
    public void setBackgroundAdapter() {
        mBkList.clear();
        Img img = new Img(R.drawable.choose_bg_one, false);
        Img img1 = new Img(R.drawable.choose_bg_two, false);
        Img img2 = new Img(R.drawable.choose_bg_three, false);
        mBkList.add(img);
        mBkList.add(img1);
        mBkList.add(img2);
        mBkList.add(img3);
        mSuitRecyclerView.setVisibility(View.INVISIBLE);
        mBackgroundRecyclerView.setVisibility(View.VISIBLE);
        mRoleRecyclerView.setVisibility(View.INVISIBLE);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBackgroundRecyclerView.setLayoutManager(manager1);
        mBkAdapter = new BackgroundAdapter(this, mBkList);
        mBackgroundRecyclerView.setAdapter(mBkAdapter);


        mBkAdapter.setOnLockListener(new BackgroundAdapter.OnClickListener() {
            @Override
            public void onClick(int pos, boolean isUnLock) {
                if (isUnLock) {
                    // Set before the dialog opens so that onClearLock, called from the dialog's
                    // confirm, knows the position refers to the background list.
                    type = 0;
                    new StoreDialog(MainActivity.this, pos, new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            final Intent intent = new Intent(MainActivity.this, RewardVideoActivity.class);

                            // The same position is passed to RewardVideoActivity as the "pos"
                            // extra.
                            intent.putExtra("pos", pos);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            // Runs straight after startActivity returns, without waiting for
                            // anything from RewardVideoActivity.
                            onClearLock(pos);
                        }
                    }).show();

                } else {
                    // The list position indexes mBk directly; after the pick the suit list takes
                    // the shared area again.
                    mLlBackGround.setBackgroundResource(mBk[pos]);
                    mBackgroundRecyclerView.setVisibility(View.INVISIBLE);
                    mSuitRecyclerView.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    /**
     * Mirrors setBackgroundAdapter for roles, with role_img3 as the fourth entry and only the role
     * list left visible.
     */
    public void setRoleAdapter() {
        mRoleList.clear();
        Img img = new Img(R.drawable.choose_role_one, false);
        Img img1 = new Img(R.drawable.choose_role_two, false);
        Img img2 = new Img(R.drawable.choose_role_three, false);
        mRoleList.add(img);
        mRoleList.add(img1);
        mRoleList.add(img2);
        mRoleList.add(role_img3);
        mSuitRecyclerView.setVisibility(View.INVISIBLE);
        mBackgroundRecyclerView.setVisibility(View.INVISIBLE);
        mRoleRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRoleRecyclerView.setLayoutManager(manager2);
        mRoleAdapter = new RoleAdapter(this, mRoleList);
        mRoleRecyclerView.setAdapter(mRoleAdapter);

        mRoleAdapter.setOnLockListener(new RoleAdapter.OnClickListener() {
            @Override
            public void onClick(int pos, boolean isUnLock) {
                if (isUnLock) {
                    type = 1;
                    new StoreDialog(MainActivity.this, pos, new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            final Intent intent = new Intent(MainActivity.this, RewardVideoActivity.class);

                            intent.putExtra("pos", pos);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            onClearLock(pos);
                        }
                    }).show();

                } else {
                    mIvRole.setImageResource(mRole[pos]);
                    // The role must be stored before updateCombo, since suit clicks later read it
                    // to pick the image array.
                    role = pos;
                    updateCombo(role);
                    mRoleRecyclerView.setVisibility(View.INVISIBLE);
                    mBackgroundRecyclerView.setVisibility(View.INVISIBLE);
                    mSuitRecyclerView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Only the visible state is set here; the ll_suit click changes it later.
        if (isShow) {
            mIvSuitStatus.setImageResource(R.drawable.icon_show);
            mTvSuitStatus.setText(R.string.show);
            mLlSuitLayout.setVisibility(View.VISIBLE);
        }
        // Seeds the five-suit set and fills mSuitList before the adapter is built from that list.
        insertDB();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSuitRecyclerView.setLayoutManager(manager);

        mComboGridViewAdapter = new ComboGridViewAdapter(this, mSuitList);
        mSuitRecyclerView.setAdapter(mComboGridViewAdapter);
        mComboGridViewAdapter.setOnLockListener(new ComboGridViewAdapter.OnClickListener() {
            @Override
            public void onClick(int pos, boolean isUnLock) {
                if (isUnLock) {
                    // Marks the suit list as the source so onClearLock updates the suit row at
                    // pos.
                    type = 3;
                    new StoreDialog(MainActivity.this, pos, new StoreDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            final Intent intent = new Intent(MainActivity.this, RewardVideoActivity.class);
                            intent.putExtra("pos", pos);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            onClearLock(pos);
                        }
                    }).show();
                } else {
                    // pos has to fit the chosen array: five suits for roles 0 and 1, ten for roles
                    // 2 and 3, which matches the suit set updateCombo loaded. For example, role 3
                    // with pos 6 shows combo_four[6], which is role_four_7.
                    combo = pos;
                    if (role == 0) {
                        mIvRole.setImageResource(combo_one[pos]);
                    } else if (role == 1) {
                        mIvRole.setImageResource(combo_two[pos]);
                    } else if (role == 2) {
                        mIvRole.setImageResource(combo_three[pos]);
                    } else if (role == 3) {
                        mIvRole.setImageResource(combo_four[pos]);
                    }


                }
            }
        });

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.tv_exchange_background, R.id.tv_exchange_role, R.id.tv_save_role, R.id.ll_suit, R.id.iv_store, R.id.iv_setting})
    public void onViewClicked(View view) {
        Bitmap bitmap;
        switch (view.getId()) {
            case R.id.tv_exchange_background:
                setBackgroundAdapter();
                break;

            case R.id.tv_exchange_role:
                setRoleAdapter();
                break;

            case R.id.tv_save_role:
                // The bitmap is rendered from the layout's current size on a white base.
                bitmap = viewConversionBitmap(mSaveLayout);
                if (bitmap != null) {
                    try {
                        // Target folder DCIM/princess under the external storage root; mkdirs
                        // creates any missing levels.
                        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "princess" + File.separator;
                        File dir = new File(path);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // role and combo are concatenated as decimal digits; role 1 with combo 4
                        // gives princess14.png, and saving the same pair again overwrites that
                        // file.
                        File file = new File(path, "princess" + role + combo + ".png");
                        FileOutputStream fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        // If compress, flush or close throws, control jumps to the catch below,
                        // which shows the failure toast.
                        fos.close();
                        Log.e("debug", file.getAbsolutePath() + " -- " + file.exists());
                        // Asks the media scanner to index the new file so it shows up in gallery
                        // apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        new SaveDialog(MainActivity.this, file).show();
                    } catch (Exception e) {
                        // Any exception from creating the folder or file, or from writing it, ends
                        // in this short toast and no dialog.
                        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_suit:
                // The toggle only starts an animation and never changes visibility; the fill-after
                // offset is what keeps the panel in or out.
                if (isShow) {
                    isShow = false;
                    mIvSuitStatus.setImageResource(R.drawable.icon_hide);
                    mTvSuitStatus.setText(R.string.hide);
                    mLlSuitLayout.setAnimation(mTranslateAnimationHide);
                    mTranslateAnimationHide.startNow();
                } else {
                    isShow = true;
                    mIvSuitStatus.setImageResource(R.drawable.icon_show);
                    mTvSuitStatus.setText(R.string.show);
                    mLlSuitLayout.setAnimation(mTranslateAnimationShow);
                    mTranslateAnimationShow.startNow();
                }
                break;

            case R.id.iv_store:
                startActivity(new Intent(MainActivity.this, StoreActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
        }
    }


    @Override
    protected void processLogic() {
        super.processLogic();
        SharedPreUtils.init(this);
        // The policy dialog shows whenever the stored IS_FIRST_START flag reads false; nothing
        // here writes that flag.
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START)) {
            new UserPolicyDialog(this, new UserPolicyDialog.OnDialogDismissListener() {
                @Override
                public void displayAd() {
                    // The screen width is converted with Tool.px2dip, and 50 is subtracted before
                    // it is passed to the ad helper as the first argument.
                    int dp = Tool.px2dip(MainActivity.this, Tool.getScreenWidth(MainActivity.this));
                    InformationFlowHelper.create(MainActivity.this).loadCacheInformationFlowAd(dp - 50, 0);
                }
            }).show();
        }
    }


    /**
     * Seeds ten suits: ids 1 to 3 with flag false and ids 4 to 10 with flag true. Unlike insertDB
     * it deletes nothing first, so each row goes through insertOrReplace.
     */
    private void insertDB1() {
        mSuitList = new ArrayList<>();
        Suit suit1 = new Suit();
        suit1.setSuitId(1);
        suit1.setUnLock(false);
        suit1.setResId(R.drawable.suit_1);
        suit1.setComboId(R.drawable.combo_1);
        mSuitList.add(suit1);
        Suit suit2 = new Suit();
        suit2.setSuitId(2);
        suit2.setUnLock(false);
        suit2.setResId(R.drawable.suit_2);
        suit2.setComboId(R.drawable.combo_2);
        mSuitList.add(suit2);
        Suit suit3 = new Suit();
        suit3.setSuitId(3);
        suit3.setUnLock(false);
        suit3.setResId(R.drawable.suit_3);
        suit3.setComboId(R.drawable.combo_3);
        mSuitList.add(suit3);
        Suit suit4 = new Suit();
        suit4.setSuitId(4);
        suit4.setUnLock(true);
        suit4.setResId(R.drawable.suit_4);
        suit4.setComboId(R.drawable.combo_4);
        mSuitList.add(suit4);
        Suit suit5 = new Suit();
        suit5.setSuitId(5);
        suit5.setUnLock(true);
        suit5.setResId(R.drawable.suit_5);
        suit5.setComboId(R.drawable.combo_5);
        mSuitList.add(suit5);
        Suit suit6 = new Suit();
        suit6.setSuitId(6);
        suit6.setUnLock(true);
        suit6.setResId(R.drawable.suit_6);
        suit6.setComboId(R.drawable.combo_6);
        mSuitList.add(suit6);
        Suit suit7 = new Suit();
        suit7.setSuitId(7);
        suit7.setUnLock(true);
        suit7.setResId(R.drawable.suit_7);
        suit7.setComboId(R.drawable.combo_7);
        mSuitList.add(suit7);

        Suit suit8 = new Suit();
        suit8.setSuitId(8);
        suit8.setUnLock(true);
        suit8.setResId(R.drawable.suit_8);
        suit8.setComboId(R.drawable.combo_8);
        mSuitList.add(suit8);
        Suit suit9 = new Suit();
        suit9.setSuitId(9);
        suit9.setUnLock(true);
        suit9.setResId(R.drawable.suit_9);
        suit9.setComboId(R.drawable.combo_9);

        mSuitList.add(suit9);
        Suit suit10 = new Suit();
        suit10.setSuitId(10);
        suit10.setUnLock(true);
        suit10.setResId(R.drawable.suit_10);
        suit10.setComboId(R.drawable.combo_10);

        mSuitList.add(suit10);
        for (int i = 0; i < mSuitList.size(); i++) {
            DbController.getInstance(this).insertOrReplace(mSuitList.get(i));
        }
    }

    /**
     * Deletes every stored row first, so the store then holds only these five suits: ids 1 to 3
     * with flag false, and ids 4 and 5 with flag true.
     */
    private void insertDB() {
        DbController.getInstance(this).deleteAll();
        mSuitList = new ArrayList<>();
        Suit suit1 = new Suit();
        suit1.setSuitId(1);
        suit1.setUnLock(false);
        suit1.setResId(R.drawable.suit_one);
        suit1.setComboId(R.drawable.combo_one);
        mSuitList.add(suit1);

        Suit suit2 = new Suit();
        suit2.setSuitId(2);
        suit2.setUnLock(false);
        suit2.setResId(R.drawable.suit_two);
        suit2.setComboId(R.drawable.combo_two);
        mSuitList.add(suit2);

        Suit suit3 = new Suit();
        suit3.setSuitId(3);
        suit3.setUnLock(false);
        suit3.setResId(R.drawable.suit_three);
        suit3.setComboId(R.drawable.combo_three);
        mSuitList.add(suit3);

        Suit suit4 = new Suit();
        suit4.setSuitId(4);
        suit4.setUnLock(true);
        suit4.setResId(R.drawable.suit_four);
        suit4.setComboId(R.drawable.combo_four);
        mSuitList.add(suit4);

        Suit suit5 = new Suit();
        suit5.setSuitId(5);
        suit5.setUnLock(true);
        suit5.setResId(R.drawable.suit_five);
        suit5.setComboId(R.drawable.combo_five);
        mSuitList.add(suit5);

        for (int i = 0; i < mSuitList.size(); i++) {
            DbController.getInstance(this).insertOrReplace(mSuitList.get(i));
        }
    }

    @Override
    protected void onStop() {
        // Only a visible panel has its animation cleared. A hidden panel keeps its fill-after
        // offset, so it stays off-screen.
        super.onStop();
        // Clearing the animation also drops its fill-after offset, so a hidden panel keeps its
        // animation to stay off-screen.
        if (isShow && mLlSuitLayout.getAnimation() != null) {
            mLlSuitLayout.clearAnimation();
        }
    }

    public void onClearLock(int pos) {

        // Suit branch: the changed suit is written back so the stored row matches the adapter.
        if (type == 3) {
            // mSuitList holds the stored rows loaded in onResume or updateCombo, so pos indexes
            // the list the adapter shows.
            Suit suit = mSuitList.get(pos);
            suit.setUnLock(false);
            DbController.getInstance(this).insertOrReplace(suit);
        } else if (type == 0) {
            // img3 is always the last entry, so removing it and appending the new copy keeps the
            // fourth background at index 3.
            mBkList.remove(img3);
            img3 = new Img(R.drawable.choose_bg_four, false);
            mBkList.add(img3);
            mBkAdapter.SetBg(mBkList);
            mBkAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            mRoleList.remove(role_img3);
            role_img3 = new Img(R.drawable.choose_role_four, false);
            mRoleList.add(role_img3);
            mRoleAdapter.SetBg(mRoleList);
            mRoleAdapter.notifyDataSetChanged();
        }


        // Runs for every type, so the suit list always redraws after any store confirm.
        mComboGridViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The bitmap takes the view's current width and height and is filled white before drawing. The
     * view is laid out again shifted down by dip2px(160) at the same size, then drawn onto the
     * canvas.
     */
    public Bitmap viewConversionBitmap(View v) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.drawColor(Color.WHITE);
        int top = Tool.dip2px(this, 160);
        v.layout(0, top, v.getWidth(), v.getHeight() + top);// 重新布局尺寸，使图片从起始位置开始，空白部分设置为白色
        v.draw(c);
        return screenshot;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // mExitTime starts at 0, so the first press always shows the toast. For example,
                // presses at 0 ms and 1500 ms give the toast and then ExitDialog, while a second
                // press at 2500 ms gives the toast again.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else {
                    new ExitDialog(MainActivity.this).show();
                }

                // Back is always consumed here, so the activity never finishes directly from this
                // key; other keys go to the superclass.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
