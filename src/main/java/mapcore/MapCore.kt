package mapcore

typealias GoogleMap = maps.GoogleMap
typealias OnCameraIdleListener = maps.OnCameraIdleListener
typealias OnMapReadyCallback = maps.MapReadyCallback
typealias CameraUpdateFactory2 = com.google.android.gms.maps.CameraUpdateFactory
