// Stand-in for HMS Map Kit's SupportMapFragment (HMS Core is not served): an empty fragment where the map would be.
// Without HMS Core the map never becomes ready, so getMapAsync never calls back.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
