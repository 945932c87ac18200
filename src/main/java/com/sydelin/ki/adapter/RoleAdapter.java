/*
 * Adds no behaviour of its own: all binding and tap handling comes from BackgroundAdapter, applied
 * to Img items.
 */
package com.sydelin.ki.adapter;

import android.content.Context;

import com.sydelin.ki.entity.Img;

import java.util.List;

/**
 * Horizontal list of roles; it lists, marks and reports taps as BackgroundAdapter does.
 */
public class RoleAdapter extends BackgroundAdapter {

    public RoleAdapter(Context context, List<Img> list) {
        super(context, list);
    }
}
