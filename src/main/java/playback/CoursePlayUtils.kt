/*
 * Turns a downloaded course folder into playable data on a CoursePlay, and decides whether a
 * session can be streamed. prepareCoursePlay chooses one of two loaders for the session's assets
 * directory. The meditation loader reads a JSON list of audio entries. The normal loader parses an
 * action XML file, which may be encrypted, and a strings.xml table that supplies the titles. Both
 * loaders turn relative file names into absolute paths, try mp3 before ogg, and report playable
 * only when every file they reference exists. The streaming checks look only at whether URLs start
 * with http.
 */
package playback

import android.text.TextUtils
import android.util.Xml
import app.ctx.AppGlobals
import app.navigation.CipherFactory
import app.session.play.SessionMusicResolver
import app.common.extensions.toIntOrZero as toSafeInt
import app.common.extensions.toLongOrZero as toSafeLong
import app.util.FileUtils
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.MeditationBean
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionAudio
import com.rendalor.h2.model.CoursePlay
import com.rendalor.h2.model.Session
import com.rendalor.plugin.droidassist.LogTransform
import com.google.gson.reflect.TypeToken
import com.evvavo.http.utils.GsonUtil
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

object CoursePlayUtils {

    /**
     * Streaming needs every relevant URL to start with http: the one meditation audio URL, or each
     * action's video URL. An empty action list gives false, so a course with no actions is never
     * streamed.
     */
    fun checkMediaStreamable(
        isMeditationCourse: Boolean,
        meditation: MeditationBean,
        actList: List<Action>,
    ): Boolean {
        return if (isMeditationCourse) {
            meditation.audioUrl.isNotEmpty() && meditation.audioUrl.startsWith("http")
        } else {
            actList.isNotEmpty() && actList.all { act ->
                act.videoUrl.isNotEmpty() && act.videoUrl.startsWith("http")
            }
        }
    }

    fun isSessionStreamable(session: Session): Boolean {
        return isMediaStreamable(
            session.isMeditation,
            buildMeditation(session),
            session.actionList
        )
    }

    fun isMediaStreamable(isMeditation: Boolean, meditation: MeditationBean, actList: List<Action>): Boolean {
        return checkMediaStreamable(isMeditation, meditation, actList)
    }

    /**
     * The bean holds only the instructor name, the Chinese stream URL and, when playMajorInfo is
     * given, a type. The type is 0 if playMajorInfo equals the localized Chinese meditation label
     * and 1 for anything else. With null, the bean's default type is kept.
     */
    fun buildMeditation(session: Session, playMajorInfo: String? = null): MeditationBean {
        val info = MeditationBean()
        info.InstructorName = session.nameTeach
        playMajorInfo?.let {
            info.type =
                if (it != AppGlobals.getContext().getString(R.string.cn_meditation_chinese_text)) 1 else 0
        }
        info.audioUrl = session.streamMedia.streamMediaCn
        return info
    }

    /**
     * Walks from the parser's current event to the end of the document and reacts only to start
     * tags. Each Act element becomes an Action, and each Audio element is attached to the latest
     * Act. Audio tags that come before any Act are dropped, because currentAction is still null.
     */
    fun parseActions(parser: XmlPullParser): MutableList<Action> {
        val actList = mutableListOf<Action>()
        var eventType: Int = parser.eventType
        var currentAction: Action? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (!TextUtils.isEmpty(parser.name)) {
                        if (parser.name == "Act") {
                            currentAction = Action()
                            for (i in 0 until parser.attributeCount) {
                                val attrValue = parser.getAttributeValue(i)
                                when (parser.getAttributeName(i)) {
                                    "id" -> currentAction.key = attrValue
                                    "playFile" -> currentAction.playFile = attrValue.replace("@", "")
                                    "titleString" -> {
                                        // Keeps the text after the first slash, so "@string/act_1"
                                        // becomes "act_1", a key that loadNormalCourse later looks
                                        // up in strings.xml. Without a slash, indexOf gives -1 and
                                        // the whole value is kept.
                                        val titleString = attrValue.substring(
                                            attrValue.indexOf(
                                                "/"
                                            ) + 1
                                        )
                                        currentAction.title = titleString
                                    }
                                    "icon" -> currentAction.logo = attrValue.replace("@", "")
                                    "playTime" -> currentAction.playTime = attrValue.toSafeLong()
                                    "playCount" -> currentAction.playCount = attrValue.toSafeInt()
                                    else -> {
                                    }
                                }
                            }
                            // The Action goes into the list before its Audio children are read, so
                            // later Audio tags fill the same object that is already in the list.
                            actList.add(currentAction)
                        } else if (parser.name == "Audio") {
                            val audio = ActionAudio()
                            for (i in 0 until parser.attributeCount) {
                                val attrValue = parser.getAttributeValue(i)
                                // An id such as "@ogg/a.ogg" becomes "ogg-zh/a.ogg", a path
                                // relative to the assets directory.
                                when (parser.getAttributeName(i)) {
                                    "id" -> audio.playFile = attrValue.replace("@ogg/", "ogg-zh/")
                                    "startTime" -> audio.startTime = attrValue.toSafeLong()
                                    else -> {
                                    }
                                }
                            }
                            currentAction?.audioList?.add(audio)
                        }
                    }
                }
                else -> {
                }
            }
            eventType = parser.next()
        }
        return actList
    }

    /**
     * First parses the file as plain UTF-8 XML. Any exception, even one thrown part-way through,
     * switches to the second path: read the raw bytes, decrypt them with the app cipher key, and
     * parse again, which throws away any partial result. An exception in this second path reaches
     * the caller.
     */
    fun readActionsFromFile(sessionFile: File): MutableList<Action> {
        var xmlIn = FileInputStream(sessionFile)
        var actList: MutableList<Action>
        try {
            val parser = Xml.newPullParser()
            parser.setInput(xmlIn, "utf-8")
            actList = parseActions(parser)
            xmlIn.close()
        } catch (e: Exception) {
            // Not plain XML: read the file again and decrypt it first
            xmlIn.close()
            // The first stream is already closed and may be partly consumed, so the file is opened
            // again from the start.
            xmlIn = FileInputStream(sessionFile)
            // Allocates as many bytes as available() reports and fills them with a single read.
            val xmlContent = xmlIn.use { ByteArray(it.available()).also { bytes -> it.read(bytes) } }
            val decryptedXml = CipherFactory.decrypt(AppGlobals.getCipherKey(), xmlContent)
            val inputStream = ByteArrayInputStream(decryptedXml)
            val parser = Xml.newPullParser()
            parser.setInput(inputStream, "utf-8")
            actList = parseActions(parser)
            inputStream.close()
            xmlIn.close()
        }
        return actList
    }

    /**
     * Each string element's first attribute is the key, whatever its name, and the text right
     * after it is the value. An empty element produces no TEXT event, so its key is left out. A
     * repeated key keeps its last value. The file is closed in finally, even when parsing throws.
     */
    fun readStringResources(stringFile: File): Map<String, String> {
        val stringsIn = FileInputStream(stringFile)
        try {
            val stringsParser = Xml.newPullParser()
            stringsParser.setInput(stringsIn, "utf-8")
            val stringResMap = mutableMapOf<String, String>()
            var eventType: Int = stringsParser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (!TextUtils.isEmpty(stringsParser.name)) {
                            if (stringsParser.name == "string") {
                                val key = stringsParser.getAttributeValue(0)
                                // Steps onto the element's content. The loop's own next() then
                                // moves past that event, so a start tag found here is never
                                // examined.
                                stringsParser.next()
                                if (stringsParser.eventType == XmlPullParser.TEXT) {
                                    val value = stringsParser.text
                                    stringResMap[key] = value
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                eventType = stringsParser.next()
            }
            return stringResMap
        } finally {
            stringsIn.close()
        }
    }

    /**
     * Both loaders work on the "assets" folder inside the download's session directory.
     */
    fun prepareCoursePlay(coursePlay: CoursePlay, isMeditation: Boolean = false): Boolean {
        val downloadWrapper = coursePlay.downloadWrapper
        val assetsDir = File(downloadWrapper.sessionDir, "assets")
        return if (isMeditation) {
            loadMeditationInfo(coursePlay, assetsDir)
        } else {
            loadNormalCourse(coursePlay, assetsDir)
        }
    }

    /**
     * Returns false when the JSON file, its meditationInfoList array or the parsed list is
     * missing, or when no entry matches the chosen type. In those cases coursePlay is left
     * unchanged. Otherwise it sets the meditation and the list, and returns whether every audio
     * file exists.
     */
    fun loadMeditationInfo(coursePlay: CoursePlay, assetsDir: File): Boolean {
        val meditationInfoFile = File(assetsDir, "meditation_session_info.json")
        if (!meditationInfoFile.exists()) {
            return false
        }

        val jsonStr = FileUtils.readFileToString(meditationInfoFile)
        val json = JSONObject(jsonStr)
        val infoJsonArray: JSONArray =
            json.optJSONArray("meditationInfoList") ?: return false

        val meditationInfos = GsonUtil.parseJson<MutableList<MeditationBean>>(
            infoJsonArray.toString(),
            object : TypeToken<List<MeditationBean>>() {}.type
        ) ?: return false
        // Starts false for an empty list. An empty list also ends at the firstOrNull check below.
        var playable = !meditationInfos.isEmpty()
        meditationInfos.forEach {
            var audioFile = it.audioMp3File(assetsDir)
            val oggFile = it.audioOggFile(assetsDir)
            // Falls back to the ogg file even when that file is missing too. The path is still
            // recorded, and the missing file makes playable false.
            if (!audioFile.exists()) {
                audioFile = oggFile
            }
            it.playFile = audioFile.absolutePath
            LogTransform.d(
                "com.rendalor.h2.ui.course.play.common.ApkParserUtil.parserMeditation(com.rendalor.h2.model.CoursePlay,java.io.File)",
                "ApkParserUtil",
                "audioFile:${audioFile.absolutePath}"
            )
            playable = playable and audioFile.exists()
        }

        // Uses the same rule as buildMeditation: 0 for the Chinese label, 1 for any other
        // playMajorInfo.
        val type = if (coursePlay.playMajorInfo != AppGlobals.getContext()
                .getString(R.string.cn_meditation_chinese_text)
        ) 1 else 0
        val meditationInfo = meditationInfos.firstOrNull { it.type == type } ?: return false
        coursePlay.meditation = meditationInfo
        coursePlay.meditationList.clear()
        coursePlay.meditationList.addAll(meditationInfos)
        return playable
    }

    /**
     * playMajorInfo is the file name of the session XML inside assets. If that file or strings.xml
     * is missing, the method returns false and changes nothing. Parse or decryption errors from
     * readActionsFromFile are passed on to the caller.
     */
    fun loadNormalCourse(coursePlay: CoursePlay, assetsDir: File): Boolean {
        val stringFile = File(
            assetsDir,
            "strings.xml"
        )
        val sessionFile = File(
            assetsDir,
            coursePlay.playMajorInfo
        )
        if (!stringFile.exists() || !sessionFile.exists()) {
            return false
        }

        val actList = readActionsFromFile(sessionFile)
        val stringResMap = readStringResources(stringFile)

        coursePlay.uniqueBackgroundMusicPath =
            SessionMusicResolver.resolveMusicPath(assetsDir.absolutePath)
        var playable = !actList.isEmpty()
        actList.forEach { act ->
            val videoFile = File(assetsDir, act.playFile)
            act.playFile = videoFile.absolutePath
            // A title key with no entry in strings.xml becomes an empty string.
            act.title = stringResMap[act.title] ?: ""
            val logoFile = File(assetsDir, act.logo)
            act.logo = logoFile.absolutePath

            LogTransform.d(
                "com.rendalor.h2.ui.course.play.common.ApkParserUtil.parserNormal(com.rendalor.h2.model.CoursePlay,java.io.File)",
                "ApkParserUtil",
                "videoFile:${videoFile.absolutePath}"
            )
            // With &&, once playable is false, exists() is no longer called for later actions,
            // though their paths are still rewritten. The audio check below uses the
            // non-short-circuit and, so it always calls exists().
            playable = playable && videoFile.exists() && logoFile.exists()
            act.audioList.forEach {
                // Tries the mp3 twin first. "ogg-zh/a.ogg" is looked up as "ogg-zh/a.mp3", and
                // replace changes every ".ogg" in the name.
                var audioFile = File(assetsDir, it.playFile.replace(".ogg", ".mp3"))
                if (!audioFile.exists()) {
                    audioFile = File(assetsDir, it.playFile)
                }
                it.playFile = audioFile.absolutePath
                LogTransform.d(
                    "com.rendalor.h2.ui.course.play.common.ApkParserUtil.parserNormal(com.rendalor.h2.model.CoursePlay,java.io.File)",
                    "ApkParserUtil",
                    "audioFile:${audioFile.absolutePath}"
                )
                playable = playable and audioFile.exists()
            }
        }

        // The course's list is replaced only after every path has been rewritten. The result is
        // true only if there is at least one action and all its files exist.
        coursePlay.actList.clear()
        coursePlay.actList.addAll(actList)
        return playable
    }
}
