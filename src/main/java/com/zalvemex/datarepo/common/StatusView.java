/*
 * Wraps a target view in a FrameLayout that shows either the target or one of three overlays:
 * loading, empty or error. Builder takes the target out of its parent and puts a new StatusView at
 * the same index with the same layout params. It moves the target inside, adds the three overlays
 * and shows the content. Each show method picks a state number that updateVisibility maps to one
 * visible child. Calls made off the main thread are posted to the view's queue.
 */
package com.zalvemex.datarepo.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvemex.datarepo.R;

/**
 * 可切换不同状态页面布局
 */
public class StatusView extends FrameLayout {

    /**
     * The Builder sets these four children, so the show methods need a StatusView made by build.
     * The bare constructor leaves them null.
     */
    View contentView;
    View loadingView;
    View errorView;
    View emptyView;

    public StatusView(Context context) {
        super(context);
    }

    /**
     * 切换为显示内容
     */
    public void showContent() {
        switchState(0x0);
    }

    /**
     * 切换为显示Empty
     */
    public void showEmpty() {
        switchState(0x2);
    }

    /**
     * 切换为显示NetworkError
     */
    public void showNetworkError() {
        // Both error methods rewrite the single error view's title, description and button text.
        // The error layout must contain these ids, or findViewById returns null and setText
        // throws.
        TextView tvTitle = errorView.findViewById(R.id.error_title_tv);
        TextView tvDesc = errorView.findViewById(R.id.error_desc_tv);
        Button btnRetry = errorView.findViewById(R.id.retry_btn);

        tvTitle.setText(getResources().getString(R.string.text_network_error));
        tvDesc.setText(getResources().getString(R.string.text_network_error_desc));
        btnRetry.setText(getResources().getString(R.string.text_refresh));

        switchState(0x3);
    }

    /**
     * 切换为显示ServerError
     */
    public void showServerError() {
        TextView tvTitle = errorView.findViewById(R.id.error_title_tv);
        TextView tvDesc = errorView.findViewById(R.id.error_desc_tv);
        Button btnRetry = errorView.findViewById(R.id.retry_btn);

        tvTitle.setText(getResources().getString(R.string.text_server_error_short));
        tvDesc.setText(getResources().getString(R.string.text_server_error_desc));
        btnRetry.setText(getResources().getString(R.string.text_retry));

        switchState(0x3);
    }

    /**
     * 切换状态
     */
    private void switchState(int state) {
        // On the main thread visibility changes at once. From other threads the change goes
        // through the view's message queue and is applied later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateVisibility(state);
        } else {
            post(() -> updateVisibilityOnMain(state));
        }
    }

    private void updateVisibilityOnMain(int state) {
        updateVisibility(state);
    }

    /**
     * 更新状态
     */
    private void updateVisibility(int state) {
        // States: 0 content, 1 loading, 2 empty, 3 error. Exactly one child is VISIBLE; the others
        // are GONE and take no layout space.
        contentView.setVisibility(state == 0x0 ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(state == 0x1 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == 0x2 ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == 0x3 ? View.VISIBLE : View.GONE);
    }

    public static class Builder {

        /**
         * A layout or icon id of 0 selects the default layout or icon. Null or empty text keeps
         * the layout's own text.
         */
        private Context context;
        private LayoutInflater inflater;
        private OnRetryListener retryListener;
        /**
         * Must be an Activity, Fragment or View; null or any other type makes build throw
         * IllegalArgumentException.
         */
        private Object target;

        private int loadingLayoutRes;
        private int emptyLayoutRes;
        private int errorLayoutRes;
        private int emptyIconRes;
        private int errorIconRes;
        private String emptyText;
        private String loadingDesc;

        public Builder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * 设置目标View, 支持Activity、Fragment、View对象等
         */
        public Builder setTarget(Object target) {
            this.target = target;
            return this;
        }

        /**
         * 设置重试监听器
         */
        public Builder setOnRetryListener(OnRetryListener listener) {
            this.retryListener = listener;
            return this;
        }

        /**
         * 应用布局到容器
         */
        private void applyAll(StatusView container) {
            // The target is already child 0, so these become children 1, 2 and 3 in this order.
            addLoadingView(container);
            addEmptyView(container);
            addErrorView(container);
        }

        /**
         * 添加错误视图
         */
        private void addErrorView(final StatusView container) {
            View errorView;
            // A custom error layout is used as is; the icon and the retry listener are applied
            // only to the default layout.
            if (errorLayoutRes != 0) {
                errorView = inflater.inflate(errorLayoutRes, container, false);
            } else {
                errorView = inflater.inflate(R.layout.layout_default_error, container, false);
                if (errorIconRes != 0) {
                    ImageView ivIcon = errorView.findViewById(R.id.error_iv);
                    ivIcon.setImageResource(errorIconRes);
                }

                Button btRetry = errorView.findViewById(R.id.retry_btn);
                // Without a retry listener the default button gets no click handler.
                if (retryListener != null) {
                    btRetry.setOnClickListener(this::onRetryClicked);
                }
            }

            container.errorView = errorView;
            container.addView(errorView, container.getChildCount());
        }

        private void onRetryClicked(View v) {
            this.retryListener.onRetry();
        }

        /**
         * 添加空视图
         */
        private void addEmptyView(StatusView container) {
            View emptyView;
            if (emptyLayoutRes != 0) {
                emptyView = inflater.inflate(emptyLayoutRes, container, false);
            } else {
                emptyView = inflater.inflate(R.layout.layout_default_empty, container, false);
                if (emptyIconRes != 0) {
                    ImageView ivIcon = emptyView.findViewById(R.id.empty_iv);
                    ivIcon.setImageResource(emptyIconRes);
                }
                TextView tvTitle = emptyView.findViewById(R.id.empty_title_tv);
                if (!TextUtils.isEmpty(emptyText)) {
                    tvTitle.setText(emptyText);
                }

            }
            container.emptyView = emptyView;
            container.addView(emptyView);
        }

        /**
         * 添加加载中视图
         */
        private void addLoadingView(StatusView container) {
            final View loadingView;
            if (loadingLayoutRes != 0) {
                loadingView = inflater.inflate(loadingLayoutRes, container, false);
            } else {
                loadingView = inflater.inflate(R.layout.layout_default_loading, container, false);
                ProgressBar pbRotate = loadingView.findViewById(R.id.progress);
                tintProgress(pbRotate);
                // The loading description goes into the view with id error_desc_tv in the default
                // loading layout.
                if (!TextUtils.isEmpty(loadingDesc)) {
                    ((TextView)loadingView.findViewById(R.id.error_desc_tv)).setText(loadingDesc);
                }
            }

            container.loadingView = loadingView;
            container.addView(loadingView);
        }

        private void tintProgress(ProgressBar progress) {
            int color = ContextCompat.getColor(context, R.color.color202C48);
            Drawable drawable = progress.getIndeterminateDrawable();
            // Changes the indeterminate drawable in place; SRC_IN keeps its shape and replaces its
            // colors with the given one.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        public StatusView build() {
            StatusView contentView = createContainer();
            applyAll(contentView);

            // Ending with the content state makes the target appear as before, with every overlay
            // hidden.
            contentView.showContent();

            return contentView;
        }

        /**
         * 创建容器
         */
        private StatusView createContainer() {
            StatusView container = new StatusView(context);

            ViewGroup contentParent = findContentParent();

            // add target to container
            View targetView;
            int targetPosition = 0;
            // A View target's index is found by scanning the parent's children; if none matches,
            // the index stays 0.
            if (target instanceof View) {
                View view = (View) target;

                // 获取了View已经在Layout中的位置
                int childCount = contentParent.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    if (contentParent.getChildAt(index) == target) {
                        targetPosition = index;
                        break;
                    }
                }

                targetView = view;
            } else if (target instanceof Fragment) {
                targetView = ((Fragment) target).getView();
                targetPosition = contentParent.indexOfChild(targetView);
            } else {
                // For an Activity target, the first child of the content frame is wrapped and
                // reinserted at index 0.
                targetView = contentParent.getChildAt(0);
            }

            container.contentView = targetView;
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            // The target is removed first because a view can have only one parent, and adding it
            // while still attached throws.
            contentParent.removeView(targetView);
            container.removeAllViews();
            // 把目标View添加到StatusView成员中
            container.addView(targetView);
            // The container takes the target's old index and layout params, so the surrounding
            // layout keeps its arrangement.
            contentParent.addView(container, targetPosition, params);

            return container;
        }

        /**
         * 返回target的父级ViewGroup
         */
        private ViewGroup findContentParent() {
            if (target == null) {
                throw new IllegalArgumentException("The target page cannot be null");
            }

            // An Activity uses its android.R.id.content frame. A Fragment needs its view already
            // created, since getView is read and then its parent is taken.
            if (target instanceof Activity) {
                return ((Activity) target).findViewById(android.R.id.content);
            } else if (target instanceof Fragment) {
                return (ViewGroup) ((Fragment) target).getView().getParent();
            } else if (target instanceof View) {
                return (ViewGroup) (((View) target).getParent());
            }

            throw new IllegalArgumentException("Not support the target page: " + target);
        }

    }

    public interface OnRetryListener {
        void onRetry();
    }

}
