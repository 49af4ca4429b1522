package mapview

typealias CameraUpdateFactory2 = com.google.android.gms.maps.CameraUpdateFactory
