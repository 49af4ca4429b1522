/*
 * Turns one stored workout into a TCX file and sends it to Strava in a single blocking pass.
 * createXMLByDOM builds the Activity and Lap elements from the SportModel's totals and passes the
 * Track to appendChild, which reads the record's GpsModel rows from Realm. It then writes the file
 * and calls uploadGPX with a token read from SharedPrefsUtils. uploadGPX reopens the same file by
 * name, uploads it, polls Strava until processing ends, and on success flags the record as
 * uploaded before posting an event. sportType integers are mapped three separate times (to the TCX
 * Sport attribute, a Strava activity type and a localized description), and the companion's
 * description field is shared state that getSportDescription overwrites.
 */
package com.dradanor.orunningplus.function.strava

import android.text.TextUtils
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.sweetzpot.stravazpot.common.api.StravaConfig
import com.sweetzpot.stravazpot.upload.api.UploadAPI
import com.sweetzpot.stravazpot.upload.model.DataType
import com.sweetzpot.stravazpot.upload.model.UploadActivityType
import app.database.RealmDatabase
import app.callbacks.EventDispatcher
import event.EventMessage
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import res.StringRes
import storage.DriveClient

/**
 * Builds a TCX document from one SportModel, writes it to DriveClient.sdDir and uploads it to
 * Strava, posting a share event with the record's index.
 */
class StravaUtil {
    /**
     * All members live in the companion, so callers use them as StravaUtil.createXMLByDOM(...)
     * with no instance, and the description field is one value shared by every caller.
     */
    companion object {
        /**
         * Holds the run string when the companion is first loaded. getSportDescription replaces it
         * on each matching call, and a sportType with no branch there returns whatever the last
         * matching call stored.
         */
        var description: String = OSportApplication.contextHolder.getString(StringRes.sport_type_run)

        /**
         * Builds the whole document, writes it, then uploads synchronously, so it returns only
         * after uploadGPX has finished polling. An exception while writing stops it before any
         * upload. startTime is treated as seconds (multiplied by 1000 for milliseconds) and
         * duration as seconds.
         */
        fun createXMLByDOM(sportBean: SportModel) {
            // Read once here and passed unchanged to uploadGPX, which builds its Strava config
            // from it.
            val readString = SharedPrefsUtils.getString("STRAVA_TOKEN", "")
            // The file name is the start time in milliseconds, e.g. startTime 1000 gives
            // "1000000.tcx". uploadGPX reopens the file by this name and also sends it as the
            // external ID.
            val tcxName = sportBean.startTime.times(1000).toString() + ".tcx"
            // UTC time formatted as yyyy-MM-dd HH:mm:ss
            val startMillis = sportBean.startTime.times(1000).toString()
            // The millisecond string is parsed straight back to a Long, so this is the same
            // instant as sportBean.startTime * 1000.
            val startString = formatUtc(Date(startMillis.toLong()))
            // ==> yyyy-MM-ddTHH:mm:ss
            val startTime = startString.replace(" ", "T")
            // The Lap StartTime here and the Id below hold the same value: the UTC start with a T
            // separator and a trailing Z.
            val lapStartTime = "${startTime}Z"
            val dbf = DocumentBuilderFactory.newInstance()
            val builder = dbf.newDocumentBuilder()
            val document = builder.newDocument()//xml文档
            //根节点,设置命名空间
            val root = document.createElement("TrainingCenterDatabase")
            // The namespace goes in as an ordinary attribute, so it is written on the root in the
            // output even though the elements are made with createElement rather than
            // createElementNS.
            root.setAttribute(
                "xmlns",
                "http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2"
            )
            val activitiesNode = document.createElement("Activities")
            //<Id>yyyy-MM-ddTHH:mm:ssZ</Id>
            val idNode: Node = document.createElement("Id")
            idNode.textContent = startTime + "Z"
            val activityElement = document.createElement("Activity")
            // The TCX Sport attribute takes a schema value.
            var sport: String = getTcxSport(sportBean)
            activityElement.setAttribute("Sport", sport)
            activityElement.appendChild(idNode)
            //Lap
            val lapElement = document.createElement("Lap")
            lapElement.setAttribute("StartTime", lapStartTime)
            //<TotalTimeSeconds>1200.85</TotalTimeSeconds>
            val totalTimeNode = document.createElement("TotalTimeSeconds")
            // duration is written unformatted. appendChild uses the same value as a count of
            // seconds when spacing trackpoint times.
            totalTimeNode.setTextContent("" + sportBean.duration)
            //<DistanceMeters>
            val totalDistanceNode = document.createElement("DistanceMeters")
            // Lap distance is always 0. Only the no-GPS branch of appendChild writes a real
            // distance, on its last trackpoint.
            totalDistanceNode.setTextContent("0")
            //<MaximumSpeed>3.22</MaximumSpeed>
            val maximumSpeedNode = document.createElement("MaximumSpeed")
            maximumSpeedNode.setTextContent(sportBean.maxSpeed.toString())
            //Calories
            val caloriesNode = document.createElement("Calories")
            caloriesNode.setTextContent("" + sportBean.calories)
            //AverageHeartRateBpm  <Value>148</Value>
            val avgHeartNode = document.createElement("AverageHeartRateBpm")
            val avgHeartValueNode = document.createElement("Value")
            avgHeartValueNode.setTextContent("" + sportBean.avgHeartRate)
            avgHeartNode.appendChild(avgHeartValueNode)

            //MaximumHeartRateBpm   <Value>166</Value>
            val maxHeartNode = document.createElement("MaximumHeartRateBpm")
            val maxHeartValueNode = document.createElement("Value")
            maxHeartValueNode.setTextContent("" + sportBean.maxHeartRate)
            maxHeartNode.appendChild(maxHeartValueNode)

            //<Intensity></>
            val intensityNode = document.createElement("Intensity")
            intensityNode.setTextContent("Active")
            //<TriggerMethod></>
            val triggerMethod = document.createElement("TriggerMethod")
            triggerMethod.setTextContent("Manual")
            // These appends follow the child order of the TCX Lap type, with Track last, so
            // reordering them changes how the file reads against that schema.
            lapElement.appendChild(totalTimeNode)
            lapElement.appendChild(totalDistanceNode)
            lapElement.appendChild(maximumSpeedNode)
            lapElement.appendChild(caloriesNode)
            lapElement.appendChild(avgHeartNode)
            lapElement.appendChild(maxHeartNode)
            lapElement.appendChild(intensityNode)
            lapElement.appendChild(triggerMethod)
            //Track
            val trackElement = document.createElement("Track")
            // Fills the Track with Trackpoints before it is attached. With no GPS rows it still
            // adds a start point and an end point.
            appendChild(document, trackElement, sportBean)
            lapElement.appendChild(trackElement)
            activityElement.appendChild(lapElement)
            // The DOM lets the root be attached before its subtree is complete. Every element is
            // in place before transform runs.
            document.appendChild(root)
            activitiesNode.appendChild(activityElement)
            root.appendChild(activitiesNode)
            val tf = TransformerFactory.newInstance()
            val transformer = tf.newTransformer()
            //标准输出
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            //指定文档编码
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8")

            // uploadGPX builds the same path from DriveClient.sdDir, so both methods must see the
            // same directory.
            val globalDir = DriveClient.sdDir
            var path = globalDir.absolutePath + "/" + tcxName
            var file = File(path)
            // path always contains the directory and the name, so in practice writeTextFile is
            // called only when no regular file exists there yet. An existing file is not kept as
            // it is, because the FileOutputStream below truncates and rewrites it.
            if (TextUtils.isEmpty(path) || !file.isFile || !file.exists()) {
                CommonUtils.writeTextFile(globalDir.absolutePath, tcxName)
            }
            AppLogger.logDebug("输出Constants.SDPATH.absolutePath=" + globalDir.absolutePath)
            val outFile = File(globalDir, tcxName)
            val source = DOMSource(document)
            val os: FileOutputStream = FileOutputStream(outFile)
            // use closes the stream after the transform, and also when the transform throws. The
            // exception then leaves this method, and the upload call below never runs.
            os.use { transformer.transform(source, StreamResult(it)) }
            //开始上传tcx
            uploadGPX(tcxName, readString, sportBean)
        }

        /**
         * Adds Trackpoints to track for one SportModel. The GPS rows whose gpsIndex equals the
         * record's index are spread evenly across duration. With no rows, two position-less points
         * mark the start and the end.
         */
        fun appendChild(document: Document, track: Element, sportBean: SportModel) {
            val sportId = sportBean.index
            AppLogger.logDebug("queryGpsById==" + sportId)
            val queryGpsById =
                RealmDatabase.db.query(GpsModel::class, "gpsIndex == \$0", sportId).find()
            // GPS points are spread evenly over the sport duration
            var remaining = queryGpsById.size
            // interval is duration divided by the point count. The 0.0 case arises only when the
            // else branch below runs, and that branch does not read it.
            val interval = if (remaining > 0) {
                sportBean.duration.toDouble() / queryGpsById.size
            } else {
                0.0
            }
            if (!queryGpsById.isEmpty()) {
                queryGpsById.forEach {
                    // remaining is decremented before use, so the k-th of N points lands at k *
                    // interval seconds and the last at exactly duration. For example, duration 100
                    // with 3 points gives interval 33.33, so seconds 33.33, 66.67 and 100 are
                    // truncated by toInt to 33, 66 and 100. No point sits at the start time.
                    remaining--
                    val second = sportBean.duration - remaining * interval
                    val curDate =
                        Date(sportBean.startTime * 1000 + second.toInt() * 1000)
                    val valueTime = formatUtc(curDate) + "Z"
                    val time = valueTime.replace(" ", "T")
                    // Every trackpoint carries the session's average heart rate, not a per-point
                    // reading.
                    val heartValue = sportBean.avgHeartRate.toString()


                    val pester = document.createElement("Trackpoint")
                    sportBean.cadence
                    // Altitude and per-point distance are always 0 in this branch. Only latitude
                    // and longitude come from the GPS row.
                    val speedNode = document.createElement("AltitudeMeters")
                    speedNode.setTextContent("0")
                    val distanceNode = document.createElement("DistanceMeters")
                    distanceNode.setTextContent("0")

                    val positionNode = document.createElement("Position")
                    val latitudeNode = document.createElement("LatitudeDegrees")
                    val longitudeNode = document.createElement("LongitudeDegrees")
                    latitudeNode.setTextContent(it.lat.toString())
                    longitudeNode.setTextContent(it.lon.toString())
                    positionNode.appendChild(latitudeNode)
                    positionNode.appendChild(longitudeNode)

                    val heartRadeNode = document.createElement("HeartRateBpm")
                    val heartRadeValueNode = document.createElement("Value")
                    heartRadeValueNode.setTextContent(heartValue)
                    heartRadeNode.appendChild(heartRadeValueNode)

                    val timeNode = document.createElement("Time")
                    timeNode.setTextContent(time)


                    // Children are appended in the order the TCX Trackpoint type lists them: Time,
                    // Position, AltitudeMeters, DistanceMeters, HeartRateBpm.
                    pester.appendChild(timeNode)
                    pester.appendChild(positionNode)
                    pester.appendChild(speedNode)
                    pester.appendChild(distanceNode)
                    pester.appendChild(heartRadeNode)

                    track.appendChild(pester)
                }
            } else {
                //取出起始时间
                var second = 0L
                // Runs exactly twice. Index 1 is the start (second 0) and index 2 is start plus
                // duration, e.g. startTime 1000 with duration 600 gives points at 1000 and 1600
                // seconds.
                for (index in 1..2) {
                    if (index == 2) {
                        second = sportBean.duration.toLong()
                    }
                    // Seconds are added before scaling to milliseconds, so both times fall on
                    // whole seconds.
                    val curDate =
                        Date((sportBean.startTime + second).times(1000L))
                    val valueTime = formatUtc(curDate) + "Z"

                    val time = valueTime.replace(" ", "T")
                    val heartValue = sportBean.avgHeartRate.toString()
                    val pester = document.createElement("Trackpoint")
                    sportBean.cadence
                    val speedNode = document.createElement("AltitudeMeters")
                    speedNode.setTextContent("0")
                    val distanceNode = document.createElement("DistanceMeters")
                    //第一行距离起始是0，结束是该运动坚持的距离
                    if (index == 2) {
                        // distance is scaled by 1000 and truncated, e.g. 5.2567 gives 5256. The
                        // end point therefore carries the whole session distance while the Lap's
                        // DistanceMeters stays 0.
                        distanceNode.setTextContent((sportBean.distance.times(1000).toInt()).toString())
                    } else {
                        distanceNode.setTextContent("0")
                    }
                    val heartRadeNode = document.createElement("HeartRateBpm")
                    val heartRadeValueNode = document.createElement("Value")
                    heartRadeValueNode.setTextContent(heartValue)
                    heartRadeNode.appendChild(heartRadeValueNode)

                    val timeNode = document.createElement("Time")
                    timeNode.setTextContent(time)

                    pester.appendChild(timeNode)
                    // No Position element is added here because there are no coordinates. The
                    // other children keep the same order as in the GPS branch.
                    pester.appendChild(speedNode)
                    pester.appendChild(distanceNode)
                    pester.appendChild(heartRadeNode)
                    track.appendChild(pester)
                }
            }
        }

        /** The date as UTC yyyy-MM-dd HH:mm:ss, so the "Z" the trackpoint times carry is true. */
        private fun formatUtc(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        /**
         * Returns values the TCX Sport attribute accepts. Every type not listed, including 1 and
         * 4, falls to Other.
         */
        private fun getTcxSport(sportBean: SportModel): String = when (sportBean.sportType) {
            2, 3, 5 -> "Running"
            6 -> "Biking"
            else -> "Other"
        }

        /**
         * Looks up a localized label for sportType 1 to 31 and returns it through the shared
         * description field, so the value also stays there for later callers. Types 2 and 3 both
         * give the run label.
         */
        fun getSportDescription(sportBean: SportModel): String {
            if (1 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_walk)
            } else if (2 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_run)
            } else if (6 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_cycing)
            } else if (4 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_hiking)
            } else if (3 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_run)
            } else if (5 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_cross_run)
            } else if (7 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_swim)
            } else if (8 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_badminton)//羽毛球
            } else if (9 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_baseball)//棒球
            } else if (10 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_basketball)//篮球
            } else if (11 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_football)//足球
            } else if (12 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_skipping)//跳绳
            } else if (13 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_tabletennis)//乒乓球
            } else if (14 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_volleyball)//排球
            } else if (15 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_yoga)//瑜伽
            } else if (16 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_tennis)//网球
            } else if (17 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_rower)//划船
            } else if (18 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_elliptical)//椭圆机Elliptical machine
            } else if (19 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_stairClimber)//健身梯
            } else if (20 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_workout)//综合训练
            } else if (21 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_golf)//高尔夫
            } else if (22 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_gym)//健身房
            } else if (23 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_cricket)//板球
            } else if (24 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_exercisebike)//骑行机
            } else if (25 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_lazycar)//指数车
            } else if (26 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_rugby)//橄榄球
            } else if (27 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_spinning)//动感单车
            } else if (28 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_pilates)//普拉提
            } else if (29 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_aerobic_exercises)//有氧运动
            } else if (30 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_boxing)//拳击
            } else if (31 == sportBean.sportType) {
                description =
                    OSportApplication.contextHolder.getString(StringRes.sport_type_skating)//滑冰
            }
            return description
        }

        /**
         * Blocks the calling thread for the upload and for every status poll. The file is reopened
         * by name from DriveClient.sdDir, so createXMLByDOM must already have written it there.
         */
        fun uploadGPX(fileName: String, stravaToken: String, sportBean: SportModel) {
            AppLogger.logDebug("uploadGPX")
            val config = StravaConfig.withToken(stravaToken).build()
            val api = UploadAPI(config)
            val upFile = File(
                DriveClient.sdDir.absolutePath + "/" + fileName
            )
            // RUN is the fallback. Only types 1 to 7 have a branch, so type 8, for example,
            // uploads as RUN.
            var sportType = UploadActivityType.RUN

            if (1 == sportBean.sportType) {
                sportType = UploadActivityType.WALK
            } else if (2 == sportBean.sportType) {
                sportType = UploadActivityType.RUN
            } else if (6 == sportBean.sportType) {
                sportType = UploadActivityType.RIDE
            } else if (4 == sportBean.sportType) {
                sportType = UploadActivityType.HIKE
            } else if (3 == sportBean.sportType) {
                sportType = UploadActivityType.RUN
            } else if (5 == sportBean.sportType) {
                sportType = UploadActivityType.RUN
            } else if (7 == sportBean.sportType) {
                sportType = UploadActivityType.SWIM
            }

            // startTime is in seconds and is scaled to milliseconds for the activity name.
            val startTime = sportBean.startTime
            // fileName doubles as the external ID. The description comes from getSportDescription,
            // so this call also overwrites the shared description field.
            val uploadStatus = api.uploadFile(upFile)
                .withDataType(DataType.TCX)
                .withActivityType(sportType)
                .withName(DateUtils.formatIso(Date(startTime.times(1000))))//运动名字
                .withDescription(getSportDescription(sportBean))//描述
                .isPrivate(false)//是否作为私有活动上传。私有活动不会显示在仪表板提要中。
                .hasTrainer(false)
                .isCommute(false)
                .withExternalID(fileName)
                .execute()
            AppLogger.logDebug("uploadStatus  ${uploadStatus}")
            // A null result from execute ends the method with no event posted, so listeners get
            // neither success nor failure.
            if (uploadStatus != null) {
                // Strava processes an upload after taking it, so the status is checked right
                // after the upload and again each second while it is still being processed.
                // Success means processing ended with getError null. Anything else posts
                // STRAVA_SHARE_FAILED.
                var status = api.checkUploadStatus(uploadStatus.id).execute()
                // The wait has no cap. It repeats as long as the error stays null and the status
                // text equals this exact string, and any other status text with a null error ends
                // the loop as a success.
                while (status.getError() == null && status.getStatus() == "Your activity is still being processed.") {
                    Thread.sleep(1000)
                    status = api.checkUploadStatus(uploadStatus.id).execute()
                }
                if (status.getError() == null) {
                    AppLogger.logDebug("sport_strava_share_succeed")
                    // Marks the stored record inside a blocking write. findLatest gives null if
                    // the record no longer exists, and then nothing is flagged but the success
                    // event is still posted.
                    RealmDatabase.db.writeBlocking { findLatest(sportBean)?.isStravaUploaded = true }
                    // Both events carry sportBean.index so listeners can tell which record the
                    // result belongs to.
                    EventDispatcher.getDefault().post(
                        EventMessage(
                            "STRAVA_SHARE_SUCCESS",
                            sportBean.index
                        )
                    )
                } else {
                    AppLogger.logDebug("sport_strava_share_fail")
                    EventDispatcher.getDefault().post(
                        EventMessage(
                            "STRAVA_SHARE_FAILED",
                            sportBean.index
                        )
                    )
                }
            }
        }
    }
}
