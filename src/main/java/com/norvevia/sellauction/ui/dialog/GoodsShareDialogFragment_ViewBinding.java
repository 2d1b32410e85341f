/*
 * Connects GoodsShareDialogFragment's annotated fields to views in its layout and routes clicks to
 * its handlers: copy, the two share buttons, save, and four views that each call onContentClick.
 * The constructor finds each required view by id and type. For every clickable view it keeps a
 * reference so unbind can detach that view's listener. unbind nulls the fragment's fields and
 * listeners once; a second call throws.
 */
package com.norvevia.sellauction.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class GoodsShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which guards against a repeated unbind.
   */
  private GoodsShareDialogFragment target;

  /**
   * Each of these eight fields holds a clickable view only so unbind can remove its listener.
   */
  private View tvCopyLinkView;

  private View tvShareFriendsView;

  private View tvShareMomentsView;

  private View tvSaveImgView;

  private View llGoodsInfoView;

  private View llContentView;

  private View rlGoodsInfoView;

  private View nestedScrollView;

  @UiThread
  public GoodsShareDialogFragment_ViewBinding(final GoodsShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // requested type; the quoted text names the field in that message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSellTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_time, "field 'tvSellTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // then given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'tvCopyLink' and method 'onCopyClick'");
    target.tvCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
    tvCopyLinkView = view;
    // The debouncing listener drops clicks that arrive before it has been re-enabled after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friends, "field 'tvShareFriends' and method 'onFriendsClick'");
    target.tvShareFriends = Utils.castView(view, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    tvShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_moments, "field 'tvShareMoments' and method 'onMomentsClick'");
    target.tvShareMoments = Utils.castView(view, R.id.tv_share_moments, "field 'tvShareMoments'", TextView.class);
    tvShareMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMomentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onSaveClick'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // llBottomBtn has no handler, so it is only looked up and cast.
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    // llGoodsInfo is the card saved as an image and also a close target; the layout's view must be
    // a CardView for the cast to pass.
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo' and method 'onContentClick'");
    target.llGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'", CardView.class);
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    // These three containers are click targets only, so no field is assigned and the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onContentClick'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onContentClick'");
    rlGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nested_scroll_view, "method 'onContentClick'");
    nestedScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before it reaches the fields below.
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvSellTime = null;
    target.tvPrice = null;
    target.tvLinePrice = null;
    target.ivQrcode = null;
    target.tvCopyLink = null;
    target.tvShareFriends = null;
    target.tvShareMoments = null;
    target.tvSaveImg = null;
    target.llBottomBtn = null;
    target.llGoodsInfo = null;

    // Removing each listener drops the reference to the fragment that its anonymous class holds.
    tvCopyLinkView.setOnClickListener(null);
    tvCopyLinkView = null;
    tvShareFriendsView.setOnClickListener(null);
    tvShareFriendsView = null;
    tvShareMomentsView.setOnClickListener(null);
    tvShareMomentsView = null;
    tvSaveImgView.setOnClickListener(null);
    tvSaveImgView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    rlGoodsInfoView.setOnClickListener(null);
    rlGoodsInfoView = null;
    nestedScrollView.setOnClickListener(null);
    nestedScrollView = null;
  }
}
