/*
 * Describes one selectable entry of a dial scale list: a selected flag, an element serial number
 * and several resource or colour ints. The selected flag and two of the ints can change after
 * construction, and the getter/setter pairs expose them under other names. equals, hashCode and
 * toString use all seven fields, including the selected flag. As a result, an entry's equality and
 * hash change when it is selected.
 */
package com.dradanor.orunningplus.function.dialNewDesign;


public final class ScaleItemDial {
    /**
     * ScaleItemClickListener flips this flag in place; because equals includes it, an entry no
     * longer equals a copy taken before the click.
     */
    public boolean selected;
    public final int dialElementSerial;
    public int bgIconRes;
    public final int selectIconRes;
    public final int iconRes1;
    public int iconRes2;
    public final int tintColor;

    public ScaleItemDial(boolean selected, int dialElementSerial, int bgIconRes, int selectIconRes, int iconRes1, int iconRes2, int tintColor, int defaultsMask) {
        // set bits in defaultsMask make the matching arguments fall back to 0
        bgIconRes = (defaultsMask & 4) != 0 ? 0 : bgIconRes;
        iconRes2 = (defaultsMask & 32) != 0 ? 0 : iconRes2;
        tintColor = (defaultsMask & 64) != 0 ? 0 : tintColor;
        this.selected = selected;
        this.dialElementSerial = dialElementSerial;
        this.bgIconRes = bgIconRes;
        this.selectIconRes = selectIconRes;
        this.iconRes1 = iconRes1;
        this.iconRes2 = iconRes2;
        this.tintColor = tintColor;
    }

    /** Every field given; none falls back to 0. */
    public ScaleItemDial(boolean selected, int dialElementSerial, int bgIconRes, int selectIconRes, int iconRes1, int iconRes2, int tintColor) {
        this(selected, dialElementSerial, bgIconRes, selectIconRes, iconRes1, iconRes2, tintColor, 0);
    }

    /** Without a tint colour, which is 0. */
    public ScaleItemDial(boolean selected, int dialElementSerial, int bgIconRes, int selectIconRes, int iconRes1, int iconRes2) {
        this(selected, dialElementSerial, bgIconRes, selectIconRes, iconRes1, iconRes2, 0, 64);
    }

    /** Without the second icon and the tint colour, which are 0. */
    public ScaleItemDial(boolean selected, int dialElementSerial, int bgIconRes, int selectIconRes, int iconRes1) {
        this(selected, dialElementSerial, bgIconRes, selectIconRes, iconRes1, 0, 0, 96);
    }

    // The child dial screen's ring-colour list names the same positions isSelect, rinMargin
    // (third), selectColor (sixth) and backgroundColor (seventh).
    public final boolean isSelect() {
        // Reads the same public field, so isSelect and selected always agree.
        return selected;
    }

    public final void setSelect(boolean select) {
        selected = select;
    }

    public final int getRinMargin() {
        // Backed by bgIconRes, so a margin written through setRinMargin shows up as bgIconRes in
        // equals, hashCode and toString.
        return bgIconRes;
    }

    public final void setRinMargin(int rinMargin) {
        bgIconRes = rinMargin;
    }

    public final int getSelectColor() {
        return iconRes2;
    }

    public final void setSelectColor(int selectColor) {
        iconRes2 = selectColor;
    }

    /**
     * Has no setter because tintColor is final.
     */
    public final int getBackgroundColor() {
        return tintColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleItemDial)) {
            return false;
        }
        ScaleItemDial scaleItemDial = (ScaleItemDial) obj;
        if (this.selected != scaleItemDial.selected) {
            return false;
        }
        if (this.dialElementSerial != scaleItemDial.dialElementSerial) {
            return false;
        }
        if (this.bgIconRes != scaleItemDial.bgIconRes) {
            return false;
        }
        if (this.selectIconRes != scaleItemDial.selectIconRes) {
            return false;
        }
        if (this.iconRes1 != scaleItemDial.iconRes1) {
            return false;
        }
        if (this.iconRes2 != scaleItemDial.iconRes2) {
            return false;
        }
        return this.tintColor == scaleItemDial.tintColor;
    }

    @Override
    public final int hashCode() {
        // Folds the seven fields with multiplier 31 in equals order. Boolean.hashCode gives 1231
        // for true and 1237 for false, so selecting an entry changes its hash even when nothing
        // else changes.
        return Integer.hashCode(this.tintColor) + ((((((((((Boolean.hashCode(this.selected) * 31 + Integer.hashCode(this.dialElementSerial)) * 31) + Integer.hashCode(this.bgIconRes)) * 31) + Integer.hashCode(this.selectIconRes)) * 31) + Integer.hashCode(this.iconRes1)) * 31) + Integer.hashCode(this.iconRes2)) * 31);
    }

    @Override
    public final String toString() {
        boolean selected = this.selected;
        int dialElementSerial = this.dialElementSerial;
        int bgIconRes = this.bgIconRes;
        int selectIconRes = this.selectIconRes;
        int iconRes1 = this.iconRes1;
        int iconRes2 = this.iconRes2;
        int tintColor = this.tintColor;
        StringBuilder sb = new StringBuilder("ScaleItemDial(selected=");
        sb.append(selected);
        sb.append(", dialElementSerial=");
        sb.append(dialElementSerial);
        sb.append(", bgIconRes=");
        sb.append(bgIconRes);
        sb.append(", selectIconRees=");
        sb.append(selectIconRes);
        sb.append(", iconRes1=");
        sb.append(iconRes1);
        sb.append(", iconRes2=");
        sb.append(iconRes2);
        sb.append(", tintColor=");
        return sb.append(tintColor).append(")").toString();
    }
}
