package com.dradanor.orunningplus;

/** Menus the code inflates (R.menu). */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int menu_detailed_history = R.menu.menu_detailed_history;
}
