// Stand-in for StravaZpot's activity types of an upload (com.sweetzpot.stravazpot is not served).
package com.sweetzpot.stravazpot.upload.model

enum class UploadActivityType { WALK, RUN, RIDE, HIKE, SWIM }
