package mapicons

typealias BitmapDescriptorFactory2 = maps.BitmapDescriptorFactory2
