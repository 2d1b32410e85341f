/*
 * Wires a FaceRecognitionActivity to its layout: it looks up three required views, stores them in
 * the activity's fields and sends clicks on the start-recording text view to the activity's
 * onClick. unbind reverses all of it, and only one unbind is allowed.
 */
package com.norvevia.sellauction.ui.mine.authentication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  /**
   * Held only so unbind can detach the click listener installed below.
   */
  private View view7f0905ac;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_recording, "field 'tvStartRecording' and method 'onClick'");
    target.tvStartRecording = Utils.castView(view, R.id.tv_start_recording, "field 'tvStartRecording'", TextView.class);
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessageTips = Utils.findRequiredViewAsType(source, R.id.tv_message_tips, "field 'tvMessageTips'", TextView.class);
    target.llTopTips = Utils.findRequiredViewAsType(source, R.id.ll_top_tips, "field 'llTopTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartRecording = null;
    target.tvMessageTips = null;
    target.llTopTips = null;

    // The listener is removed before the reference is dropped. Clearing only the activity fields
    // would leave the view holding the listener, and through it the activity.
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
  }
}
