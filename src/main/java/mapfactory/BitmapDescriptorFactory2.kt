package mapfactory

typealias BitmapDescriptorFactory2 = maps.BitmapDescriptorFactory2
