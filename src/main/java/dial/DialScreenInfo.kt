package dial

/**
 * What a Zd watch reports about its dial screen: the screen type, its size in pixels and the
 * number of the dial it shows. The dial-info save stores these on the watch's ZdDialInfoModel.
 */
class DialScreenInfo(
    var screenType: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var dialNumber: Int = 0
)
