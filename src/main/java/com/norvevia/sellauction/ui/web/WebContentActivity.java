/*
 * Shows one piece of content in a WebView under an optional title and date header, choosing the
 * source from intent extras that initViews reads before it calls loadBaseData. loadBaseData
 * prefers the content extra. Only when that is empty does it look at jumpLink, which is sent to
 * the presenter as a notice id, loaded directly as an http(s) URL, or shown as rich text. The
 * presenter answers through noticeDetailSuccess, which goes down the same showContent path.
 * showContent and bindHeader share tvTitle, tvDate and the inherited commonContent WebView, so
 * initViews must assign them before initWebViews and loadBaseData run.
 */
package com.norvevia.sellauction.ui.web;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvevia.common.net.NetUtils;
import com.norvevia.sellauction.R;
import com.norvevia.sellauction.entity.NoticeDetailEntity;
import com.norvevia.sellauction.presenter.WebContentPresenter;
import com.norvevia.sellauction.view.IWebContentView;

import java.util.regex.Pattern;

/**
 * 富文本内容页面
 * extras：title 标题栏文字；contentTitle 正文标题；content 正文（HTML 或纯文本）；date 日期；
 * jumpLink 首页 banner / 推送带来的内容：数字是公告 id（noticeDetail 取详情），http 链接直接打开，
 * 其他当作富文本显示。
 */
@Route(path = "/web/WebContentActivity")
public class WebContentActivity extends WebPageActivity<WebContentPresenter, IWebContentView> implements IWebContentView {

    /**
     * 公告 id，允许 "12" 或 "12.0"
     */
    private static final Pattern NOTICE_ID = Pattern.compile("\\d+(\\.0+)?");

    TextView tvTitle;
    TextView tvDate;

    String title;
    String contentTitle;
    String content;
    String date;
    String jumpLink;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_web_content);
        tvTitle = findViewById(R.id.tv_title);
        tvDate = findViewById(R.id.tv_date);
        // commonContent is declared in WebPageActivity; initWebViews dereferences it, so it has to
        // be assigned before that call.
        commonContent = findViewById(R.id.common_content);
        title = getIntent().getStringExtra("title");
        contentTitle = getIntent().getStringExtra("contentTitle");
        content = getIntent().getStringExtra("content");
        date = getIntent().getStringExtra("date");
        jumpLink = getIntent().getStringExtra("jumpLink");

        setTitleText(TextUtils.isEmpty(title) ? "详情" : title);
        bindUiStatus(6);
        initWebViews();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // A null jumpLink becomes "", so a missing or whitespace-only link falls through to
        // showContent with the content extra, which renders an empty body if content is empty too.
        String link = jumpLink == null ? "" : jumpLink.trim();
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(link)) {
            // The pattern admits only digits with an optional all-zero fraction, so the parse
            // below cannot throw; going through double and casting to long turns "12.0" into "12".
            if (NOTICE_ID.matcher(link).matches()) {
                // 公告 id
                mPresenter.noticeDetail(String.valueOf((long) Double.parseDouble(link)));
                return;
            }
            if (link.startsWith("http://") || link.startsWith("https://")) {
                bindHeader(contentTitle, date);
                // Remote pages need JavaScript, while showContent switches it off for local HTML,
                // so each path sets the flag itself rather than relying on the value initWebViews
                // left.
                commonContent.getSettings().setJavaScriptEnabled(true);
                commonContent.loadUrl(link);
                return;
            }
            // 富文本
            showContent(contentTitle, link, date);
            return;
        }
        showContent(contentTitle, content, date);
    }

    @Override
    public void noticeDetailSuccess(NoticeDetailEntity entity) {
        // A null result leaves the body unrendered and sets a different UI status; a non-null one
        // restores status 6 before showing the notice's title, contents and creation time.
        if (entity == null) {
            bindUiStatus(4);
            return;
        }
        bindUiStatus(6);
        showContent(entity.title, entity.contents, entity.createdAt);
    }

    /**
     * The body is wrapped by toHtml and then getHtmlData and loaded as a string, not a URL, so
     * links and images resolve against the API base URL.
     */
    private void showContent(String contentTitle, String body, String date) {
        bindHeader(contentTitle, date);
        // 正文里的图片是以 / 开头的相对路径，用接口地址做 baseUrl
        commonContent.getSettings().setJavaScriptEnabled(false);
        commonContent.loadDataWithBaseURL(NetUtils.getBaseUrl(), getHtmlData(toHtml(body)), "text/html", "utf-8", null);
    }

    /**
     * 标题、日期为空时隐藏
     */
    private void bindHeader(String contentTitle, String date) {
        if (TextUtils.isEmpty(contentTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(contentTitle);
        }
        if (TextUtils.isEmpty(date)) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(date);
        }
    }

    /**
     * 纯文本（如扫码结果）转义后按行显示，HTML 原样返回
     */
    private static String toHtml(String body) {
        // A null or empty body yields an empty page body, so only the header shows.
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        // This check is loose: any text containing both '<' and '>' passes through unescaped, e.g.
        // "a<b and c>d" is treated as HTML, while "x & y\nz" becomes "x &amp; y<br/>z".
        if (body.contains("<") && body.contains(">")) {
            return body;
        }
        return TextUtils.htmlEncode(body).replace("\n", "<br/>");
    }

    @Override
    protected Class<WebContentPresenter> getPresenterClass() {
        return WebContentPresenter.class;
    }

    @Override
    protected Class<IWebContentView> getViewClass() {
        return IWebContentView.class;
    }
}
