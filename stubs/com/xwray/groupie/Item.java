// Stand-in for Groupie (com.xwray.groupie): one row of a GroupieAdapter, which names its layout and binds its view.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> {

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    /** The view of this item is about to show another item, or to be dropped. */
    public void unbind(VH viewHolder) {
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }
}
