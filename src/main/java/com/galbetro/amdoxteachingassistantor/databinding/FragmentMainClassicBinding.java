/*
 * Binds the fragment_main_classic layout to thirteen typed child views, among them a
 * SmartRefreshLayout, a RecyclerView and several LinearLayout, ImageView and TextView elements.
 * inflate builds the tree unattached and passes its root to bind. bind looks up each view by ID in
 * a fixed order, stops at the first one not found and throws with its resource name; otherwise it
 * hands all of them to the private constructor. The resulting binding holds only final references
 * and exposes the root through getRoot.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainClassicBinding implements ViewBinding {
    /**
     * Kept private behind getRoot; its declared type RelativeLayout matches the cast bind applies,
     * so the layout's top element has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivMove;

    @NonNull
    public final LinearLayout layoutSelectmodeBottom;

    @NonNull
    public final LinearLayout llEmptyView;

    /**
     * Declared as RelativeLayout, unlike the LinearLayout fields around it; bind looks it up with
     * this type, so the element with this ID must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout llError;

    @NonNull
    public final LinearLayout llMove;

    @NonNull
    public final LinearLayout lldele;

    @NonNull
    public final LinearLayout lottieLayer;

    @NonNull
    public final SmartRefreshLayout mainRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvNotice;

    /**
     * Private; every argument has passed a null check in bind before this runs.
     */
    private FragmentMainClassicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivMove, @NonNull LinearLayout layoutSelectmodeBottom,
            @NonNull LinearLayout llEmptyView, @NonNull RelativeLayout llError,
            @NonNull LinearLayout llMove, @NonNull LinearLayout lldele,
            @NonNull LinearLayout lottieLayer, @NonNull SmartRefreshLayout mainRefresh,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDel, @NonNull TextView tvMove,
            @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivMove = ivMove;
        this.layoutSelectmodeBottom = layoutSelectmodeBottom;
        this.llEmptyView = llEmptyView;
        this.llError = llError;
        this.llMove = llMove;
        this.lldele = lldele;
        this.lottieLayer = lottieLayer;
        this.mainRefresh = mainRefresh;
        this.recyclerView = recyclerView;
        this.tvDel = tvDel;
        this.tvMove = tvMove;
        this.tvNotice = tvNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was given to bind.
        return rootView;
    }

    @NonNull
    public static FragmentMainClassicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so this overload never reaches parent.addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainClassicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout root itself; the parent,
        // if any, only supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_main_classic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainClassicBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be named in the exception.
        int id;
        // Thirteen lookups run in field order. The first null result breaks out of this labeled
        // block with id still naming that view, and every later lookup is skipped.
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_move;
            ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }

            id = R.id.layout_selectmode_bottom;
            LinearLayout layoutSelectmodeBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectmodeBottom == null) {
                break missingId;
            }

            id = R.id.llEmptyView;
            LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyView == null) {
                break missingId;
            }

            id = R.id.llError;
            RelativeLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.llMove;
            LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
            if (llMove == null) {
                break missingId;
            }

            id = R.id.lldele;
            LinearLayout lldele = ViewBindings.findChildViewById(rootView, id);
            if (lldele == null) {
                break missingId;
            }

            id = R.id.lottie_layer;
            LinearLayout lottieLayer = ViewBindings.findChildViewById(rootView, id);
            if (lottieLayer == null) {
                break missingId;
            }

            id = R.id.main_refresh;
            // As with every lookup here, a view that has this ID but is of another class throws
            // ClassCastException instead of being treated as missing.
            SmartRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
            if (mainRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tv_move;
            TextView tvMove = ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            // Runs only when all thirteen views were found. The cast of rootView is the last
            // check, so a wrong root type surfaces as ClassCastException after every child lookup
            // has succeeded.
            return new FragmentMainClassicBinding((RelativeLayout) rootView, ivDel, ivMove,
                    layoutSelectmodeBottom, llEmptyView, llError, llMove, lldele, lottieLayer,
                    mainRefresh, recyclerView, tvDel, tvMove, tvNotice);
        }
        // With tv_notice absent, say, the twelve earlier lookups succeed and id holds
        // R.id.tv_notice. The thrown NullPointerException message then ends with the resource name
        // id/tv_notice after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
