// Stand-in for Groupie (com.xwray.groupie): the ViewHolder of one Item.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    Item item;

    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
