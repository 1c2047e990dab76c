/*
 * Describes a meditation audio entry and builds its local file path from a base directory: type 0
 * uses the ogg-zh subfolder and any other type uses ogg, with the file named after AudioName plus
 * an .mp3 or .ogg suffix.
 */
package com.rendalor.cn.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class MeditationBean implements Serializable {

    public int type;
    public String AudioName = "";
    public String InstructorName = "";
    public String playFile = ""; //播放的文件地址

    @SerializedName(value = "audio_url")
    public String audioUrl = "";

    private File audioFile(File meditationFile, String suffix) {
        File playFile;
        if (type == 0) {   //中文
            // For example, base /x, type 0, AudioName "calm" and ".mp3" give /x/ogg-zh/calm.mp3,
            // so mp3 files also sit under the ogg folders.
            playFile = new File(meditationFile.getAbsolutePath() + "/ogg-zh/" + this.AudioName + suffix);
        } else {
            playFile = new File(meditationFile.getAbsolutePath() + "/ogg/" + this.AudioName + suffix);
        }
        return playFile;
    }

    public File audioMp3File(File meditationFile) {
        return audioFile(meditationFile, ".mp3");
    }

    public File audioOggFile(File meditationFile) {
        return audioFile(meditationFile, ".ogg");
    }

}
