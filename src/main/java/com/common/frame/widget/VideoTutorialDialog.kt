/*
 * Shows a centered dialog that plays the video at path, parsed as a Uri, on a SurfaceView. The
 * chained setters must run before the dialog is shown, because initView and surfaceCreated read
 * their values. Once the surface exists, the player is prepared synchronously. It then either
 * shows a cover thumbnail and waits for the play button, or starts by itself after a short delay.
 * Video size reports reshape the view's aspect ratio, and completion or the close button dismisses
 * the dialog.
 */
package com.common.frame.widget

import android.content.DialogInterface
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogVideoTutorialBinding
import com.common.frame.extension.dpToPx
import com.common.frame.extension.loadVideoFirstThumbRound
import com.common.frame.extension.setSingleClick
import com.common.frame.extension.tryCatch
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the video at path on a SurfaceView. Each new surface gets a new player, which replaces and
 * releases the previous one; the last is released when the dialog is dismissed.
 */
class VideoTutorialDialog : BaseDialogFragment<DialogVideoTutorialBinding>(), SurfaceHolder.Callback,
    MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before the first surface exists and after dismissal, so every use goes through ?. and
     * is skipped then.
     */
    private var mPlayer: MediaPlayer? = null

    /**
     * Shown unless setTitle runs before initView.
     */
    private var title: String = "视频教程"
    private var path: String = ""
    /**
     * True: the cover and play button are shown and playback waits for a tap. False: both stay
     * hidden and playback starts on its own.
     */
    private var showPlayBtn: Boolean = false
    private var onPlayCallback: (() -> Unit)? = null

    override fun initView() {
        binding.tvTitle.text = title
        binding.videoView.holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        binding.ivPlay.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
        binding.ivCover.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        binding.videoView.holder.addCallback(this)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Hides the button and cover so the video frames are visible, then runs the callback
        // before starting the player.
        binding.ivPlay.setSingleClick {
            it.visibility = View.GONE
            binding.ivCover.visibility = View.GONE
            onPlayCallback?.invoke()
            mPlayer?.start()
        }
    }

    override fun getMargin(): Int {
        return 50.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_video_tutorial
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Releases any earlier player so that only one player draws to this surface.
        mPlayer?.release()
        mPlayer = MediaPlayer().apply {
            setOnVideoSizeChangedListener(this@VideoTutorialDialog)
        }
        mPlayer?.apply {
            reset()
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setDisplay(binding.videoView.holder)
            // Dismissing with state loss allowed avoids a throw if completion arrives after the
            // fragment's state was saved.
            setOnCompletionListener {
                dismissAllowingStateLoss()
            }
            // If setDataSource or prepare throws, the launch below is not reached and nothing
            // plays.
            tryCatch {
                setDataSource(requireContext(), Uri.parse(path))
                prepare()
                // The coroutine is tied to the fragment lifecycle, so the delayed start is skipped
                // if that scope is cancelled first.
                lifecycleScope.launch {
                    if (showPlayBtn) {
                        showVideoFirstFrame()
                    }else {
                        delay(300)
                        start()
                    }
                }
            }
        }
    }

    private fun showVideoFirstFrame() {
        binding.ivCover.loadVideoFirstThumbRound(path)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        mPlayer?.apply {
            // The player is stopped and released before super dismisses. Nulling the field keeps
            // later ?. calls off the released instance.
            stop()
            release()
            mPlayer = null
        }
        super.onDismiss(dialog)
    }

    /**
     * A 1280x720 video gives the ratio "1280:720". ConstraintLayout applies it when one side of
     * the view is match-constraint.
     */
    override fun onVideoSizeChanged(p0: MediaPlayer?, width: Int, height: Int) {
        val lp = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
        lp.dimensionRatio = "$width:$height"
        binding.videoView.layoutParams = lp
    }

    fun setTitle(title: String): VideoTutorialDialog {
        this.title = title
        return this
    }

    fun setPath(path: String): VideoTutorialDialog {
        this.path = path
        return this
    }

    fun setShowPlayBtn(show: Boolean): VideoTutorialDialog {
        this.showPlayBtn = show
        return this
    }

    /**
     * Passing null, the default, clears any earlier callback.
     */
    fun setPlayCallback(listener: (() -> Unit)? = null): VideoTutorialDialog {
        this.onPlayCallback = listener
        return this
    }
}
