// Stand-in for Groupie (com.xwray.groupie): a RecyclerView adapter over a list of Items; each Item's layout is its
// view type.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {

    private final List<Item> items = new ArrayList<>();

    /** Shows these items instead of the ones shown before. */
    public void update(Collection<? extends Item> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : items) {
            if (item.getLayout() == viewType) {
                return item.createViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            }
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        if (holder.item != null) {
            holder.item.unbind(holder);
        }
        holder.item = items.get(position);
        holder.item.bind(holder, position);
    }

    @Override
    public void onViewRecycled(GroupieViewHolder holder) {
        if (holder.item != null) {
            holder.item.unbind(holder);
            holder.item = null;
        }
    }
}
