/*
 * Shows a history list that merges records saved as JSON under the SPUtils key "jilu" with rows
 * from RecordManager, newest first and capped at 50. initView parses the saved JSON at once, then
 * a lifecycleScope coroutine reads the database, merges both sources and builds the RecordAdapter.
 * Tapping a row opens RecordDetailsActivity, and deleting a row removes it from the adapter and
 * from whichever store holds it. cleanData, after confirmation, posts an EventBus Message, blanks
 * several SP keys and empties the database. listRecord and adapter are shared by the coroutine and
 * cleanData, and stay null until the coroutine assigns them.
 */
package com.quasalor.pt.ui.record

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Message
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.setSingleClick
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.quasalor.pt.R
import com.quasalor.pt.adapter.RecordAdapter
import com.quasalor.pt.bean.SubsetBean
import com.quasalor.pt.databinding.ActivityRecordBinding
import com.quasalor.pt.db.record.RecordManager
import com.quasalor.pt.utils.ConfirmPopupView
import com.wzq.mvvmsmart.utils.SPUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class RecordActivity : BaseActivity<BaseViewModel, ActivityRecordBinding>() {
    /**
     * Null until initView runs, then replaced inside the coroutine by a new ArrayList of at most
     * 50 items.
     */
    private var listRecord: ArrayList<SubsetBean>?= null
    private var adapter: RecordAdapter?= null

    override fun layoutId(): Int {
        return R.layout.activity_record
    }

    override fun initData() {
    }

    override fun initView() {
        val string = SPUtils.getInstance().getString("jilu")
        Log.e("RecordActivity","str===="+string)
        var voicetextList = GsonUtils.fromJson<ArrayList<SubsetBean>>(string, object : TypeToken<ArrayList<SubsetBean?>?>() {}.type)
        // A null parse result becomes an empty list, so the later addAll and sort always have a
        // list to work on.
        if (voicetextList == null){
            voicetextList = ArrayList()
        }
        listRecord = voicetextList

        // 从Room数据库读取数据并和listRecord合并
        lifecycleScope.launch {
            val dbList = RecordManager.getAllData()
            // Each database row becomes a SubsetBean with its timestamp turned into text, so it
            // shares the time field with the records saved in SP.
            val subsetFromDb = dbList?.map {
                SubsetBean(
                    "实时对话",
                    it.timestamp.toString(),
                    it.fromText,
                    it.toText,
                    it.fromLanguage,
                    it.toLanguage
                )
            }

            listRecord?.addAll(subsetFromDb ?: arrayListOf())

            // 按时间降序排序
            listRecord?.sortByDescending{ it.time }
            // 最多显示最新的50条
            listRecord = listRecord?.take(50)?.let { ArrayList(it) }

            val records = listRecord
            // When nothing is left, only the empty view is shown and adapter stays null, so the
            // adapter calls in cleanData do nothing.
            if (records != null && records.isNotEmpty()) {
                binding.recordRecycler.visibility = View.VISIBLE
                adapter = RecordAdapter(this@RecordActivity, records)
                binding.recordRecycler.layoutManager = LinearLayoutManager(this@RecordActivity)
                binding.recordRecycler.adapter = adapter
                // The tapped item is passed to the details screen as a Serializable extra under
                // "details".
                adapter?.setOnChildClickListener { _, _, _, t ->
                    startActivity(
                        Intent(
                            this@RecordActivity,
                            RecordDetailsActivity::class.java
                        ).putExtra("details", t as Serializable)
                    )
                }

                // The row is removed from where it is stored too (SP "jilu" or RecordDb), so it
                // does not come back.
                adapter?.setOnDeleteClickListener { _, position, bean ->
                    adapter?.list?.removeAt(position)
                    adapter?.notifyItemRemoved(position)
                    // The SP list is parsed again instead of using listRecord, which holds both
                    // sources; it is written back only if remove finds an equal SubsetBean.
                    val saved = GsonUtils.fromJson<ArrayList<SubsetBean>>(SPUtils.getInstance().getString("jilu"), object : TypeToken<ArrayList<SubsetBean?>?>() {}.type)
                    if (saved != null && saved.remove(bean)) SPUtils.getInstance().put("jilu", GsonUtils.toJson(saved))
                    // The database row is matched on timestamp text and source text, the same
                    // fields used to build the bean, searching the dbList read when the coroutine
                    // started.
                    dbList?.find { it.timestamp.toString() == bean.time && it.fromText == bean.originaltext }?.let { RecordManager.delete(it) }
                }
            } else {
                binding.recordDataNo.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {

        binding.backImage.setSingleClick {
            finish()
        }

        binding.deletedData.setSingleClick {
            cleanData()
        }


    }

    /**
     * 清除数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun cleanData() {
        val builder =
            SpannableStringBuilder()
        builder.append("此操作将清除全部历史记录，有需要您先截屏或者复制后再删除")

        val confirmPopupView = ConfirmPopupView(this@RecordActivity)
        confirmPopupView.setTitleContent("删除提示", builder, null)
        confirmPopupView.setConfirmText("确认")
        confirmPopupView.setCancelText("取消")
        confirmPopupView.setListener({
            // A Message with what set to 5 is posted on the default EventBus before any store is
            // cleared.
            val message = Message()
            message.what = 5
            EventBus.getDefault().post(message)
            // Empty strings are written over the stored lists rather than removing the keys.
            SPUtils.getInstance().put("jilu", "")
            SPUtils.getInstance().put("voicetextList", "")
            SPUtils.getInstance().put("realList", "")
            SPUtils.getInstance().put("inputList", "")
            SPUtils.getInstance().put("interpretList", "")
            listRecord?.clear()
            RecordManager.deleteAll()
            adapter?.notifyDataSetChanged()
            binding.recordDataNo.visibility = View.VISIBLE
            binding.recordRecycler.visibility = View.GONE
        }) {
        }
        // Back presses and outside touches are turned off for this popup.
        XPopup.Builder(this@RecordActivity)
            .dismissOnBackPressed(false) //按返回键是否关闭弹窗
            .dismissOnTouchOutside(false)
            .asCustom(confirmPopupView).show()
    }

    //是否显示自定义toolbar
    override fun showTitleBar() = false
    //是否适配系统窗口
    override fun fitsSystemWindows() = false
}
