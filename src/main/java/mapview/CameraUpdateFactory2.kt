package mapview

typealias CameraUpdateFactory2 = maps.CameraUpdateFactory2
