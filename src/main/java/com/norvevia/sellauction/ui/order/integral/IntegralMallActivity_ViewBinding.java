/*
 * Generated ButterKnife binding: the constructor looks up each view the activity marks with
 * @BindView, casts it to the field's type and stores it on the activity. It also wires click
 * listeners that call OnClick or onCateSearch. These listeners are DebouncingOnClickListener
 * instances, which ignore a click arriving right after another. The clickable views are kept here
 * so that unbind can detach their listeners, and unbind can run only once, because it nulls target
 * and every bound field.
 */
package com.norvevia.sellauction.ui.order.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvevia.sellauction.R;

/**
 * target stays set until unbind clears it, and that null is how a second unbind call is detected.
 */
public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * These references exist only so unbind can remove the listeners set in the constructor.
   */
  private View ivGoCarView;
  private View ivGoOrderView;
  private View llComprehensiveView;
  private View llCategoryView;
  private View llSentimentView;
  private View llIntegralView;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the string names the field in that error.
    target.rvGoodsLists = Utils.findRequiredViewAsType(source, R.id.rv_goods_lists, "field 'rvGoodsLists'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.llScreening = Utils.findRequiredViewAsType(source, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
    View view;
    // A view that has both a field and a click handler is looked up once, cast for the field, and
    // kept in a member for unbind.
    view = Utils.findRequiredView(source, R.id.iv_go_car, "field 'ivGoCar' and method 'OnClick'");
    target.ivGoCar = Utils.castView(view, R.id.iv_go_car, "field 'ivGoCar'", ImageView.class);
    ivGoCarView = view;
    // Cart, order and category clicks all reach OnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_order, "field 'ivGoOrder' and method 'OnClick'");
    target.ivGoOrder = Utils.castView(view, R.id.iv_go_order, "field 'ivGoOrder'", ImageView.class);
    ivGoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onCateSearch'");
    target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", LinearLayout.class);
    llComprehensiveView = view;
    // Sort-header clicks reach onCateSearch, which resets and re-highlights the sort bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCateSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'OnClick'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    llCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSentiment = Utils.findRequiredViewAsType(source, R.id.tv_sentiment, "field 'tvSentiment'", TextView.class);
    target.ivSentiment = Utils.findRequiredViewAsType(source, R.id.iv_sentiment, "field 'ivSentiment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sentiment, "field 'llSentiment' and method 'onCateSearch'");
    target.llSentiment = Utils.castView(view, R.id.ll_sentiment, "field 'llSentiment'", LinearLayout.class);
    llSentimentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCateSearch(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onCateSearch'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCateSearch(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // target is nulled before anything else, so a repeated call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsLists = null;
    target.refreshLayout = null;
    target.etKeyword = null;
    target.llScreening = null;
    target.ivGoCar = null;
    target.ivGoOrder = null;
    target.tvComprehensive = null;
    target.llComprehensive = null;
    target.llCategory = null;
    target.tvSentiment = null;
    target.ivSentiment = null;
    target.llSentiment = null;
    target.tvIntegral = null;
    target.ivIntegral = null;
    target.llIntegral = null;
    target.tvCategory = null;
    target.ivCategory = null;

    // Removing the listeners breaks the views' hold on the anonymous listeners, each of which
    // captures the activity.
    ivGoCarView.setOnClickListener(null);
    ivGoCarView = null;
    ivGoOrderView.setOnClickListener(null);
    ivGoOrderView = null;
    llComprehensiveView.setOnClickListener(null);
    llComprehensiveView = null;
    llCategoryView.setOnClickListener(null);
    llCategoryView = null;
    llSentimentView.setOnClickListener(null);
    llSentimentView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}
