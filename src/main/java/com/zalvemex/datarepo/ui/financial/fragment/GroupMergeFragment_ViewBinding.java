/*
 * Connects the views of an inflated GroupMergeFragment layout to the fragment's fields and wires
 * the Dupont area's click to target.onClick(). The constructor looks up each id in source and
 * writes the typed view into the fragment, keeping only the clicked view itself so its listener
 * can be removed later. unbind() undoes this: it clears the target, nulls every bound field and
 * detaches the listener. It may be called once; a second call throws.
 */
package com.zalvemex.datarepo.ui.financial.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.view.HistogramView;

public class GroupMergeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GroupMergeFragment target;

  /**
   * Kept only so unbind can remove the click listener that holds a reference to target.
   */
  private View viewDupontCl;

  public GroupMergeFragment_ViewBinding(final GroupMergeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source, and
    // the quoted description appears in that message to name the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", TextView.class);
    target.totalRateCb = Utils.findRequiredViewAsType(source, R.id.total_rate_cb, "field 'totalRateCb'", CheckedTextView.class);
    target.histogramView = Utils.findRequiredViewAsType(source, R.id.histogram_view, "field 'histogramView'", HistogramView.class);
    target.assetsValueTv1 = Utils.findRequiredViewAsType(source, R.id.assets_value_tv1, "field 'assetsValueTv1'", TextView.class);
    target.assetsValueTv2 = Utils.findRequiredViewAsType(source, R.id.assets_value_tv2, "field 'assetsValueTv2'", TextView.class);
    target.beginValueTv1 = Utils.findRequiredViewAsType(source, R.id.begin_value_tv1, "field 'beginValueTv1'", TextView.class);
    target.beginValueTv2 = Utils.findRequiredViewAsType(source, R.id.begin_value_tv2, "field 'beginValueTv2'", TextView.class);
    target.assetsRateText1 = Utils.findRequiredViewAsType(source, R.id.assets_rate_cb1, "field 'assetsRateText1'", CheckedTextView.class);
    target.assetsRateText2 = Utils.findRequiredViewAsType(source, R.id.assets_rate_cb2, "field 'assetsRateText2'", CheckedTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.assets_recycler, "field 'recycler'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Looked up as a plain View because only its click listener matters here.
    view = Utils.findRequiredView(source, R.id.dupont_cl, "method 'onClick'");
    viewDupontCl = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // being handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupMergeFragment target = this.target;
    // A second unbind would find target already null and fail here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.totalAmountTv = null;
    target.totalRateCb = null;
    target.histogramView = null;
    target.assetsValueTv1 = null;
    target.assetsValueTv2 = null;
    target.beginValueTv1 = null;
    target.beginValueTv2 = null;
    target.assetsRateText1 = null;
    target.assetsRateText2 = null;
    target.recycler = null;
    target.rootView = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    viewDupontCl.setOnClickListener(null);
    viewDupontCl = null;
  }
}
