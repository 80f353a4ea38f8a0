/*
 * Writes bitmaps as JPEG files after shrinking their encoded size, and picks a directory for app
 * media. saveFile compresses through compressImage before writing, while getOutputDirectory works
 * on its own.
 */
package com.quasalor.pt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.quasalor.pt.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * 将bitmap写入到指定的文件流
     *
     * @param  bm
     * @param fileName 文件路径
     * @return
     */
    public static File saveFile(Bitmap bm, String fileName) throws IOException {
        String path = Environment.getExternalStorageDirectory()
                + "/Ask";
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        File captureImage = new File(fileName);
        // The stream is closed in finally, so the file handle is released even if compression
        // throws.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(captureImage));
        try {
            // The bitmap is encoded twice: once in compressImage to bring it toward 400 KB, then
            // again at quality 90 into the file.
            bm = compressImage(bm);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return captureImage;
    }

    public static File getOutputDirectory(Context context) {
        Context appContext = context.getApplicationContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        File mediaDir = null;
        if (mediaDirs != null && mediaDirs.length > 0) {
            mediaDir = new File(mediaDirs[0],
                    appContext.getResources().getString(R.string.app_name));
            mediaDir.mkdirs();
        }
        // Uses the first external media directory plus an app-name folder. If there is none, or it
        // could not be created, it falls back to the internal files directory.
        return ((mediaDir != null) && mediaDir.exists()) ? mediaDir : appContext.getFilesDir();
    }

    /**
     * 通过compress方法来压缩压缩图片大小
     * 由于该方法的压缩只是对图片的存储大小进行压缩，
     * 即改变了图片的质量并没有改变图片的尺寸，因此随着质量的压缩，
     * 图片本身的容量大小会改变，但是展示在imageView中的图片大小是不变的。
     * 故如果想改变图片的尺寸需要使用Bitmap提供的createBitmap方法重新创建一个bitmap。
     *
     *
     * 对图片进行压缩
     * @param  image
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        Matrix matrix = new Matrix();
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Size is measured in whole kilobytes, so 410,000 bytes counts as 400 and ends the loop.
        // The first pass repeats quality 90 because the decrement follows the compress, and the
        // lowest quality tried is 0.
        while (baos.toByteArray().length / 1024 > 400 && options >= 0) {    //循环判断如果压缩后图片是否大于400kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bm2 = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        try {
            // The matrix is the identity, so this copies the decoded bitmap at the same size. If
            // decoding returned null, the exception is caught and printed, and null is returned.
            bm2 = Bitmap.createBitmap(bm2, 0, 0, bm2.getWidth(), bm2.getHeight(), matrix, true);
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }
        return bm2;
    }
}
