/*
 * A value object for one dial element's layout: what kind of element it is and where it starts,
 * plus size, spin centre, colour and image-count values that may be filled in after construction.
 * equals, hashCode and toString all cover the same ten fields and leave gravity out. Because most
 * of those fields are mutable, changing a bean while it sits in a hash set or serves as a map key
 * makes it unfindable there.
 */
package com.dradanor.orunningplus.function.dialNewDesign;


/**
 * Layout entry for one dial element. The four constructor values are final; the other seven start at
 * 0 and stay mutable.
 */
public final class DialItemBean {
    public final DialItemType itemType;
    public final int startPosition;
    public final int rowX;
    public final int rowY;
    public int width;
    public int high;
    public int spinCenterX;
    public int spinCenterY;
    public int textColor;
    public int variableImageCount;
    /** How the item's text sits in its box, as an android.view.Gravity value (17 = centre). */
    public int gravity;

    public DialItemBean(DialItemType itemType, int startPosition, int rowX, int rowY) {
        this.itemType = itemType;
        this.startPosition = startPosition;
        this.rowX = rowX;
        this.rowY = rowY;
        // These zeroes equal Java's defaults. Gravity is not set here and also starts at 0, not at
        // the centre value 17.
        this.width = 0;
        this.high = 0;
        this.spinCenterX = 0;
        this.spinCenterY = 0;
        this.textColor = 0;
        this.variableImageCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialItemBean)) {
            return false;
        }
        DialItemBean dialItemBean = (DialItemBean) obj;
        // itemType is compared by reference with !=, not through equals.
        if (this.itemType != dialItemBean.itemType) {
            return false;
        }
        if (this.startPosition != dialItemBean.startPosition) {
            return false;
        }
        if (this.rowX != dialItemBean.rowX) {
            return false;
        }
        if (this.rowY != dialItemBean.rowY) {
            return false;
        }
        if (this.width != dialItemBean.width) {
            return false;
        }
        if (this.high != dialItemBean.high) {
            return false;
        }
        if (this.spinCenterX != dialItemBean.spinCenterX) {
            return false;
        }
        if (this.spinCenterY != dialItemBean.spinCenterY) {
            return false;
        }
        if (this.textColor != dialItemBean.textColor) {
            return false;
        }
        return this.variableImageCount == dialItemBean.variableImageCount;
    }

    @Override
    public final int hashCode() {
        // Folds the ten compared fields in the same order as equals, multiplying by 31 between
        // steps, so equal beans hash alike. With every int at 0, the result is itemType.hashCode()
        // times 31 to the ninth power, wrapping in int arithmetic. A null itemType throws here.
        return Integer.hashCode(this.variableImageCount) + ((((((((((((((((this.itemType.hashCode() * 31 + Integer.hashCode(this.startPosition)) * 31) + Integer.hashCode(this.rowX)) * 31) + Integer.hashCode(this.rowY)) * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.high)) * 31) + Integer.hashCode(this.spinCenterX)) * 31) + Integer.hashCode(this.spinCenterY)) * 31) + Integer.hashCode(this.textColor)) * 31);
    }

    @Override
    public final String toString() {
        // Builds text such as DialItemBean(itemType=..., startPosition=3, rowX=10, ...), ending
        // with variableImageCount; gravity is not printed.
        DialItemType itemType = this.itemType;
        int startPosition = this.startPosition;
        int rowX = this.rowX;
        int rowY = this.rowY;
        int width = this.width;
        int high = this.high;
        int spinCenterX = this.spinCenterX;
        int spinCenterY = this.spinCenterY;
        int textColor = this.textColor;
        int variableImageCount = this.variableImageCount;
        StringBuilder sb = new StringBuilder("DialItemBean(itemType=");
        sb.append(itemType);
        sb.append(", startPosition=");
        sb.append(startPosition);
        sb.append(", rowX=");
        sb.append(rowX);
        sb.append(", rowY=");
        sb.append(rowY).append(", width=").append(width).append(", high=");
        sb.append(high).append(", spinCenterX=").append(spinCenterX).append(", spinCenterY=");
        sb.append(spinCenterY).append(", textColor=").append(textColor).append(", variableImageCount=");
        return sb.append(variableImageCount).append(")").toString();
    }
}
