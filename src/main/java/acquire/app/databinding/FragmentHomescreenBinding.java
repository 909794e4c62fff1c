/*
 * Binds the home-screen layout, a FrameLayout root, to five typed views: two buttons, a text view,
 * a linear layout of controls and an image. The inflate overloads load the layout and funnel into
 * bind. bind checks each child in a fixed order and stops at the first missing one, so a binding
 * exists only when all five are found. Callers read the public final fields directly, and getRoot
 * gives the view to attach or display.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomescreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final Button dummyButton;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView imageView;

  private FragmentHomescreenBinding(@NonNull FrameLayout rootView, @NonNull Button connectButton,
      @NonNull Button dummyButton, @NonNull TextView fullscreenContent,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.dummyButton = dummyButton;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent, which
    // is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomescreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Every lookup sets id before searching, so when a break fires the block exits with id naming
    // the absent view. For example, with connectButton and dummy_button present but
    // fullscreen_content missing, the exception names fullscreen_content and the last two lookups
    // never run.
    missingId: {
      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.dummy_button;
      Button dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a FrameLayout.
      return new FragmentHomescreenBinding((FrameLayout) rootView, connectButton, dummyButton,
          fullscreenContent, fullscreenContentControls, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
