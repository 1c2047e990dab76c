/*
 * Serves session detail rows from a single list of Session items. Position 0 always uses the intro
 * layout, and each later position uses a meditation or action layout depending on that item's
 * isMeditation flag. getItemViewType picks the type, and onCreateViewHolder inflates the matching
 * layout and holder. The shared interaction is passed to the intro and action holders.
 */
package com.rendalor.h2.ui.course.session.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.basic.DefaultViewHolder
import com.rendalor.h2.model.Session
import interaction.ISessionDetailInteraction

class SessionInfoAdapter(private val iSessionDetailInteraction: ISessionDetailInteraction) : BasicAdapter<Session>() {

    /**
     * These type ids exist only inside this adapter; getItemViewType returns nothing but these
     * three values.
     */
    companion object {
        private const val TYPE_INTRO = 100
        private const val TYPE_ACTION = 101
        private const val TYPE_MEDITATION = 102
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<Session> {
        return when (viewType) {
            TYPE_INTRO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_session_detail_intro, parent, false)
                SessionDetailIntroViewHolder(view, iSessionDetailInteraction)
            }
            TYPE_ACTION-> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_practice_intensive_video, parent, false)
                ActionListViewHolder(view, iSessionDetailInteraction)
            }
            TYPE_MEDITATION -> {
                val view= LayoutInflater.from(parent.context).inflate(R.layout.item_session_detail_meditation, parent, false)
                MeditationViewHolder(view)
            }
            else -> DefaultViewHolder(View(parent.context))
        }
    }

    /**
     * The item at position 0 is still a Session and is bound by the intro holder. For example,
     * items [A, B(meditation), C] give intro, meditation and action rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) return TYPE_INTRO else {
           val session = items[position]
            return if (session.isMeditation) {
                TYPE_MEDITATION
            } else TYPE_ACTION
        }
    }

}
