/*
 * Binds speaker_view, a RelativeLayout holding a LiveKit TextureViewRenderer along with camera
 * controls, status indicators and an identity bar. inflate creates the tree, and bind looks up
 * thirteen children by id in a fixed order. bind then passes them, with the root, to the private
 * constructor. Binding is all or nothing: the first missing child stops it with a
 * NullPointerException naming its id, so every id listed in bind must stay in the layout.
 */
package com.galbetro.amdoxteachingassistantor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbetro.amdoxteachingassistantor.R;

import io.livekit.android.renderer.TextureViewRenderer;

public final class SpeakerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookups for camera_back and camera_switch_img are assigned to AppCompatImageView, so views
   * of an incompatible type under those ids fail with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView cameraBack;

  @NonNull
  public final TextView cameraResolutionTxt;

  /**
   * Typed as a RelativeLayout container by bind, so it must be declared as one in the layout.
   */
  @NonNull
  public final RelativeLayout cameraStateImg;

  @NonNull
  public final AppCompatImageView cameraSwitchImg;

  @NonNull
  public final ImageView connectionQuality;

  @NonNull
  public final FrameLayout identityBar;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView muteIndicator;

  @NonNull
  public final ImageView pausedImageView;

  /**
   * The video renderer from the LiveKit Android SDK; bind fetches it like any other child, so the
   * layout must contain it.
   */
  @NonNull
  public final TextureViewRenderer renderer;

  @NonNull
  public final RelativeLayout rlcacth;

  @NonNull
  public final ImageView speakingIndicator;

  private SpeakerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraBack, @NonNull TextView cameraResolutionTxt,
      @NonNull RelativeLayout cameraStateImg, @NonNull AppCompatImageView cameraSwitchImg,
      @NonNull ImageView connectionQuality, @NonNull FrameLayout identityBar,
      @NonNull TextView identityText, @NonNull ImageView ivClose, @NonNull ImageView muteIndicator,
      @NonNull ImageView pausedImageView, @NonNull TextureViewRenderer renderer,
      @NonNull RelativeLayout rlcacth, @NonNull ImageView speakingIndicator) {
    this.rootView = rootView;
    this.cameraBack = cameraBack;
    this.cameraResolutionTxt = cameraResolutionTxt;
    this.cameraStateImg = cameraStateImg;
    this.cameraSwitchImg = cameraSwitchImg;
    this.connectionQuality = connectionQuality;
    this.identityBar = identityBar;
    this.identityText = identityText;
    this.ivClose = ivClose;
    this.muteIndicator = muteIndicator;
    this.pausedImageView = pausedImageView;
    this.renderer = renderer;
    this.rlcacth = rlcacth;
    this.speakingIndicator = speakingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static SpeakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params for the root without attaching it; attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.speaker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order, and the first absent id is the one reported; for example, if the
    // earlier ten exist and renderer does not, the message names renderer.
    missingId: {
      id = R.id.camera_back;
      AppCompatImageView cameraBack = ViewBindings.findChildViewById(rootView, id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_resolution_txt;
      TextView cameraResolutionTxt = ViewBindings.findChildViewById(rootView, id);
      if (cameraResolutionTxt == null) {
        break missingId;
      }

      id = R.id.camera_state_img;
      RelativeLayout cameraStateImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraStateImg == null) {
        break missingId;
      }

      id = R.id.camera_switch_img;
      AppCompatImageView cameraSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchImg == null) {
        break missingId;
      }

      id = R.id.connection_quality;
      ImageView connectionQuality = ViewBindings.findChildViewById(rootView, id);
      if (connectionQuality == null) {
        break missingId;
      }

      id = R.id.identity_bar;
      FrameLayout identityBar = ViewBindings.findChildViewById(rootView, id);
      if (identityBar == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mute_indicator;
      ImageView muteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (muteIndicator == null) {
        break missingId;
      }

      id = R.id.pausedImageView;
      ImageView pausedImageView = ViewBindings.findChildViewById(rootView, id);
      if (pausedImageView == null) {
        break missingId;
      }

      id = R.id.renderer;
      TextureViewRenderer renderer = ViewBindings.findChildViewById(rootView, id);
      if (renderer == null) {
        break missingId;
      }

      id = R.id.rlcacth;
      RelativeLayout rlcacth = ViewBindings.findChildViewById(rootView, id);
      if (rlcacth == null) {
        break missingId;
      }

      id = R.id.speaking_indicator;
      ImageView speakingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (speakingIndicator == null) {
        break missingId;
      }

      // Reached after all thirteen lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new SpeakerViewBinding((RelativeLayout) rootView, cameraBack, cameraResolutionTxt,
          cameraStateImg, cameraSwitchImg, connectionQuality, identityBar, identityText, ivClose,
          muteIndicator, pausedImageView, renderer, rlcacth, speakingIndicator);
    }
    // The failing id is turned into its resource name, so the message points at the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
