package com.rendalor.cn.player

/**
 * A render mode of VideoPlayerView.setRenderMode: 0 fills the view (cropping), 1 fits the video in
 * it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RenderMode
