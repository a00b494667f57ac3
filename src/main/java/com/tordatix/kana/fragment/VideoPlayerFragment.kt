/*
 * Embeds an ExoPlayer video view with buttons that switch the host between a full and a mini
 * layout. The host calls initVideo after the view exists, and it replaces any earlier player and
 * prepares the URL paused. The flag isFull decides which of btFull or btBack follows the player
 * controller's visibility, and the host supplies onFullClick and onMiniClick to resize itself.
 * Each tap on play sends the event name, pausing the fragment pauses playback, and onDestroy
 * releases the player.
 */
package com.tordatix.kana.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baselibrary.jiemo.com.ui.BaseFragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.tordatix.kana.R
import com.tordatix.kana.databinding.FragmentVideoPlayerBinding
import com.tordatix.kana.utils.UmengUtil

/**
 * 视频播放框
 */
class VideoPlayerFragment : BaseFragment() {

    private var _binding: FragmentVideoPlayerBinding? = null

    /**
     * Throws if read before onCreateView has set _binding, so initVideo and initEvent must run
     * after inflation.
     */
    val binding: FragmentVideoPlayerBinding get() = _binding!!

    var player: ExoPlayer? = null
    /**
     * When false, the controller listener drives btFull; when true, it drives btBack.
     */
    var isFull = false

    var onFullClick: () -> Unit = {}
    var onMiniClick: () -> Unit = {}
    var event = ""
    override fun bindLayout(): Int {
        return R.layout.fragment_video_player
    }

    override fun initView() {
        initEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    private fun initEvent() {
        binding.btFull.setOnClickListener {
            // Repeated taps do nothing until btBack flips isFull back.
            if (!isFull) {
                onFullClick()
                isFull = true
                binding.btFull.visibility = View.INVISIBLE
                // The back button shows at once only when the player view is visible; otherwise it
                // stays hidden.
                if (binding.playerView.visibility == View.VISIBLE) binding.btBack.visibility =
                    View.VISIBLE
            }
        }
        binding.btBack.setOnClickListener {
            if (isFull) {
                onMiniClick()
                isFull = false
                binding.btBack.visibility = View.INVISIBLE
                if (binding.playerView.visibility == View.VISIBLE) binding.btFull.visibility =
                    View.VISIBLE
            }
        }
    }


    fun initVideo(url: String) {
        // Releasing the old player first stops an earlier video from playing on when initVideo is
        // called again.
        player?.release()
        player = ExoPlayerFactory.newSimpleInstance(requireActivity())
        val videoUri: Uri = Uri.parse(url)
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            requireActivity(),
            Util.getUserAgent(requireActivity(), "WSY")
        )
        val videourceSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
            .createMediaSource(videoUri)
        binding.playerView.player = player
        player?.prepare(videourceSource)
        // The video is prepared paused, so it starts only when the user taps the play button.
        player?.playWhenReady = false
        binding.playerView.setControllerVisibilityListener { visibility ->
            if (!isFull) {
                binding.btFull.visibility = visibility
            } else {
                binding.btBack.visibility = visibility
            }
        }
        // Replacing the default play handler lets each play tap also restart a finished video and
        // send the event.
        binding.playerView.findViewById<View>(R.id.exo_play).setOnClickListener {
            player?.playWhenReady = true
            // Restart from the beginning once playback has reached the end of the video
            if (player!!.playbackState == Player.STATE_ENDED) {
                player?.seekTo(0)
            }
            UmengUtil.sendEvent(event)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun loadData() {

    }

    override fun bindData() {

    }

}
