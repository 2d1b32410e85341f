/*
 * Shows a titled page that loads a link, received as a route argument, into an AgentWeb view
 * embedded in the layout's LinearLayout. ARouter fills the title and link before they are read. An
 * empty link leaves the page without a web view, and onDestroy only forwards the destroy call to
 * the web lifecycle when one was created.
 */
package com.norvevia.sellauction.ui;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.NestedScrollAgentWebView;
import com.norvevia.common.base.BaseActivity;
import com.norvevia.sellauction.R;

@Route(path = "/order/BannerWVActivity")
public class BannerWVActivity extends BaseActivity {
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private AgentWeb mAgentWeb;
    /**
     * Filled by the ARouter inject call in initViews; null until then.
     */
    @Autowired
    String title;
    @Autowired
    String jumpLink;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_banner_wv);
        ButterKnife.bind(this);
        // Must run before title and jumpLink are read below, otherwise both are still null.
        ARouter.getInstance().inject(BannerWVActivity.this);
        // A missing or empty title falls back to a fixed default heading.
        if (TextUtils.isEmpty(title)) {
            setTitleText("商品详情");
        } else {
            setTitleText(title);
        }
        setTopLineGone();
        // With no link, mAgentWeb stays null.
        if (!TextUtils.isEmpty(jumpLink)) {
            NestedScrollAgentWebView mAgentWebView = new NestedScrollAgentWebView(this);
            // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
            // the container. A default progress indicator is shown while the page loads.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebView(mAgentWebView)
                    .createAgentWeb()
                    .ready()
                    .go(jumpLink);
        }

    }

    /**
     * No presenter or view interface is used by this page.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is only created when a link was passed in
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

}
