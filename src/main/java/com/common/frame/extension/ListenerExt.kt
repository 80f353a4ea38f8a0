/*
 * Turns the SeekBar listener into one lambda that receives each progress value; touch start and
 * stop do nothing.
 */
package com.common.frame.extension

import android.widget.SeekBar

fun SeekBar.addSeekBarChangeListener(callback: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean,
        ) {
            // Runs for user drags and programmatic changes alike, since fromUser is ignored.
            callback(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    })
}
