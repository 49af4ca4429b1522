package com.dradanor.orunningplus;

/** The layouts the temperature week view inflates, by name (R.layout). */
public final class DirectionClickListener {
    private DirectionClickListener() {
    }

    public static final int layout_shouru_zhichu_2 = R.layout.layout_shouru_zhichu_2;
}
