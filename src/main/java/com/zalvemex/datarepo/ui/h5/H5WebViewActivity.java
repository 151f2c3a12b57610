/*
 * Shows a web page inside the app through AgentWeb, under a custom title bar with a back button.
 * initView sizes the status bar spacer, reads the page address from the "h5Url" extra and builds
 * an AgentWeb inside the container layout, loading that address at once. The WebView and Chrome
 * clients are fields created before initView runs, so the builder receives non-null objects. Page
 * titles reported by the WebChromeClient replace the title text, and the activity forwards key
 * events and its pause, resume and destroy steps to AgentWeb.
 */
package com.zalvemex.datarepo.ui.h5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.buildprop.StatusBarUtils;
import com.zalvemex.datarepo.ui.h5.webview.H5Presenter;
import com.zalvemex.datarepo.util.DensityUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class H5WebViewActivity extends BaseActivity<H5Presenter> {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.status)
    View statusView;

    private String url;
    /**
     * Created in initView; onKeyDown, onPause, onResume and onDestroy all dereference it, so they
     * depend on initView having run.
     */
    protected AgentWeb agentWeb;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The spacer view is given exactly the status bar's height so the page content starts
        // below it.
        statusView.getLayoutParams().height = DensityUtil.getStatusBarHeight(this);

        // url must be read before the AgentWeb chain below, because go(getUrl()) loads whatever
        // value is stored here.
        url = getIntent().getStringExtra("h5Url");
        StatusBarUtils.apply(true, this);
        backIv.setOnClickListener(this::onBackClicked);
        long t1 = System.currentTimeMillis();
        // LayoutParams(-1, -1) means MATCH_PARENT for width and height, so the web view fills the
        // container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getUrl());
        long t2 = System.currentTimeMillis();
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Field initializers run during construction, before initView, so this client is already set
     * when the AgentWeb builder receives it.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //WebView加载web资源
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // titleTv is checked because a title can arrive after the binding's unbind has set it
            // to null.
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_web_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key it returns true and the activity stops there; otherwise
        // default handling applies, so a back press finishes the activity.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause; onResume resumes it in the
        // same order.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AgentWeb's destroy step runs after the activity's onDestroy, as the last call in this
        // method.
        agentWeb.getWebLifeCycle().onDestroy();
    }
}
