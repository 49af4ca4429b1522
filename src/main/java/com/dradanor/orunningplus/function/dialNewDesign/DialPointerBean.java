/*
 * An immutable value holding x and y row coordinates for the hour, minute and second pointers and
 * for the centre point. equals, hashCode and toString use all eight fields. Two beans built from
 * the same numbers are therefore equal and interchangeable as map keys. No field can change after
 * construction, so the hash stays stable.
 */
package com.dradanor.orunningplus.function.dialNewDesign;


public final class DialPointerBean {
    public final int hourRowX;
    public final int hourRowY;
    public final int minuteRowX;
    public final int minuteRowY;
    public final int secondRowX;
    public final int secondRowY;
    public final int centerRowX;
    public final int centerRowY;

    /**
     * All eight arguments are ints, so swapping two of them still compiles. The order is hour,
     * minute, second, centre, with x before y in each pair.
     */
    public DialPointerBean(int hourRowX, int hourRowY, int minuteRowX, int minuteRowY, int secondRowX, int secondRowY, int centerRowX, int centerRowY) {
        this.hourRowX = hourRowX;
        this.hourRowY = hourRowY;
        this.minuteRowX = minuteRowX;
        this.minuteRowY = minuteRowY;
        this.secondRowX = secondRowX;
        this.secondRowY = secondRowY;
        this.centerRowX = centerRowX;
        this.centerRowY = centerRowY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialPointerBean)) {
            return false;
        }
        DialPointerBean dialPointerBean = (DialPointerBean) obj;
        // Fields are compared in constructor order, and the first difference returns false.
        if (this.hourRowX != dialPointerBean.hourRowX) {
            return false;
        }
        if (this.hourRowY != dialPointerBean.hourRowY) {
            return false;
        }
        if (this.minuteRowX != dialPointerBean.minuteRowX) {
            return false;
        }
        if (this.minuteRowY != dialPointerBean.minuteRowY) {
            return false;
        }
        if (this.secondRowX != dialPointerBean.secondRowX) {
            return false;
        }
        if (this.secondRowY != dialPointerBean.secondRowY) {
            return false;
        }
        if (this.centerRowX != dialPointerBean.centerRowX) {
            return false;
        }
        return this.centerRowY == dialPointerBean.centerRowY;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, and hourRowX is multiplied by
        // 31 seven times. A bean with hourRowX 1 and everything else 0 therefore hashes to 31^7 =
        // 27512614111, which wraps in int arithmetic to 1742810335.
        return Integer.hashCode(this.centerRowY) + ((((((((((((Integer.hashCode(this.hourRowX) * 31 + Integer.hashCode(this.hourRowY)) * 31) + Integer.hashCode(this.minuteRowX)) * 31) + Integer.hashCode(this.minuteRowY)) * 31) + Integer.hashCode(this.secondRowX)) * 31) + Integer.hashCode(this.secondRowY)) * 31) + Integer.hashCode(this.centerRowX)) * 31);
    }

    @Override
    public final String toString() {
        int hourRowX = this.hourRowX;
        int hourRowY = this.hourRowY;
        int minuteRowX = this.minuteRowX;
        int minuteRowY = this.minuteRowY;
        int secondRowX = this.secondRowX;
        int secondRowY = this.secondRowY;
        int centerRowX = this.centerRowX;
        int centerRowY = this.centerRowY;
        // Produces text like DialPointerBean(hourRowX=1, hourRowY=2, ..., centerRowY=8), with the
        // fields in constructor order.
        StringBuilder sb = new StringBuilder("DialPointerBean(hourRowX=");
        sb.append(hourRowX);
        sb.append(", hourRowY=");
        sb.append(hourRowY);
        sb.append(", minuteRowX=");
        sb.append(minuteRowX);
        sb.append(", minuteRowY=");
        sb.append(minuteRowY);
        sb.append(", secondRowX=");
        sb.append(secondRowX);
        sb.append(", secondRowY=");
        sb.append(secondRowY);
        sb.append(", centerRowX=");
        sb.append(centerRowX);
        sb.append(", centerRowY=");
        return sb.append(centerRowY).append(")").toString();
    }
}
