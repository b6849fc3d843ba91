// Stand-in for Groupie's view-binding support (com.xwray.groupie.viewbinding): a ViewHolder that carries its binding.
package com.xwray.groupie.viewbinding;

public class GroupieViewHolder<T extends androidx.viewbinding.ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
