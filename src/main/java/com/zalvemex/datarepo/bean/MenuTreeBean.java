/*
 * Carries the drawer's menu as a list of MenuTreeInfo entries, the payload type BaseBean is given
 * here. Each entry pairs a menu name with an href and a permission string.
 */
package com.zalvemex.datarepo.bean;

import java.util.List;

/**
 * Response bean whose payload is the menu list of the drawer.
 */
public class MenuTreeBean extends BaseBean<List<MenuTreeBean.MenuTreeInfo>> {

    /**
     * Static nested, so each list element can be created on its own, without an enclosing
     * MenuTreeBean instance.
     */
    public static class MenuTreeInfo {
        private String menuName;
        private String menuHref;
        private String permission;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getMenuHref() {
            return menuHref;
        }

        public void setMenuHref(String menuHref) {
            this.menuHref = menuHref;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }
}
