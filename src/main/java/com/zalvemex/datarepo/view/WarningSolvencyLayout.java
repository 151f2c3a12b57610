/*
 * Shows a titled table of warning rows whose content can be switched by tag. setParseObject keeps
 * the JSON, reads its "SELECT" array into tags, hands them to a popup and shows the first tag's
 * page. Choosing an item reloads rows from the JSON array named by the tag's field into the list
 * the adapter holds, then notifies the adapter. The drop-down icon opens the popup, and dismissing
 * the popup unchecks the icon.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.WarningDataBean;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.common.popup.WarningPagePopup;
import com.zalvemex.datarepo.ui.financial.adapter.WarningSolvencyAdapter;

import java.util.ArrayList;
import java.util.List;

public class WarningSolvencyLayout extends RelativeLayout implements View.OnClickListener,
    OnItemClickListener {

  private View rootView;
  private RecyclerView recyclerView;
  private CheckableImageView dropDownIcon;
  private WarningPagePopup selectPopup;
  private JSONObject parseData;
  private List<WarningDataBean.SelectTagBean> selectTags;
  /**
   * The same list instance is given to the adapter, so setPageData clears and refills it in place
   * instead of replacing it.
   */
  private List<WarningDataBean.TableRowBean> tableRows = new ArrayList<>();
  private WarningSolvencyAdapter adapter;
  private TextView solvencyText;

  public WarningSolvencyLayout(Context context) {
    this(context, null);
  }

  public WarningSolvencyLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WarningSolvencyLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  private void initViews(Context context) {
    rootView = inflate(context, R.layout.layout_warning_solvency, this);
    recyclerView = findViewById(R.id.recycler);
    dropDownIcon = findViewById(R.id.drop_down_iv);
    solvencyText = findViewById(R.id.solvency_text);
    dropDownIcon.setOnClickListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new WarningSolvencyAdapter(context, tableRows);
    recyclerView.setAdapter(adapter);
    // This layout is passed to the popup; onItemClicked expects its items to be SelectTagBean
    // instances.
    selectPopup = new WarningPagePopup(context, this);
    selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        dropDownIcon.setChecked(false);
      }
    });
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void onClick(View view) {
    selectPopup.showAtAnchor(dropDownIcon);
  }

  /**
   * Requires a "SELECT" array with at least one tag. parseData is kept because later tag switches
   * look up their rows in it.
   */
  public void setParseObject(JSONObject jsonObject) {
    this.parseData = jsonObject;
    JSONArray array = jsonObject.getJSONArray("SELECT");
    selectTags = array.toJavaList(WarningDataBean.SelectTagBean.class);
    selectPopup.setTags(selectTags);
    setPageData(selectTags.get(0));
  }

  /**
   * Updates the title first; a missing field leaves the table empty instead of keeping the old
   * rows.
   */
  private void setPageData(WarningDataBean.SelectTagBean selectTag) {
    solvencyText.setText(selectTag.getTitle());
    JSONArray array = parseData.getJSONArray(selectTag.getField());
    List<WarningDataBean.TableRowBean> rows =
        array == null ? null : array.toJavaList(WarningDataBean.TableRowBean.class);
    tableRows.clear();
    if (rows != null) {
      tableRows.addAll(rows);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * The position is passed on but not used when loading the page.
   */
  @Override
  public void onItemClicked(Object item, int position) {
    onSelectTag((WarningDataBean.SelectTagBean) item, position);
  }

  public void onSelectTag(WarningDataBean.SelectTagBean tag, int position) {
    setPageData(tag);
  }
}
