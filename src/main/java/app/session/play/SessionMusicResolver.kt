/*
 * Finds a session's music file, preferring music_1.mp3. When only the .ogg exists, it tries to
 * rename it to the .mp3 name. Returns null when neither file exists.
 */
package app.session.play

import app.util.FileUtils
import java.io.File

/** 音频路径解析器：优先返回 mp3，必要时把 ogg 重命名为 mp3 */
object SessionMusicResolver {

    fun resolveMusicPath(sessionPath: String): String? {
        val oggPath = "$sessionPath/music/music_1.ogg"
        val mp3Path = "$sessionPath/music/music_1.mp3"

        if (!FileUtils.pathExists(oggPath) && !FileUtils.pathExists(mp3Path)) {
            return null
        }

        var mp3Ready = FileUtils.pathExists(mp3Path)
        if (!mp3Ready) {
            try {
                if (FileUtils.pathExists(oggPath)) {
                    val mp3File = File(mp3Path)
                    // The rename runs only if a new mp3 file was just created. If creation fails,
                    // the rename fails or an exception is caught, the ogg path is returned.
                    if (mp3File.createNewFile()) {
                        val oggFile = File(oggPath)
                        mp3Ready = oggFile.renameTo(mp3File)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return if (mp3Ready) mp3Path else oggPath
    }
}
