/*
 * Connects WebViewDialogFragment's fields to views in the given root view and sends clicks on the
 * negative and positive views to target.Click through debouncing listeners. unbind clears the
 * fields and listeners and throws if it is called a second time.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private WebViewDialogFragment target;

  private View negativeTextViewView;

  private View positiveTextViewView;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so this
   * must match fragment_dialog_webview.
   */
  public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.negativeTextView, "field 'negativeTextView' and method 'Click'");
    target.negativeTextView = Utils.castView(view, R.id.negativeTextView, "field 'negativeTextView'", TextView.class);
    // Kept so unbind can detach this view's listener.
    negativeTextViewView = view;
    // DebouncingOnClickListener drops rapid repeats before doClick, and Click then applies its own
    // fast-click guard too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.positiveTextView, "field 'positiveTextView' and method 'Click'");
    target.positiveTextView = Utils.castView(view, R.id.positiveTextView, "field 'positiveTextView'", TextView.class);
    positiveTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.commonContent = Utils.findRequiredViewAsType(source, R.id.common_content, "field 'commonContent'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llWebview = null;
    target.negativeTextView = null;
    target.positiveTextView = null;
    // Only the field is cleared here. The WebView itself is destroyed in the fragment's onDestroy.
    target.commonContent = null;

    // Detaching the listeners releases the anonymous classes that still reference the fragment.
    negativeTextViewView.setOnClickListener(null);
    negativeTextViewView = null;
    positiveTextViewView.setOnClickListener(null);
    positiveTextViewView = null;
  }
}
