package com.rendalor.cn.player.tencent

/** A playback error the Tencent player reported, with its event text. */
class TencentPlaybackException(message: String) : Exception(message)
