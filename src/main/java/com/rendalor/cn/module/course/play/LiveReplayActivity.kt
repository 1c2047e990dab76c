/*
 * Hosts a LiveReplayFragment for a replay video. createIntent packs the URL and title as extras.
 * onCreate reads them back, using an empty string when one is absent, and puts a fragment built
 * from them into the container. readIntentExtras must run before initView, because the fragment is
 * created from the fields it fills.
 */
package com.rendalor.cn.module.course.play

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalor.cn.lite.databinding.ActivityLiveReplayBinding
import com.rendalor.h2.basic.BasicActivity

class LiveReplayActivity : BasicActivity() {

    private var videoPath = ""
    private var videoTitle = ""
    private var fragment: LiveReplayFragment? = null

    private val binding: ActivityLiveReplayBinding by lazy { ActivityLiveReplayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow(true)
        readIntentExtras()
        initView()
    }

    private fun readIntentExtras() {
        intent?.run {
            videoPath = getStringExtra("videoPath") ?: ""
            videoTitle = getStringExtra("videoTitle") ?: ""
        }
    }

    private fun initView() {
        fragment = LiveReplayFragment.newInstance(videoPath, videoTitle)
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved,
        // although the change may then be lost when the activity is restored.
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment!!)
            .commitAllowingStateLoss()
    }


    companion object {

        @JvmStatic
        fun createIntent(context: Context, url: String, videoTitle: String): Intent {
            val intent = Intent(context, LiveReplayActivity::class.java)
            // These keys must match the ones read in readIntentExtras.
            intent.putExtra("videoPath", url)
            intent.putExtra("videoTitle", videoTitle)
            return intent
        }
    }

}
