// Stand-in for Groupie's view-binding support (com.xwray.groupie.viewbinding): an Item bound through a ViewBinding.
package com.xwray.groupie.viewbinding;

import android.view.View;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends androidx.viewbinding.ViewBinding> extends Item<GroupieViewHolder<T>> {

    protected abstract T initializeViewBinding(View view);

    public abstract void bind(T viewBinding, int position);

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
    }

    @Override
    public GroupieViewHolder<T> createViewHolder(View itemView) {
        return new GroupieViewHolder<>(initializeViewBinding(itemView));
    }
}
