/*
 * Plays a bundled raw video on a SurfaceView as part of the guide, and tapping the ll view leaves
 * for the main screen. The player's life follows the surface: surfaceCreated builds and prepares a
 * MediaPlayer on the holder, and surfaceDestroyed or onDestroy releases it. onVideoSizeChanged
 * resizes the view to the video's aspect ratio.
 */
package com.quasalor.pt.ui.guide

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quasalor.pt.ui.MainActivity
import kotlin.math.ceil
import kotlin.ranges.coerceAtLeast

class GuideVideoActivity : AppCompatActivity(), SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releasing here and clearing the field leaves onDestroy nothing to stop, since its apply
        // block runs only on a non-null player.
        mPlayer?.release()
        mPlayer = null
    }

    var path: String = ""
    var mPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasalor.pt.R.layout.activity_guide_video)
        initListener()

        // The surface callbacks read path, so it must hold the resource URI before surfaceCreated
        // runs.
        path = "android.resource://$packageName/${com.quasalor.pt.R.raw.my_video1}"
        findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    fun initListener() {
        findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).holder.addCallback(this)

        findViewById<View>(com.quasalor.pt.R.id.ll).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mPlayer = MediaPlayer().apply { setOnVideoSizeChangedListener(this@GuideVideoActivity) }
        mPlayer?.apply {
            // 设置播放类型
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // 显示
            setDisplay(holder)
            try {
                // 指定播放的文件
                setDataSource(this@GuideVideoActivity, Uri.parse(path))
                // 准备（同步）
                prepare()
                // 准备完成后回调，在这里开始播放
                setOnPreparedListener {
                    start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        mPlayer?.apply {
            stop()
            release()
            mPlayer = null
        }
        super.onDestroy()

    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        val vWidth = findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).width
        val vHeight = findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).height
        // Dividing by the larger of the two ratios fits the whole video inside the view without
        // cropping; for example, a 1920x1080 video in a 1080x1920 view gives a scale of about
        // 1.78, so the view becomes 1080 by 608.
        val scale = (width.toFloat() / vWidth).coerceAtLeast(height.toFloat() / vHeight).toDouble()
        val realWidth = ceil(width / scale).toInt()
        val realHeight = ceil(height / scale).toInt()
        val layoutParams = findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).layoutParams
        layoutParams.width = realWidth
        layoutParams.height = realHeight
        findViewById<SurfaceView>(com.quasalor.pt.R.id.video_view).layoutParams = layoutParams
    }
}
