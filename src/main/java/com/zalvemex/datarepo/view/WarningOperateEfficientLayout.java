/*
 * Inflates a warning-section layout into itself and sets up its list with a vertical
 * LinearLayoutManager and a WarningOperateEfficientAdapter built from the context alone. The
 * drop-down icon is registered with this layout as its click listener.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.ui.financial.adapter.WarningOperateEfficientAdapter;

public class WarningOperateEfficientLayout extends RelativeLayout implements View.OnClickListener {

  private View rootView;
  private RecyclerView recyclerView;
  private CheckableImageView dropDownIcon;

  public WarningOperateEfficientLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WarningOperateEfficientLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  private void initViews(Context context) {
    // Inflating with this as root attaches the layout's views as children and returns this layout,
    // so rootView is this view itself.
    rootView = inflate(context, R.layout.layout_warning_operate_efficient, this);
    recyclerView = findViewById(R.id.recycler);
    dropDownIcon = findViewById(R.id.drop_down_iv);
    dropDownIcon.setOnClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    WarningOperateEfficientAdapter adapter = new WarningOperateEfficientAdapter(context);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Returns this layout instead of the top of the window's view hierarchy.
   */
  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void onClick(View view) {

  }
}
