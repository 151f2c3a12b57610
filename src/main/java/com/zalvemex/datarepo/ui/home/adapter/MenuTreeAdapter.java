/*
 * Shows a selectable list of menu entries, each a checked-text row whose icon, enabled state and
 * tint come from the entry's permission string. bind maps the permission to an index into
 * menuIcons, sets the check mark from the shared selectedPosition, then enables or disables the
 * row and tints its icon from those two states. A click goes through onItemClick, which may move
 * selectedPosition, rebinds every row with notifyDataSetChanged, and passes the entry and its
 * index to the registered OnItemClickListener.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.MenuTreeBean;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;

import java.util.List;

public class MenuTreeAdapter extends RecyclerView.Adapter<MenuTreeAdapter.MenuViewHolder> {

    /**
     * Held by reference as given to the constructor, so changes the caller makes to this list
     * appear after a notify call.
     */
    private final List<MenuTreeBean.MenuTreeInfo> menuItems;

    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener<MenuTreeBean.MenuTreeInfo> itemClickListener;

    // MARKET, FINANCE, SUPPLY, SAFETY, RESOURCES, DECISION, RISK, OFFICE, DANG
    private int[] menuIcons = {R.drawable.ic_menu_market_operation, R.drawable.ic_menu_financial, R.drawable.ic_menu_supply_chain,
            R.drawable.ic_menu_safety_management, R.drawable.ic_menu_human_resource, R.drawable.ic_menu_policy_support,
            R.drawable.ic_menu_risk_management, R.drawable.ic_collaborative_office, R.drawable.ic_menu_party_building};
    /**
     * Row shown as checked; it starts at 0, so the first row is checked before any click, and only
     * onItemClick changes it.
     */
    private int selectedPosition = 0;

    public MenuTreeAdapter(Context context, List<MenuTreeBean.MenuTreeInfo> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuItems = items;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(this.inflater.inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return this.menuItems.size();
    }

    public void setItemClickListener(OnItemClickListener<MenuTreeBean.MenuTreeInfo> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Not static, so each holder reads the adapter's menuItems, selectedPosition, context and
     * listener directly.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {

        AppCompatCheckedTextView titleText;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // The root view of item_home_menu must be an AppCompatCheckedTextView, or this cast
            // throws ClassCastException.
            this.titleText = (AppCompatCheckedTextView) itemView;
        }

        public void bind(int position) {
            MenuTreeBean.MenuTreeInfo menuInfo = menuItems.get(position);

            // A null, empty or unmatched permission leaves type at 0, so that row gets the first
            // icon in menuIcons.
            int type = 0;
            switch (menuInfo.getPermission() == null ? "" : menuInfo.getPermission()) {
                case "MARKET":
                    type = 0;
                    break;
                case "FINANCE":
                    type = 1;
                    break;
                case "SUPPLY":
                    type = 2;
                    break;
                case "SAFETY":
                    type = 3;
                    break;
                case "RESOURCES":
                    type = 4;
                    break;
                case "DECISION":
                    type = 5;
                    break;
                case "RISK":
                    type = 6;
                    break;
                case "OFFICE":
                    type = 7;
                    break;
                case "DANG":
                    type = 8;
                    break;
            }
            this.titleText.setText(menuInfo.getMenuName());
            if (selectedPosition == position) {
                this.titleText.setChecked(true);
            } else {
                this.titleText.setChecked(false);
            }
            // Types 2 to 7 are disabled, while 0, 1, 8 and any unmatched non-empty permission
            // (type 0) stay enabled. For example RISK gives type 6 and a disabled row, and DANG
            // gives type 8 and an enabled one. Android does not deliver clicks to a disabled view,
            // so the listener set below fires only on enabled rows.
            if (!TextUtils.isEmpty(menuInfo.getPermission())) {
                if (type > 1 && type < 8) {
                    this.titleText.setEnabled(false);
                } else {
                    this.titleText.setEnabled(true);
                }
                // Copied into a local that is never reassigned, so the lambda can capture it.
                int itemType = type;
                this.titleText.setOnClickListener(view -> {
                    onItemClick(position, itemType, menuInfo, view);
                });
            } else {
                this.titleText.setEnabled(false);
            }

            // Tinting has to follow setChecked and setEnabled, because resolveColor reads both
            // states back from the view. With SRC_IN the icon keeps its own alpha shape and takes
            // the resolved color.
            Drawable iconImage = DrawableCompat.wrap(context.getResources().getDrawable(menuIcons[type]));
            int textColor = resolveColor(this.titleText);
            DrawableCompat.setTint(iconImage, ContextCompat.getColor(context, textColor));
            DrawableCompat.setTintMode(iconImage, PorterDuff.Mode.SRC_IN);
            this.titleText.setCompoundDrawablesWithIntrinsicBounds(iconImage, null, null, null);

        }

        /**
         * Clicking the row that is already checked does nothing. Only types 0 and 1 move the check
         * mark; a type 8 click still reaches the listener but leaves the selection where it was.
         * notifyDataSetChanged rebinds every row, which unchecks the old row and recolors its
         * icon.
         */
        private void onItemClick(int position, int type, MenuTreeBean.MenuTreeInfo menuInfo, View view) {
            if (selectedPosition == position) {
                return;
            }
            if (type < 2) {
                selectedPosition = position;
            }
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(menuInfo, type);
            }
        }

        // check enabled first, then check checked
        private int resolveColor(AppCompatCheckedTextView textView) {
            // A disabled row gets the disabled color whatever its checked state. The value
            // returned is a color resource id, which bind turns into a color with
            // ContextCompat.getColor.
            if (textView.isEnabled()) {
                if (textView.isChecked()) {
                    return R.color.color82BB53;
                } else {
                    return R.color.color333333;
                }
            } else {
                return R.color.colorC9C9C9;
            }
        }

    }
}
