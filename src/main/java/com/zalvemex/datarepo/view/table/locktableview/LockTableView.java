/*
 * Builds a table view from a grid of strings inside a given container. show() first measures every
 * column width and row height from the text, then builds an optional fixed header row and an
 * XRecyclerView whose adapter builds and binds one row view for each remaining grid row. Each row
 * keeps its non-locked cells in its own horizontal scroll view. All of these scroll views are
 * registered in one list, and scrolling any of them moves the rest to the same offset. That offset
 * is also stored, so rows bound later start there. Taps select a row through the adapter and are
 * passed on to the listeners.
 */
package com.zalvemex.datarepo.view.table.locktableview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.view.table.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A table drawn from a grid of strings (row 0 is the header) into a container. The first row can
 * stay fixed above the rows while they scroll up and down, and the first column fixed beside the
 * cells while they scroll sideways; every row scrolls sideways together. Sizes are in dp, text
 * size in sp, colours are colour resource ids. Set it up with the chained setters, then show().
 */
public class LockTableView {

    public interface OnItemSelectListener {
        /**
         * A tap on a cell: line is the row among the scrolling rows, position the column.
         */
        void onItemSelected(int line, int position);
    }

    /**
     * Called for the row scroll view the user is scrolling, when it reaches its left end (offset
     * 0) or its right end.
     */
    public interface OnTableViewRangeListener {
        void onLeft(HorizontalScrollView view);

        void onRight(HorizontalScrollView view);
    }

    /**
     * Forwards the recycler view's refresh and load-more events, together with the same grid list
     * the table reads from.
     */
    public interface OnLoadingListener {
        void onRefresh(XRecyclerView recyclerView, ArrayList<ArrayList<String>> data);

        void onLoadMore(XRecyclerView recyclerView, ArrayList<ArrayList<String>> data);
    }

    /**
     * itemView is the whole row view that was tapped and position its line among the scrolling
     * rows; the long-click listener below gets the same pair.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    private final Context context;
    private final ViewGroup contentView;
    /**
     * Held by reference, not copied; row 0 is styled as the header whether or not the first row is
     * locked.
     */
    private final ArrayList<ArrayList<String>> tableData;

    private boolean lockFirstColumn = true;
    private boolean lockFirstRow = true;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 70;
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textViewSize = 16;
    /**
     * The colour fields hold resource ids, and 0 means unset; color() then falls back to black
     * text, a white header background and light grey for the selection.
     */
    private int firstRowBackgroundColor = 0;
    private int tableHeadTextColor = 0;
    private int tableContentTextColor = 0;
    private int itemSelectorColor = 0;
    private boolean columnWidthFixed;
    private int cellPadding = 10;
    private String emptyCellText = "N/A";

    private OnItemSelectListener itemSelectListener;
    private OnTableViewRangeListener rangeListener;
    private OnLoadingListener loadingListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * One scroll view per row built: the fixed header plus each row view the adapter creates;
     * show() clears the list.
     */
    private final List<HorizontalScrollView> scrollViews = new ArrayList<>();
    /**
     * The last horizontal offset any row was scrolled to, applied to rows as they are bound.
     */
    private int scrollX;
    /**
     * True while the other rows are being moved, so their own scroll callbacks return at once
     * instead of syncing again.
     */
    private boolean syncing;
    /**
     * Adapter position of the selected row, or -1 for none; it equals the line passed to the
     * listeners.
     */
    private int selectedRow = -1;

    /**
     * Both are set by measure(): columnWidths is sized to the longest row, and rowHeights is
     * indexed by grid row.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    private XRecyclerView recyclerView;
    private TableAdapter adapter;

    public LockTableView(Context context, ViewGroup contentView, ArrayList<ArrayList<String>> tableData) {
        this.context = context;
        this.contentView = contentView;
        this.tableData = tableData;
    }

    public LockTableView setLockFirstColumn(boolean lock) {
        this.lockFirstColumn = lock;
        return this;
    }

    public LockTableView setLockFirstRow(boolean lock) {
        this.lockFirstRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        this.maxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        this.minColumnWidth = dp;
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        this.minRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        this.maxRowHeight = dp;
        return this;
    }

    public LockTableView setTextViewSize(int sp) {
        this.textViewSize = sp;
        return this;
    }

    public LockTableView setFirstRowBackgroundColor(int colorRes) {
        this.firstRowBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        this.tableHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        this.tableContentTextColor = colorRes;
        return this;
    }

    /**
     * true: every column as wide as the widest; false: each column as wide as its own text needs.
     */
    public LockTableView setColumnWidthFixed(boolean fixed) {
        this.columnWidthFixed = fixed;
        return this;
    }

    public LockTableView setCellPadding(int dp) {
        this.cellPadding = dp;
        return this;
    }

    /**
     * Shown in cells whose value is null or empty.
     */
    public LockTableView setEmptyCellText(String text) {
        this.emptyCellText = text;
        return this;
    }

    public LockTableView setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
        return this;
    }

    public LockTableView setOnTableViewRangeListener(OnTableViewRangeListener listener) {
        this.rangeListener = listener;
        return this;
    }

    public LockTableView setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
        return this;
    }

    public LockTableView setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public LockTableView setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        return this;
    }

    /**
     * The background of the tapped row.
     */
    public LockTableView setItemSelectorColor(int colorRes) {
        this.itemSelectorColor = colorRes;
        return this;
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Builds the table and puts it in the container in place of whatever it held.
     */
    public LockTableView show() {
        // The measurements must exist before any row is built, because buildRow and bindRow read
        // both arrays.
        measure();
        // Resets the state left by an earlier show(), whose row views are discarded below.
        scrollViews.clear();
        scrollX = 0;
        selectedRow = -1;

        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);

        // The fixed header sits above the recycler and never scrolls vertically; it is bound after
        // addView so that it already has layout params for bindRow to set the height on.
        if (lockFirstRow && !tableData.isEmpty()) {
            table.addView(buildRow(), new LinearLayout.LayoutParams(-1, -2));
            bindRow((LinearLayout) table.getChildAt(0), 0);
        }

        // The recycler holds the remaining grid rows; when the first row is unlocked it also holds
        // row 0.
        recyclerView = new XRecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TableAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (loadingListener != null) {
                    loadingListener.onRefresh(recyclerView, tableData);
                }
            }

            @Override
            public void onLoadMore() {
                if (loadingListener != null) {
                    loadingListener.onLoadMore(recyclerView, tableData);
                }
            }
        });
        // Height 0 with weight 1 lets the recycler fill whatever height the header leaves.
        table.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1f));

        contentView.removeAllViews();
        contentView.addView(table, new ViewGroup.LayoutParams(-1, -1));
        return this;
    }

    /**
     * Offset from adapter position to grid row: with a locked header, position 0 shows grid row 1.
     */
    private int firstScrollingRow() {
        return lockFirstRow ? 1 : 0;
    }

    /**
     * Rows may be shorter than the longest row; a missing column, like a null or empty value,
     * shows emptyCellText.
     */
    private String cellText(int row, int column) {
        ArrayList<String> cells = tableData.get(row);
        String text = column < cells.size() ? cells.get(column) : null;
        return TextUtils.isEmpty(text) ? emptyCellText : text;
    }

    /**
     * Column widths from the widest text in each column, row heights from the tallest wrapped cell
     * in each row, both kept between their minimum and maximum.
     */
    private void measure() {
        // The column count comes from the longest row; an empty grid gives zero columns and empty
        // arrays.
        int columns = 0;
        for (ArrayList<String> row : tableData) {
            columns = Math.max(columns, row.size());
        }
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DisplayUtil.sp2px(context, textViewSize));
        int padding = DisplayUtil.dip2px(context, cellPadding);
        int minWidth = DisplayUtil.dip2px(context, minColumnWidth);
        int maxWidth = DisplayUtil.dip2px(context, maxColumnWidth);

        columnWidths = new int[columns];
        int widest = 0;
        for (int c = 0; c < columns; c++) {
            float textWidth = 0;
            for (int r = 0; r < tableData.size(); r++) {
                textWidth = Math.max(textWidth, paint.measureText(cellText(r, c)));
            }
            // Example at density 3.0 with the default 10 dp padding (30 px): text 200 px wide
            // gives 260 px, which lies inside 210 to 300 px and stays; text 400 px wide is capped
            // at 300. Because max is applied last, the minimum wins if it exceeds the maximum.
            int width = Math.max(minWidth, Math.min(maxWidth, (int) Math.ceil(textWidth) + 2 * padding));
            columnWidths[c] = width;
            widest = Math.max(widest, width);
        }
        if (columnWidthFixed) {
            for (int c = 0; c < columns; c++) {
                columnWidths[c] = widest;
            }
        }

        int minHeight = DisplayUtil.dip2px(context, minRowHeight);
        int maxHeight = DisplayUtil.dip2px(context, maxRowHeight);
        rowHeights = new int[tableData.size()];
        for (int r = 0; r < tableData.size(); r++) {
            int height = 0;
            for (int c = 0; c < columns; c++) {
                String text = cellText(r, c);
                // The wrap width is the column width less its padding, kept at least 1 so
                // StaticLayout never gets a zero or negative width when the padding exceeds the
                // column.
                int available = Math.max(1, columnWidths[c] - 2 * padding);
                StaticLayout layout = new StaticLayout(text, paint, available,
                        Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                height = Math.max(height, layout.getHeight() + 2 * padding);
            }
            // With the defaults at density 3.0, a row lies between 60 and 180 px; text that wraps
            // taller than that is still given 180.
            rowHeights[r] = Math.max(minHeight, Math.min(maxHeight, height));
        }
    }

    /**
     * One row: the locked first cell (when the first column is locked), then the cells that scroll
     * sideways with every other row.
     */
    private LinearLayout buildRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int columns = columnWidths.length;
        int first = 0;
        // The locked first cell sits outside the scroll view, so it stays put while the rest of
        // the row scrolls sideways.
        if (lockFirstColumn && columns > 0) {
            row.addView(newCell(), new LinearLayout.LayoutParams(columnWidths[0], -1));
            first = 1;
        }
        SyncScrollView scroll = new SyncScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout cells = new LinearLayout(context);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        for (int c = first; c < columns; c++) {
            cells.addView(newCell(), new LinearLayout.LayoutParams(columnWidths[c], -1));
        }
        // Wrap-content width lets the cells grow wider than the row, and that extra width is what
        // the scroll view scrolls over.
        scroll.addView(cells, new ViewGroup.LayoutParams(-2, -1));
        // Zero width with weight 1 gives the scroll view whatever width of the row is left after
        // the locked cell.
        row.addView(scroll, new LinearLayout.LayoutParams(0, -1, 1f));
        // Registered so that onRowScrolled moves this row along with the others.
        scrollViews.add(scroll);
        return row;
    }

    private TextView newCell() {
        TextView cell = new TextView(context);
        int padding = DisplayUtil.dip2px(context, cellPadding);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textViewSize);
        return cell;
    }

    /**
     * Fills a row's cells with row r of the grid, sizes it and gives it the header or content
     * colours (or the selection colour).
     */
    private void bindRow(LinearLayout row, int r) {
        boolean header = r == 0;
        // Both sides are adapter positions, so the header (grid row 0) is never drawn as selected.
        boolean selected = !header && r - firstScrollingRow() == selectedRow;
        int textColor = color(header ? tableHeadTextColor : tableContentTextColor, Color.BLACK);
        int background = selected ? color(itemSelectorColor, Color.LTGRAY)
                : header ? color(firstRowBackgroundColor, Color.WHITE) : Color.WHITE;
        row.setBackgroundColor(background);
        // Params are null until the row has a parent, and both callers set them before binding.
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params != null) {
            params.height = rowHeights[r];
            row.setLayoutParams(params);
        }

        // cellsOf lists the locked cell first, so index c here is column c of the grid.
        List<TextView> cells = cellsOf(row);
        for (int c = 0; c < cells.size(); c++) {
            TextView cell = cells.get(c);
            cell.setText(cellText(r, c));
            cell.setTextColor(textColor);
            cell.setHeight(rowHeights[r]);
            final int column = c;
            final int line = r - firstScrollingRow();
            // When row 0 is in the recycler, a recycled row view can switch between header and
            // content, so the listeners are reset on every bind. Clickable is cleared after the
            // null listeners because setting a click listener marks the view clickable.
            if (header) {
                cell.setOnClickListener(null);
                cell.setOnLongClickListener(null);
                cell.setClickable(false);
                cell.setLongClickable(false);
            } else {
                cell.setOnClickListener(v -> onCellClicked(row, line, column));
                cell.setOnLongClickListener(v -> {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.onItemLongClick(row, line);
                    }
                    // The long press is consumed only when a listener is set; otherwise the event
                    // is not consumed.
                    return itemLongClickListener != null;
                });
            }
        }
        HorizontalScrollView scroll = scrollOf(row);
        // A row bound after the others have scrolled starts at offset 0. The scroll is posted so
        // that it runs after the row's layout, when its content width is known.
        if (scroll != null && scroll.getScrollX() != scrollX) {
            scroll.post(() -> scroll.scrollTo(scrollX, 0));
        }
    }

    /**
     * Redraws the previous and the new selection through the adapter, whose positions equal lines;
     * tapping the selected row again keeps it selected.
     */
    private void onCellClicked(View row, int line, int column) {
        int previous = selectedRow;
        selectedRow = line;
        if (adapter != null) {
            if (previous >= 0) {
                adapter.notifyItemChanged(previous);
            }
            adapter.notifyItemChanged(line);
        }
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(line, column);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(row, line);
        }
    }

    /**
     * A resource id of 0 stands for unset.
     */
    private int color(int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(context, colorRes);
    }

    /**
     * Relies on the layout buildRow makes: a row scroll view's only child is a LinearLayout of
     * TextViews.
     */
    private static List<TextView> cellsOf(LinearLayout row) {
        List<TextView> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView) {
                cells.add((TextView) child);
            } else if (child instanceof HorizontalScrollView) {
                LinearLayout inner = (LinearLayout) ((HorizontalScrollView) child).getChildAt(0);
                for (int j = 0; j < inner.getChildCount(); j++) {
                    cells.add((TextView) inner.getChildAt(j));
                }
            }
        }
        return cells;
    }

    private static HorizontalScrollView scrollOf(LinearLayout row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof HorizontalScrollView) {
                return (HorizontalScrollView) row.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * One row scrolled sideways: every other row follows, and reaching either end is reported.
     */
    private void onRowScrolled(HorizontalScrollView source, int x, int oldX) {
        // Each scrollTo below calls this method again for another row; the flag makes those calls
        // return at once, so only the row the user scrolls reports to rangeListener.
        if (syncing) {
            return;
        }
        syncing = true;
        scrollX = x;
        for (HorizontalScrollView other : scrollViews) {
            if (other != source) {
                other.scrollTo(x, 0);
            }
        }
        syncing = false;

        if (rangeListener == null || source.getChildCount() == 0) {
            return;
        }
        // Example: cells 900 px wide in a 600 px scroll view give max 300. onRight fires when x
        // reaches 300 from below, and onLeft when x returns to 0. When the cells fit inside the
        // view, max is 0 and onRight never fires.
        int max = Math.max(0, source.getChildAt(0).getWidth() - source.getWidth());
        if (x == 0 && oldX != 0) {
            rangeListener.onLeft(source);
        } else if (max > 0 && x >= max && oldX < max) {
            rangeListener.onRight(source);
        }
    }

    /**
     * An inner, non-static class, so that it can call the enclosing table's onRowScrolled.
     */
    private final class SyncScrollView extends HorizontalScrollView {
        SyncScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            onRowScrolled(this, l, oldl);
        }
    }

    private final class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = buildRow();
            // RecyclerView layout params are set here because bindRow only updates existing params
            // with the row height.
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindRow((LinearLayout) holder.itemView, position + firstScrollingRow());
        }

        @Override
        public int getItemCount() {
            // The grid rows less the locked header; Math.max keeps the count for an empty grid
            // with a locked header at 0 instead of -1.
            return Math.max(0, tableData.size() - firstScrollingRow());
        }
    }
}
