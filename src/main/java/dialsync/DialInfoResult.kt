package dialsync

import dial.DialScreenInfo

/** The dial-info answer of a Zd watch, which the dial-info save task reads. */
class DialInfoResult(val dialInfo: DialScreenInfo)
