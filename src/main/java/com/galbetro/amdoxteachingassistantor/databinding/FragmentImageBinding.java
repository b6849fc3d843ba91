/*
 * Binds the fragment_image layout to typed references. inflate builds the view tree and hands its
 * root to bind, which looks up fourteen child views by ID. Only when every lookup succeeds does
 * the private constructor store them in final fields. Callers then read the public fields and
 * getRoot, and nothing changes after construction. A missing view makes bind throw instead of
 * returning a partial binding.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;
import com.galbetro.amdoxteachingassistantor.views.wight.DrawBoardView;
import com.galbetro.amdoxteachingassistantor.views.zoomlayout.ZoomLayout;

public final class FragmentImageBinding implements ViewBinding {
    /**
     * The root passed to bind is kept private and exposed only through getRoot; bind casts it to
     * RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout drawTool;

    @NonNull
    public final DrawBoardView drawView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivClose3;

    @NonNull
    public final ImageView ivDarwback;

    @NonNull
    public final ImageView ivDraw;

    @NonNull
    public final ImageView ivDrawline;

    @NonNull
    public final ImageView ivTurn;

    @NonNull
    public final View lineView;

    @NonNull
    public final RelativeLayout zoomrootview;

    @NonNull
    public final ZoomLayout zoomview;

    /**
     * Private, so the only way to get an instance is through bind, which passes every argument
     * only after checking it is non-null.
     */
    private FragmentImageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout drawTool,
            @NonNull DrawBoardView drawView, @NonNull ImageView img, @NonNull ImageView ivClear,
            @NonNull ImageView ivClose, @NonNull ImageView ivClose2, @NonNull ImageView ivClose3,
            @NonNull ImageView ivDarwback, @NonNull ImageView ivDraw, @NonNull ImageView ivDrawline,
            @NonNull ImageView ivTurn, @NonNull View lineView, @NonNull RelativeLayout zoomrootview,
            @NonNull ZoomLayout zoomview) {
        this.rootView = rootView;
        this.drawTool = drawTool;
        this.drawView = drawView;
        this.img = img;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivClose2 = ivClose2;
        this.ivClose3 = ivClose3;
        this.ivDarwback = ivDarwback;
        this.ivDraw = ivDraw;
        this.ivDrawline = ivDrawline;
        this.ivTurn = ivTurn;
        this.lineView = lineView;
        this.zoomrootview = zoomrootview;
        this.zoomview = zoomview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's layout attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that inflate returns the layout's own root
        // rather than the parent, which is what bind needs; a non-null parent is still used to
        // build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        if (attachToParent) {
            // Attaching is done by hand here; passing attachToParent true with a null parent
            // throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return, so control
        // reaches the throw below with id still holding the ID that was not found. Lookups stop at
        // the first miss, so only that one is reported.
        missingId: {
            id = R.id.drawTool;
            // findChildViewById returns whatever type the variable asks for, so a view with this
            // ID but a different class fails here with ClassCastException rather than being
            // treated as missing.
            LinearLayout drawTool = ViewBindings.findChildViewById(rootView, id);
            if (drawTool == null) {
                break missingId;
            }

            id = R.id.drawView;
            DrawBoardView drawView = ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close2;
            ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.iv_close3;
            ImageView ivClose3 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose3 == null) {
                break missingId;
            }

            id = R.id.iv_darwback;
            ImageView ivDarwback = ViewBindings.findChildViewById(rootView, id);
            if (ivDarwback == null) {
                break missingId;
            }

            id = R.id.iv_draw;
            ImageView ivDraw = ViewBindings.findChildViewById(rootView, id);
            if (ivDraw == null) {
                break missingId;
            }

            id = R.id.iv_drawline;
            ImageView ivDrawline = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawline == null) {
                break missingId;
            }

            id = R.id.iv_turn;
            ImageView ivTurn = ViewBindings.findChildViewById(rootView, id);
            if (ivTurn == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.zoomrootview;
            RelativeLayout zoomrootview = ViewBindings.findChildViewById(rootView, id);
            if (zoomrootview == null) {
                break missingId;
            }

            id = R.id.zoomview;
            ZoomLayout zoomview = ViewBindings.findChildViewById(rootView, id);
            if (zoomview == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the cast needs rootView to be a
            // RelativeLayout.
            return new FragmentImageBinding((RelativeLayout) rootView, drawTool, drawView, img,
                    ivClear, ivClose, ivClose2, ivClose3, ivDarwback, ivDraw, ivDrawline, ivTurn,
                    lineView, zoomrootview, zoomview);
        }
        // For example, if iv_close2 is absent, the six lookups before it succeed, id is
        // R.id.iv_close2 at the break, and getResourceName yields a name of the form
        // package:id/iv_close2 for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
