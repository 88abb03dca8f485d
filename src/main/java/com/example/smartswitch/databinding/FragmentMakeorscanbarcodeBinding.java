/*
 * Abstract data-binding base for the make-or-scan-barcode layout. It holds seventeen typed view
 * references covering a camera preview, a QR code image, a Compose host, a Lottie animation,
 * progress bars, layouts and text. A subclass sets every field once through the protected
 * constructor. The inflate and bind overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated variants, which hand fragment_makeorscanbarcode to
 * ViewDataBinding to build or attach the concrete binding.
 */
package com.example.smartswitch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.example.smartswitch.R;

public abstract class FragmentMakeorscanbarcodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cameraMainCard;

  @NonNull
  public final ConstraintLayout connectingGroup;

  @NonNull
  public final LottieAnimationView connectingLottie;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final ConstraintLayout makeBarCodeMainCons;

  @NonNull
  public final ProgressBar makeOrScanMainProgress;

  @NonNull
  public final ImageView makeScanBackButton;

  /**
   * A ComposeView lets this view tree host Compose content, which the caller must set.
   */
  @NonNull
  public final ComposeView myComposable;

  /**
   * A CameraX PreviewView shows frames only after a camera preview is connected to it, and nothing
   * in this class does that.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView scanBarCodeHelpBtn1;

  @NonNull
  public final ConstraintLayout scanBarCodeMainCons;

  @NonNull
  public final ProgressBar scanBarCodeProgressBar;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvTitle;

  protected FragmentMakeorscanbarcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cameraMainCard, ConstraintLayout connectingGroup,
      LottieAnimationView connectingLottie, CoordinatorLayout coordinatorLayout, View divider6,
      ConstraintLayout makeBarCodeMainCons, ProgressBar makeOrScanMainProgress,
      ImageView makeScanBackButton, ComposeView myComposable, PreviewView previewView,
      ImageView qrCodeImg, TextView scanBarCodeHelpBtn1, ConstraintLayout scanBarCodeMainCons,
      ProgressBar scanBarCodeProgressBar, TextView textView24, TextView tvConnecting,
      TextView tvTitle) {
    // The subclass must pass views in this exact parameter order. Swapping two views of the same
    // type, such as two of the three ConstraintLayouts or two of the three TextViews, still
    // compiles but wires the fields to the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraMainCard = cameraMainCard;
    this.connectingGroup = connectingGroup;
    this.connectingLottie = connectingLottie;
    this.coordinatorLayout = coordinatorLayout;
    this.divider6 = divider6;
    this.makeBarCodeMainCons = makeBarCodeMainCons;
    this.makeOrScanMainProgress = makeOrScanMainProgress;
    this.makeScanBackButton = makeScanBackButton;
    this.myComposable = myComposable;
    this.previewView = previewView;
    this.qrCodeImg = qrCodeImg;
    this.scanBarCodeHelpBtn1 = scanBarCodeHelpBtn1;
    this.scanBarCodeMainCons = scanBarCodeMainCons;
    this.scanBarCodeProgressBar = scanBarCodeProgressBar;
    this.textView24 = textView24;
    this.tvConnecting = tvConnecting;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentMakeorscanbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeorscanbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentMakeorscanbarcodeBinding>inflateInternal(inflater, R.layout.fragment_makeorscanbarcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakeorscanbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form for callers that will add the root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakeorscanbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root has no layout params from a
    // container.
    return ViewDataBinding.<FragmentMakeorscanbarcodeBinding>inflateInternal(inflater, R.layout.fragment_makeorscanbarcode, null, false, component);
  }

  public static FragmentMakeorscanbarcodeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakeorscanbarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast succeeds only for a view inflated from
    // fragment_makeorscanbarcode.
    return (FragmentMakeorscanbarcodeBinding)bind(component, view, R.layout.fragment_makeorscanbarcode);
  }
}
