// Stand-in for the image-compression library's parameters that SwitchRunnable (action 8) hands to the CRP SDK; no served package has them under this name.
package com.compress.api

/** The parameters of one compression job. */
class CompressParam
