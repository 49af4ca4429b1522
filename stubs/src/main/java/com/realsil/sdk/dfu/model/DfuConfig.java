// Stand-in for the Realtek (Realsil) DFU SDK (com.realsil.sdk.dfu, vendor, not served): the settings of
// one firmware update, with the field names the app's copies of the SDK's parcel creator and adapter
// use (a: address kind, b_3: protocol value from the device, c: work mode, e: address, v: lowest
// battery level, o: key ...). D, E and I are the connection, GATT and buffer-check settings that
// ota.OtaGattConnection reads; the other nested parameter objects are kept as the parcelables they are.
package com.realsil.sdk.dfu.model;

import android.os.Parcelable;

import com.realsil.sdk.dfu.gatt.GattConfig;

public class DfuConfig {
    public int a, b_3, c, d, f, g, m, n, p, s, t, v, w, x, B, C, K, L, Q, R;
    public Long l;
    public long y;
    public boolean h, i_2, j, k, q, r, u, z, A, M, N, O, P;
    public String e, J;
    public byte[] o;
    public ConnectionParameters D;
    public GattConfig E;
    public DfuBufferCheckConfig I;
    public Parcelable F, G, H, S;
    /** Connection flags that e(int) tests; none set unless the caller sets them. */
    public int connectionFlags;

    public DfuConfig() {}

    public DfuConfig(int workMode) {
        this.c = workMode;
    }

    public boolean e(int flag) {
        return (connectionFlags & flag) == flag;
    }

    public int f() {
        return f;
    }

    public int g() {
        return g;
    }

    public boolean h() {
        return h;
    }

    @Override
    public String toString() {
        return "DfuConfig{address=" + e + ", workMode=" + c + ", protocol=" + b_3 + ", lowBattery=" + v + "}";
    }
}
