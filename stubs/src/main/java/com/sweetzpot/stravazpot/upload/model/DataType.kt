// Stand-in for StravaZpot's upload file format (com.sweetzpot.stravazpot is not served).
package com.sweetzpot.stravazpot.upload.model

enum class DataType { TCX }
