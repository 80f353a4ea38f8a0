package com.quasalor.pt.manager

import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object CompressManager {
    /**
     * 压缩
     * @param file 文件路径
     * @param compressSize 需要忽略的大小 小于这个值不进行压缩
     * @param callback 回调
     */
    fun compress(file: String, compressSize: Int = 1000, callback: OnNewCompressListener) =
        Luban.with(Utils.getApp()).load(file).ignoreBy(compressSize).setCompressListener(callback).launch()

    /**
     * 压缩
     * @param file 文件路径
     * @param compressSize 需要忽略的大小 小于这个值不进行压缩
     * @param callback 回调
     */
    fun compress(file: String, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) =
        Luban.with(Utils.getApp()).load(file).ignoreBy(compressSize).setCompressListener(object : OnNewCompressListener{
            override fun onStart() {
            }

            override fun onSuccess(source: String?, compressFile: File) {
                callback?.invoke(compressFile)
            }

            // On failure the source path is shown and the uncompressed original is passed back,
            // so callback fires whether or not compression worked.
            override fun onError(source: String, e: Throwable?) {
                Toaster.show(source)
                callback?.invoke(File(file))
            }

        }).launch()

    /**
     * 压缩
     * @param file 文件
     * @param compressSize 需要忽略的大小 小于这个值不进行压缩
     * @param callback 回调
     */
    fun compress(file: File, compressSize: Int = 1000, callback: ((File) -> Unit)? = null) =
        Luban.with(Utils.getApp()).load(file).ignoreBy(compressSize).setCompressListener(object : OnNewCompressListener{
            override fun onStart() {
            }

            override fun onSuccess(source: String?, compressFile: File) {
                callback?.invoke(compressFile)
            }

            // On failure the uncompressed original is passed back, so callback fires whether or
            // not compression worked.
            override fun onError(source: String, e: Throwable?) {
                callback?.invoke(file)
            }

        }).launch()

    /**
     * 压缩
     * @param file 文件列表
     * @param compressSize 需要忽略的大小 小于这个值不进行压缩
     * @param callback 回调
     */
    fun compress(file: List<File>, compressSize: Int = 1000, callback: ((List<File>) -> Unit)? = null) {
        // Counts files that have reported, success or error alike. callback fires once, after the
        // last one reports. Failed files are left out of the result, and results are kept in the
        // order they finish.
        var reportedCount = 0
        val files = ArrayList<File>()
        Luban.with(Utils.getApp()).load(file).ignoreBy(compressSize).setCompressListener(object : OnNewCompressListener{
            override fun onStart() {
            }

            override fun onSuccess(source: String?, compressFile: File) {
                reportedCount++
                files.add(compressFile)
                if (reportedCount == file.size){
                    callback?.invoke(files)
                }
            }

            override fun onError(source: String, e: Throwable?) {
                reportedCount++
                source.let {
                    Toaster.show(it)
                }
                if (reportedCount == file.size){
                    callback?.invoke(files)
                }
            }

        }).launch()
    }
}
