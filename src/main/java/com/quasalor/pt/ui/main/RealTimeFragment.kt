/*
 * Runs the real-time translation screen. It shows a list of TranslateBean rows through
 * TranslateAdapter, runs a microphone session that feeds SpeechRecognizerHelper, and reads
 * translated text aloud through SpeechSynthesizerHelper. A voice session starts in
 * startVoiceTranslate, which adds a placeholder row, connects on IO and then starts the timeout
 * countdown, recorder, wave animation and token refresh. Recognition callbacks fill that
 * placeholder, charge a trial at most once per sentence and ask the view model to translate; its
 * answers come back through handleEvent, which writes the text and adds the next placeholder.
 * stopTranslate ends the session and settles the last row.
 */
package com.quasalor.pt.ui.main

import android.graphics.drawable.AnimationDrawable
import android.media.AudioFormat
import android.media.MediaRecorder
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.base.*
import com.common.frame.extension.*
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.common.frame.utils.TimeUtil
import com.hjq.toast.Toaster
import com.quasalor.pt.MyApp
import com.quasalor.pt.R
import com.quasalor.pt.adapter.TranslateAdapter
import com.quasalor.pt.bean.LanguageBean
import com.quasalor.pt.bean.TranslateBean
import com.quasalor.pt.bean.TranslationsBean
import com.quasalor.pt.cache.*
import com.quasalor.pt.databinding.FragmentRealTimeBinding
import com.quasalor.pt.db.TranslateManager
import com.quasalor.pt.http.NetManager
import com.quasalor.pt.permission.PermissionManager
import com.quasalor.pt.recognizer.SpeechRecognizerHelper
import com.quasalor.pt.recognizer.SpeechSynthesizerHelper
import com.quasalor.pt.security.TranslateTokenManager
import com.quasalor.pt.security.TrialUsageManager
import com.quasalor.pt.ui.MainActivity
import com.quasalor.pt.widget.BubblePopup
import com.quasalor.pt.widget.CommonTipsDialog
import com.quasalor.pt.widget.SpeechLanguageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import razerdp.util.KeyboardUtils
import tech.oom.idealrecorder.IdealRecorder
import tech.oom.idealrecorder.StatusListener

/**
 * Session state lives in plain fields that are read and written from the main thread and from
 * lifecycleScope coroutines. Work on IO is wrapped in withContext, and any view or adapter change
 * goes back to the main thread. onPause, pause, the timeout and each failed start all end a
 * session through stopTranslate.
 */
@BindEventListener
class RealTimeFragment : BaseFragment<RealTimeViewModel, FragmentRealTimeBinding>() {

    /**
     * recordConfig and idealRecorder are both set in initView. startRecord uses them through safe
     * calls, so before initView it does nothing.
     */
    private var recordConfig: IdealRecorder.RecordConfig? = null
    private var idealRecorder: IdealRecorder? = null

    /**
     * 语音识别启动任务，重复启动时取消上一次
     */
    private var voiceStartJob: kotlinx.coroutines.Job? = null

    /**
     * Holds whether a voice session was running at the moment a play button was tapped.
     * startSpeech reads it and ends that session before speaking.
     */
    internal var isTranslate: Boolean = false

    private var bubblePopup: BubblePopup? = null

    /**
     * The play icon of the row most recently tapped. The async voice-list answers in handleEvent
     * and the voice dialog use it to find the AnimationDrawable to start.
     */
    private var playImageView: ImageView? = null

    /**
     * Adapter position of the row being played. It stays -1 until the first tap, so every read of
     * it in handleEvent and startSpeech is wrapped in tryCatch.
     */
    private var speechPosition: Int = -1

    /**
     * The translated text that the next startSpeech call will speak. Each tap or double tap sets
     * it from the row.
     */
    private var speechText: String = ""

    /**
     * adapter.data is the list all methods treat as the conversation. Its last element is the row
     * that the running voice session or text translation writes into.
     */
    internal val adapter: TranslateAdapter by lazy { TranslateAdapter() }

    /** 已消耗过体验次数的翻译句 ID（同一句多次回调不重复扣） */
    private val voiceTrialConsumedIds = mutableSetOf<String>()
    /**
     * Held around each check-and-add on voiceTrialConsumedIds, so that testing the set and adding
     * to it act as one step across suspending server calls.
     */
    private val voiceTrialLock = Mutex()

    /**
     * An inactivity countdown. Every non-blank recognition result restarts it, and when it runs
     * out stopTimeJob ends the session.
     */
    private var timeJob: Job? = null

    /** 语音朗读任务，切换播放或离开页面时取消 */
    private var speechJob: Job? = null

    override fun layoutId(): Int = R.layout.fragment_real_time

    override fun initData() {}

    /**
     * Sets the list up and creates the recorder. The stored records arrive later as the
     * "loadRecordList" event, which replaces the adapter contents and scrolls to the end.
     */
    override fun initView() {
        binding.tvTips.text = appInfo.dataDictionary.botdesc
        binding.recyclerView.adapter = adapter
        binding.recyclerView.cancelAnimator()
        viewModel.loadRecordList()
        idealRecorder = IdealRecorder.getInstance()
        // The recording format is the microphone source at 48000 Hz, mono, with 16-bit PCM
        // samples. startRecord applies it again on every session.
        recordConfig = IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 48000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    }

    override fun initListener() {
        // Jumps to the first row, then recomputes which arrows show.
        binding.ivTopUp.setSingleClick {
            binding.recyclerView.scrollToPosition(0)
            showTopBottomUp()
        }
        binding.ivBottomUp.setSingleClick {
            // Guarded because an empty list would give scrollToPosition(-1).
            if (adapter.itemCount > 0){
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                showTopBottomUp()
            }
        }
        binding.ivClear.setSingleClick {
            CommonTipsDialog()
                .setContent("确认要删除翻译记录？")
                .setRightCallback {
                    // Before emptying the list, any MyApp playFromRecord or playToRecord marker
                    // that points at one of the rows being removed is cleared. Then the adapter is
                    // emptied and TranslateManager.deleteAll runs.
                    lifecycleScope.launch {
                        adapter.data.forEach { record ->
                            if (MyApp.playFromRecord == record.id) {
                                MyApp.playFromRecord = ""
                            }
                            if (MyApp.playToRecord == record.id) {
                                MyApp.playToRecord = ""
                            }
                        }
                        adapter.setList(emptyList())
                        TranslateManager.deleteAll()
                    }
                }
                .show(this)
        }
        binding.ivStart.setSingleClick {
            // A non-blank infoApiTips blocks every start. It is shown as a toast and any running
            // session is ended.
            if (infoApiTips.isNotBlank()){
                Toaster.show(infoApiTips)
                stopTranslate()
                return@setSingleClick
            }
            val freeTotalTime = appInfo.dataDictionary.freetimes
            // The starter runs only inside the audio-permission callback. The trial check happens
            // later, in connectVoiceRecognition.
            PermissionManager.requireAudioPermission {
                // 体验次数检查在 connectVoiceRecognition 中进行
                VoiceTranslateStarter(this@RealTimeFragment, freeTotalTime)()
            }
        }
        // Each scroll recomputes the visibility of the arrows and the clear button.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                showTopBottomUp()
            }
        })
        adapter.setOnChildClickListener(object : TranslateAdapter.OnChildClickListener{
            override fun onChildClick(
                view: View,
                position: Int,
                item: TranslateBean
            ) {
                // Captured before playback, so startSpeech knows whether a session must be stopped
                // first.
                isTranslate = binding.ivStart.isSelected
                view as ImageView
                val anim = view.background as? AnimationDrawable
                // Taps on a view whose background is not an AnimationDrawable are ignored.
                anim?.let {
                    speechText = item.toText
                    // A running animation means this row is currently playing. A second tap stops
                    // the animation, rewinds it to frame 0 and cancels the speech job.
                    if (it.isRunning) {
                        it.stop()
                        it.selectDrawable(0)
                        cancelSpeechPlayback()
                    } else {
                        stopLastSpeechAnimation()
                        speechPosition = position
                        playImageView = view
                        // The voice is chosen in this order. First the row's own saved
                        // speechLanguage; then the last used voice, if its target language matches
                        // this row's; otherwise the view model is asked for the voices of the
                        // target language, and the answer arrives as a handleEvent event.
                        if (item.speechLanguage.isNotBlank()){
                            startSpeech(it, item.speechLanguage)
                        } else if (lastSpeechItem.speechLanguage.isNotBlank() && lastSpeechItem.toLanguage == item.toLanguage) {
                            startSpeech(it, lastSpeechItem.speechLanguage)
                        } else {
                            viewModel.getToSpeech(item.toLanguage, false)
                        }
                    }
                }
            }

            // A double tap skips any saved voice and always asks the view model for the voice
            // list, passing true where a single tap passes false.
            override fun onDoubleClick(
                view: View,
                position: Int,
                item: TranslateBean
            ) {
                stopLastSpeechAnimation()
                speechText = item.toText
                isTranslate = binding.ivStart.isSelected
                speechPosition = position
                playImageView = view as? ImageView
                viewModel.getToSpeech(item.toLanguage, true)
            }
        })

        binding.ivClose.setSingleClick {
            // The close button works in two steps. With text in the field it only clears the text.
            // With an empty field it leaves text mode, closes the keyboard and scrolls to the last
            // row 300 ms later.
            if (binding.etInput.text.toString().isNotBlank()) {
                binding.etInput.setText("")
            } else {
                binding.clWordTranslate.visibility = View.GONE
                binding.clTranslate.visibility = View.VISIBLE
                KeyboardUtils.close(binding.etInput)
                lifecycleScope.launch {
                    delay(300)
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }

        binding.ivTranslation.setSingleClick {
            val inputContent = binding.etInput.text.toString()
            if (inputContent.isBlank()) {
                Toaster.showShort("请输入要翻译的内容")
            } else {
                // The translation runs on IO. The input is cleared on Main only after
                // translateTextInput returns.
                lifecycleScope.launchIO {
                    translateTextInput(this@RealTimeFragment, inputContent)
                    withContext(Dispatchers.Main){
                        binding.etInput.setText("")
                    }
                }
            }
        }

        binding.ivWordTranslate.setSingleClick {
            NetManager.save("点击文字翻译")

            // The voice session is ended before the infoApiTips check, so a blocked tap still
            // stops recording.
            stopTranslate()

            if (infoApiTips.isNotBlank()){
                Toaster.show(infoApiTips)
                return@setSingleClick
            }

            binding.clWordTranslate.visibility = View.VISIBLE
            binding.clTranslate.visibility = View.GONE
            // The hint is built from the two language labels currently shown by MainActivity.
            binding.etInput.hint = "请输入" + fromText + "或者" + toText + "..."
            binding.etInput.postDelayed({ KeyboardUtils.open(binding.etInput) }, 200)
        }

        binding.ivPhotograph.setSingleClick {
            NetManager.save("点击拍照翻译")

            stopTranslate()

            // The photo flow starts only after camera permission is granted. As with text mode,
            // any voice session has already been stopped.
            PermissionManager.requireCameraPermission("拍照翻译") {
                PhotographNavigator(this@RealTimeFragment)()
            }
        }
    }

    /**
     * 上报体验使用量：语音统计类型 1、2，其余统计类型 3、4
     */
    private fun postTranslateCount(name: String) {
        if (adapter.data.isNotEmpty()) {
            val types = if ("语音" == name) listOf(1, 2) else listOf(3, 4)
            var length = 0
            var count = 0
            for (item in adapter.data) {
                if (!item.isCustom && item.isFree && types.contains(item.type)) {
                    count++
                    length += item.fromText.length
                }
            }
            NetManager.saveAd(name + "体验使用量", length.toString(), count.toString())
        }
    }

    /**
     * Receives the view model's results by event name. Each branch writes into adapter rows and
     * persists them through TranslateManager.
     */
    override fun handleEvent(eventType: String, data: Any) {
        when (eventType) {
            "loadRecordList" -> {
                @Suppress("UNCHECKED_CAST")
                val records = data as MutableList<TranslateBean>
                adapter.setList(records)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }

            "translate" -> {
                // The "translate" event carries a Pair of the row id that was passed to
                // viewModel.translate and the TranslationsBean result.
                val (itemId, translationsBean) = data as Pair<*, *>
                translationsBean as TranslationsBean
                // The translation is written into the row it was asked for, which need not be the
                // last one: the next sentence may have added a row meanwhile.
                val index = adapter.data.indexOfLast { it.id == itemId }
                if (index < 0) return
                val lastItem = adapter.data[index]
                lastItem.toText = translationsBean.text
                lastItem.isFree = translationsBean.isFree
                adapter.notifyItemChanged(index)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)

                TranslateManager.update(lastItem)

                // Adds a new placeholder only when the last row is already finished. A row that is
                // still receiving partial results keeps being filled.
                addWaitItem()

                // Only the first three finished translations, counted by the shared
                // translateCount, are sent to NetManager.save. The label is empty for members.
                if (lastItem.showIcon && translateCount < 3) {
                    translateCount++
                    NetManager.save(if (!isMember()) "语音体验" else "", lastItem.fromText + "," + lastItem.toText)
                }
            }

            "getToSpeech" -> {
                @Suppress("UNCHECKED_CAST")
                val languages = data as List<LanguageBean>
                // An empty list means no voice exists for this language. The row is marked
                // showSpeech = false and saved, then a toast is shown.
                if (languages.isEmpty()) {
                    tryCatch {
                        adapter.getItem(speechPosition).showSpeech = false
                        adapter.notifyItemChanged(speechPosition)
                        TranslateManager.update(adapter.getItem(speechPosition))
                    }
                    Toaster.showShort("暂不支持该语种")
                } else {
                    // Otherwise the user picks a voice in a dialog, whose listener starts
                    // playback.
                    showSpeechLanguageDialog(languages)
                }
            }

            "startSpeech" -> {
                @Suppress("UNCHECKED_CAST")
                val languages = data as List<LanguageBean>
                if (languages.isEmpty()) {
                    tryCatch {
                        adapter.getItem(speechPosition).showSpeech = false
                        adapter.notifyItemChanged(speechPosition)
                        TranslateManager.update(adapter.getItem(speechPosition))
                    }
                    Toaster.showShort("暂不支持该语种")
                } else {
                    // Unlike "getToSpeech", this event speaks straight away with the first voice
                    // returned. The bubble tip is shown once, because the flag is cleared before
                    // the popup opens.
                    val anim = playImageView?.background as? AnimationDrawable
                    anim?.let {
                        startSpeech(it, languages[0].locale)
                        if (MyApp.showBubbleTips) {
                            MyApp.showBubbleTips = false
                            showBubblePopup()
                        }
                    }
                }
            }

            "wordTranslate" -> {
                val record = data as TranslateBean

                // This event needs a row already present, because adapter.data.last() throws
                // NoSuchElementException on an empty list. All result fields are copied onto that
                // row and saved.
                val lastItem = adapter.data.last()
                lastItem.fromText = record.fromText
                lastItem.toText = record.toText
                lastItem.fromLanguage = record.fromLanguage
                lastItem.toLanguage = record.toLanguage
                lastItem.type = record.type
                lastItem.showIcon = record.showIcon
                lastItem.isFree = record.isFree

                adapter.notifyItemChanged(adapter.itemCount - 1)
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)

                TranslateManager.update(lastItem)

                if (translateCount < 3) {
                    translateCount++
                    NetManager.save(if (!isMember()) "文本体验" else "", record.fromText + "," + record.toText)
                }
                // 统计所有非自定义、非免费记录的翻译次数和字符数
                for (item in adapter.data) {
                    if (!item.isCustom && !item.isFree) {
                        translateAllCount++
                        translateAllLength += item.fromText.length
                    }
                }
            }

            "wordTranslateFailed" -> {
                // 文本翻译失败时删除对应记录
                val failedId = data as String
                // Removes the last row with the failed id, and does nothing if that row is already
                // gone.
                val index = adapter.data.indexOfLast { it.id == failedId }
                if (index >= 0) {
                    adapter.removeAt(index)
                }
            }

        }
    }

    /**
     * 添加底部占位翻译项：若最后一条已有 icon（或列表为空）则插入一条空白占位。
     */
    private fun addWaitItem() {
        val lastItem = adapter.data.lastOrNull()
        if (lastItem == null || lastItem.showIcon) {
            // type 0 marks a placeholder. stopTranslate removes a last row that still has type 0,
            // and handleRecognitionResult overwrites it.
            val item = TranslateBean(type = 0, showIcon = false)
            adapter.addData(item)
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * 启动前置检查：会员直接通过，非会员检查本地体验次数
     */
    private fun canTranslate(freeTotalTime: Int, isRealTime: Boolean, onGranted: () -> Unit) {
        // 同步过期状态
        syncMembershipExpiry()
        
        // 会员直接通过
        if (isMember()) {
            onGranted()
            return
        }

        // 非会员：检查体验次数是否有效
        val tryPlayType = if (isRealTime) "voiceTrans" else "textTrans"
        val hasRemaining = TrialUsageManager.hasLocalRemaining(tryPlayType)
        if (!hasRemaining) {
            // 次数用完，弹出付费弹框
            TrialUsageManager.showPayPrompt(null)
            return
        }
        
        // 体验次数有效，允许使用
        onGranted()
    }

    /**
     * 服务端体验权限检查：会员直接通过，本地次数已用完时弹出付费弹框
     */
    internal suspend fun ensureServerPermission(tranType: String): Boolean {
        // Members always pass. When the membership sync failed, or a local count remains, the
        // server decides: in token mode through ensureTrialBeforeUse, otherwise through
        // ensureTrialPermission. Only a successful sync with no local count left leads straight to
        // the pay prompt and false. For example, synced=false with no local count still asks the
        // server.
        val synced = syncMembershipExpiry()
        if (isMember()) return true
        if (!synced || TrialUsageManager.hasLocalRemaining(tranType)) {
            return if (TranslateTokenManager.getUseTokenMode()) {
                TrialUsageManager.ensureTrialBeforeUse(tranType, true)
            } else {
                TrialUsageManager.ensureTrialPermission(tranType)
            }
        }
        // The prompt is moved to Main because callers run this on IO.
        withContext(Dispatchers.Main) {
            TrialUsageManager.showPayPrompt(null)
        }
        return false
    }

    /**
     * 服务端权限检查 + token 检查并启动语音识别
     */
    internal fun startVoiceTranslate(freeTotalTime: Int) {
        // Cancelling the previous start keeps two quick taps from running two connections at once.
        voiceStartJob?.cancel()
        voiceStartJob = lifecycleScope.launch {
            // The button and tips switch to recording before the connection finishes. Every
            // failure branch below puts them back through stopTranslate.
            binding.ivStart.isSelected = true
            binding.tvTips.visibility = View.VISIBLE

            // 添加占位消息
            addWaitItem()

            // Token fetch, trial check and engine start all run on IO, off the main thread.
            val result = withContext(Dispatchers.IO) {
                connectVoiceRecognition(freeTotalTime)
            }

            // A start that was cancelled by a newer one leaves the UI to that newer start.
            if (!isActive) return@launch

            when (result) {
                // Only after a successful connection do the timeout, recorder, wave animation and
                // token refresh start, in that order.
                VoiceConnectResult.Success -> {
                    startTimeJob()
                    startRecord()
                    startWaveLine()
                    scheduleActiveSessionRefresh()
                }

                VoiceConnectResult.PermissionDenied -> {
                    stopTranslate()
                    TrialUsageManager.showPayPrompt(null)
                }

                VoiceConnectResult.TokenFailed -> {
                    stopTranslate()
                    // Error code -3 opens the pay prompt with the error text. Any other code only
                    // shows a toast.
                    if (TranslateTokenManager.getLastAzureTokenErrorCode() == -3) {
                        TrialUsageManager.showPayPrompt(TranslateTokenManager.getLastAzureTokenError())
                    } else {
                        Toaster.show(TranslateTokenManager.formatTokenError())
                    }
                }

                VoiceConnectResult.EngineFailed -> {
                    stopTranslate()
                    Toaster.show(TranslateTokenManager.formatTokenError("语音服务连接失败，请稍后重试"))
                }
            }
        }
    }

    /**
     * 非会员：本次语音连接开始前确认服务端权限并刷新额度；会员跳过。
     * 随后获取 token 并启动识别引擎。
     */
    internal suspend fun connectVoiceRecognition(freeTotalTime: Int): VoiceConnectResult {
        // Non-members must have a local count left. The session is renewed when tokens are
        // enabled, and in token mode the server refresh must also succeed. Members skip all three
        // steps.
        if (!isMember()) {
            if (!TrialUsageManager.hasLocalRemaining("voiceTrans")) {
                return VoiceConnectResult.PermissionDenied
            }
            if (TranslateTokenManager.isTokenEnabled()) {
                TranslateTokenManager.renewSessionIfNeeded()
            }
            if (TranslateTokenManager.getUseTokenMode() &&
                !TrialUsageManager.refreshTrialFromServer("voiceTrans")
            ) {
                return VoiceConnectResult.PermissionDenied
            }
        }

        // A token is fetched only when tokens are enabled. Otherwise prepare receives a null token
        // and region.
        val tk = if (TranslateTokenManager.isTokenEnabled()) {
            TranslateTokenManager.ensureAzureToken("voiceTrans")
        } else {
            null
        }
        if (TranslateTokenManager.isTokenEnabled() && tk == null) {
            return VoiceConnectResult.TokenFailed
        }

        if (!SpeechRecognizerHelper.prepare(fromLanguage, toLanguage, tk?.token, tk?.region)) {
            return VoiceConnectResult.EngineFailed
        }

        // Each recognition result is relaunched in lifecycleScope, whose dispatcher is the main
        // thread, so the adapter and views are touched only there.
        val started = SpeechRecognizerHelper.beginContinuousRecognition { text, language, isFinal ->
            lifecycleScope.launch {
                handleRecognitionResult(text, language, isFinal, freeTotalTime)
            }
        }
        // If continuous recognition did not start, this reports EngineFailed, the same as a failed
        // prepare.
        return if (started) VoiceConnectResult.Success else VoiceConnectResult.EngineFailed
    }

    /**
     * 处理 SDK 实时识别回调。[isFinal]=false 为中间结果（更新当前未完成记录）；
     * [isFinal]=true 为最终句。最终句或 ssmode 开启时，消耗体验并交服务端翻译。
     */
    internal suspend fun handleRecognitionResult(fromText: String, fromLanguage: String, isFinal: Boolean, freeTotalTime: Int) {
        // The side is decided by comparing with the screen's source language. With fromLanguage
        // "zh-CN", a result in "zh-CN" gets type 2 and is translated to toLanguage; a result in
        // "en-US" gets type 1 and is translated back to "zh-CN".
        val isFromSide = fromLanguage == this@RealTimeFragment.fromLanguage
        val type = if (isFromSide) 2 else 1
        // Blank results return before startTimeJob, so they neither extend the session nor change
        // rows.
        if (fromText.isBlank()) return

        // Each real result restarts the inactivity countdown.
        startTimeJob()

        // 更新最新一条未完成记录（由 addWaitItem 提供的占位项）
        val lastBean = adapter.data.lastOrNull()
        // With no open row (an empty list, or a finished last row), a new unfinished row is added.
        // Its target language is not set here.
        if (lastBean == null || lastBean.showIcon) {
            val bean = TranslateBean(
                fromText = fromText,
                type = type,
                fromLanguage = fromLanguage,
                showIcon = false
            )
            adapter.addData(bean)
            TranslateManager.add(bean)
        } else {
            lastBean.type = type
            lastBean.fromText = fromText
            lastBean.fromLanguage = fromLanguage
            // showIcon follows isFinal. A final result closes the row, so the next result opens a
            // new one through the branch above.
            lastBean.showIcon = isFinal
            lastBean.toLanguage = if (isFromSide) toLanguage else this@RealTimeFragment.fromLanguage
            adapter.notifyItemChanged(adapter.itemCount - 1)
            // TranslateManager.add is called on every partial result of the same row, not only on
            // the first.
            TranslateManager.add(lastBean)
            if (isFinal) {
                // 统计已识别语句的次数和字符数
                if (lastBean.isFree) {
                    freeSpeechTranslateCount++
                    freeSpeechTranslateLength += lastBean.fromText.length
                } else {
                    translateAllCount++
                    translateAllLength += lastBean.fromText.length
                }
            }
        }

        // 非 ssmode 的中间结果：仅更新 UI，不打体验、不向服务端翻译
        val finalItem = adapter.data.lastOrNull() ?: return
        // With ssmode on, partial results are also charged and translated. The per-id set still
        // charges each row only once.
        if (!appInfo.dataDictionary.ssmode && !isFinal) {
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            return
        }

        // 同一句首次回调才消耗体验次数
        val allowed = withContext(Dispatchers.IO) {
            // A sentence is charged at most once however many callbacks it produces. The check
            // runs on IO because it may call the server.
            // One check at a time: a sentence's partial and final results arrive together, and
            // the second must see the first one's charge.
            voiceTrialLock.withLock { consumeVoiceTransTrialForSentence(finalItem.id) }
        }
        // When denied, the row keeps its text without a translation. Any pay prompt has already
        // been shown inside the check.
        if (!allowed) return

        // The target language uses the same side rule as above. finalItem.id lets the "translate"
        // event find this exact row later.
        viewModel.translate(
            fromText,
            fromLanguage,
            if (fromLanguage == this@RealTimeFragment.fromLanguage) toLanguage else this@RealTimeFragment.fromLanguage,
            "voiceTrans",
            finalItem.id
        )
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * 每句话消耗一次语音体验（仅首次回调时扣减）
     * 已扣减的句子 ID 缓存在 voiceTrialConsumedIds 中，避免重复调用服务端权限接口
     */
    private suspend fun consumeVoiceTransTrialForSentence(itemId: String): Boolean {
        // Members pass without their id being recorded. An id that is already recorded passes
        // without calling the server again.
        if (isMember()) return true
        if (itemId in voiceTrialConsumedIds) return true

        val tryPlayType = "voiceTrans"
        val hasPermission = TrialUsageManager.hasLocalRemaining(tryPlayType)
        if (!hasPermission) {
            TrialUsageManager.showPayPrompt(null)
            return false
        }
        val allowed = ensureServerPermission(tryPlayType)
        // The id is recorded only on success, so a denied sentence is checked again on its next
        // callback.
        if (allowed) voiceTrialConsumedIds.add(itemId)
        return allowed
    }

    /**
     * 停止语音识别，将占位气泡转为已完成状态；无内容则移除占位气泡。
     */
    internal fun stopTranslate() {
        // The token refresh is cancelled first, then the recorder and wave animation stop, then
        // the recognizer. The last row is settled only after that.
        TranslateTokenManager.cancelRefresh("voiceTrans")
        stopRecord()
        stopWaveLine()

        binding.ivStart.isSelected = false
        binding.ivStart.visibility = View.VISIBLE
        binding.tvTips.visibility = View.GONE
        SpeechRecognizerHelper.stopRecognition()

        // 更新占位消息
        val lastBean = adapter.data.lastOrNull()
        if (lastBean != null) {
            // A type-0 row never received speech, so it is dropped. A filled row is marked
            // finished and saved, even if it was only a partial result.
            if (lastBean.type == 0) {
                // 无语音内容，移除占位气泡
                adapter.remove(lastBean)
            } else {
                // 已有内容，转为已完成状态
                lastBean.showIcon = true
                adapter.notifyItemChanged(adapter.itemCount - 1)
                TranslateManager.update(lastBean)
            }
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * 实时语音识别中随 API 调度无感换票。
     */
    private fun scheduleActiveSessionRefresh() {
        // Refresh is scheduled only in token mode. The callback skips a fragment that is detached
        // or has no view, and a null refresh result changes nothing.
        if (!TranslateTokenManager.getUseTokenMode()) return
        TranslateTokenManager.scheduleAzureRefresh("voiceTrans") { refreshed ->
            if (!isAdded || view == null) return@scheduleAzureRefresh
            withContext(Dispatchers.IO) {
                "语音识别 token 会话续期".debugLog("TranslateToken")
                refreshed?.let { refreshSessionRecognizer(this@RealTimeFragment, it) }
            }
        }
    }

    private fun startWaveLine() {
        binding.waveLine.visibility = View.GONE
        binding.waveLineView.startAnim()
        binding.waveLineView.setVolume(60)
    }

    private fun stopWaveLine() {
        binding.waveLineView.setVolume(0)
        binding.waveLineView.postDelayed({
            binding.waveLineView.stopAnim()
            binding.waveLine.visibility = View.VISIBLE
        }, 500)
    }

    /**
     * 停止上一首语音动画
     */
    private fun stopLastSpeechAnimation() {
        // Only resets the previous play icon to frame 0. Stopping the audio is left to
        // cancelSpeechPlayback.
        val anim = playImageView?.background as? AnimationDrawable
        anim?.let {
            it.stop()
            it.selectDrawable(0)
        }
    }

    /**
     * 取消语音朗读任务并停止播放
     */
    private fun cancelSpeechPlayback() {
        // Cancelling the job stops a playback that has not yet reached speak. stopSpeak ends audio
        // that is already playing.
        speechJob?.cancel()
        speechJob = null
        speechSynthesizerHelper.stopSpeak()
    }

    /**
     * Playback is cancelled before super.onPause, and the voice session and icon are reset after
     * it.
     */
    override fun onPause() {
        cancelSpeechPlayback()
        super.onPause()
        stopTranslate()
        stopLastSpeechAnimation()
    }

    /**
     * 暂停语音识别与朗读
     */
    fun pause() {
        // The same teardown as onPause, for callers outside the fragment lifecycle.
        cancelSpeechPlayback()
        stopTranslate()
        stopLastSpeechAnimation()
    }

    /**
     * 语言设置变更后更新识别器语言，不会自动开始录音。
     */
    fun resetInit() {
        // Fetches the token on IO first. If the fragment lost its view meanwhile, it stops without
        // touching the recognizer.
        lifecycleScope.launch {
            val tk = if (TranslateTokenManager.isTokenEnabled()) {
                withContext(Dispatchers.IO) {
                    TranslateTokenManager.ensureAzureToken("voiceTrans", false)
                }
            } else null
            if (!isAdded || view == null) return@launch
            val selected = binding.ivStart.isSelected
            withContext(Dispatchers.IO) {
                val tokenEnabled = TranslateTokenManager.isTokenEnabled()
                // The branches are as follows. While recording, prepare runs only if a token was
                // obtained, and the recording is never restarted. Idle with tokens enabled but
                // none obtained releases the recognizer. Idle with a token prepares it. With
                // tokens disabled only the languages change. A session running with tokens
                // disabled falls into the first branch and is left unchanged.
                when {
                    selected -> {
                        // 正在识别：仅更新语言，不重启
                        if (tk != null) {
                            SpeechRecognizerHelper.prepare(fromLanguage, toLanguage, tk.token, tk.region)
                        }
                    }
                    tokenEnabled && tk == null -> {
                        SpeechRecognizerHelper.releaseRecognizer()
                    }
                    tokenEnabled -> {
                        // tk is non-null here, because the previous branch catches the null case.
                        SpeechRecognizerHelper.prepare(fromLanguage, toLanguage, tk!!.token, tk.region)
                    }
                    else -> {
                        // token 未开启：仅更新语言
                        SpeechRecognizerHelper.updateLanguages(fromLanguage, toLanguage)
                    }
                }
            }
        }
    }

    private fun startRecord() {
        // The recorder is configured on every start: the shared config, max record time 3600000,
        // volume reports every 200. The listener is attached before start is called.
        idealRecorder?.setRecordConfig(recordConfig)
            ?.setMaxRecordTime(3600000)
            ?.setVolumeInterval(200)

        idealRecorder?.setStatusListener(statusListener)
        idealRecorder?.start()

        // The screen is kept on while recording, and stopRecord clears the flag again.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    private var statusListener: StatusListener = object : StatusListener {
        override fun onStartRecording() {
            "录音中".debugLog("IdealRecorder")
        }

        override fun onRecordData(data: ShortArray, length: Int) {
            ("current buffer size is $length").debugLog("IdealRecorder")
        }

        override fun onVoiceVolume(volume: Int) {
            // The reported volume is shifted and scaled for the wave view. For example, 52 gives
            // (52 - 40) * 5 = 60, 40 gives 0, and anything below 40 gives a negative value.
            binding.waveLineView.setVolume((volume - 40) * 5)
            ("current volume is $volume").debugLog("IdealRecorder")
        }

        override fun onRecordError(code: Int, errorMsg: String) {
            ("录音错误$errorMsg").debugLog("IdealRecorder")
        }

        override fun onFileSaveFailed(error: String) {
            Toaster.show("文件保存失败")
        }

        override fun onFileSaveSuccess(fileUri: String, volumeInterval: Long) {
        }

        override fun onStopRecording() {}
    }

    private fun getSaveFilePath(): String {
        val saveDir = File(activity?.externalCacheDir?.absolutePath,"Audio")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        return File(saveDir, System.currentTimeMillis().toString() + ".wav").absolutePath
    }

    private fun stopRecord() {
        idealRecorder?.stop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun showTopBottomUp() {
        // canScrollVertically(1) being false means the list cannot move down, so it is at the
        // bottom. The same call with -1 tests the top.
        val isBottom: Boolean = !binding.recyclerView.canScrollVertically(1) //到底部
        val isTop: Boolean = !binding.recyclerView.canScrollVertically(-1) //到顶部
        lifecycleScope.launch(Dispatchers.Main) {
            // 如果已在底部，隐藏下箭头；否则显示
            binding.ivBottomUp.visibility = if (isBottom) View.GONE else View.VISIBLE
            // 如果已在顶部，隐藏上箭头；否则显示
            binding.ivTopUp.visibility = if (isTop) View.GONE else View.VISIBLE
            // 如果列表为空或全是自定义记录，隐藏清空记录按钮
            binding.ivClear.visibility = if (adapter.data.all { it.isCustom }) View.GONE else View.VISIBLE

            // When llTranslate is at most 50 px taller than the list, llRight is centred by its
            // bottom margin. For example, heights 1000 and 200 give a margin of (1000 - 200) / 2 =
            // 400. The changes are posted to Main, so they apply after the current callback
            // returns. all() on an empty list is true, so the clear button also hides when there
            // are no rows.
            val llTranslateHeight = binding.llTranslate.height
            val height = llTranslateHeight - binding.recyclerView.height
            if (height <= 50){
                binding.llRight.marginBottom((llTranslateHeight - binding.llRight.height) / 2)
            } else {
                binding.llRight.marginBottom(0)
            }
        }
    }

    /**
     * The countdown length is appInfo.dataDictionary.timeout. When it finishes it calls
     * stopTimeJob, which ends the session.
     */
    private fun startTimeJob() {
        timeJob?.cancel()
        timeJob = TimeUtil.countDown(duration = appInfo.dataDictionary.timeout, onFinish = {
            stopTimeJob()
        }, coroutineScope = lifecycleScope)
    }

    /**
     * Acts only while a countdown is stored. It cancels the countdown, ends the session and clears
     * the field.
     */
    private fun stopTimeJob() {
        timeJob?.let {
            it.cancel()
            stopTranslate()
            timeJob = null
        }
    }

    private fun showBubblePopup() {
        // The popup is created once and reused for every later tip.
        if (bubblePopup == null) {
            bubblePopup = BubblePopup(requireContext())
        }
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.apply {
            showBubblePopupLocation(this, findFirstVisibleItemPosition())
        }
    }

    private fun showBubblePopupLocation(layoutManager: LinearLayoutManager, index: Int){
        // Starting from the first visible position, it walks down to the first row whose ivPlay
        // sits at or below llTranslate's top and shows the popup just under that icon. The walk
        // stops when index reaches childCount or when a row or its icon cannot be found.
        if (index < layoutManager.childCount){
            val firstItemView = layoutManager.findViewByPosition(index) ?: return
            val ivPlay = firstItemView.findViewById<View>(R.id.ivPlay) ?: return
            val location = IntArray(2)
            ivPlay.getLocationOnScreen(location)
            if (location[1] >= binding.llTranslate.getLocation()[1]){
                bubblePopup?.showPopupWindow(0, location[1] + ivPlay.height)
            } else {
                showBubblePopupLocation(layoutManager, index + 1)
            }
        }
    }

    private fun showSpeechLanguageDialog(list: List<LanguageBean>){
        // Picking a voice starts speech right away. Closing the dialog shows the bubble if the
        // flag is still set; the flag is not cleared here.
        val speechLanguageDialog = SpeechLanguageDialog(list)
        speechLanguageDialog.listener = { speechLanguage: LanguageBean ->
            val anim = playImageView?.background as? AnimationDrawable
            anim?.let { startSpeech(it, speechLanguage.locale) }
        }
        speechLanguageDialog.dismissDialog = {
            if (MyApp.showBubbleTips) {
                showBubblePopup()
            }
        }
        speechLanguageDialog.show(this)
    }

    private fun startSpeech(anim: AnimationDrawable, locale: String) {
        // Ends a running voice session first, using the state captured at tap time.
        if (isTranslate){
            stopTranslate()
        }

        // The chosen voice is saved on the row and remembered as lastSpeechItem for later rows
        // with the same target language. tryCatch covers a stale or -1 speechPosition.
        tryCatch {
            adapter.data[speechPosition].speechLanguage = locale
            TranslateManager.update(adapter.data[speechPosition])
            lastSpeechItem = adapter.data[speechPosition]
        }
        // Any earlier playback is cancelled before the new job is stored in speechJob.
        cancelSpeechPlayback()

        anim.start()
        // Token, engine set-up and speaking run on IO. The isActive checks between steps let
        // cancelSpeechPlayback stop the job before anything is spoken.
        speechJob = lifecycleScope.launchIO {
            val tk = TranslateTokenManager.ensureAzureToken("voiceTrans")
            if (!isActive) return@launchIO
            val tokenEnabled = TranslateTokenManager.isTokenEnabled()
            if (tokenEnabled && tk == null) {
                // If the token is missing, the animation is reset on the main thread, the reason
                // is shown (pay prompt on -3, else a toast) and nothing is spoken.
                launchMain {
                    stopSpeechAnimation(anim)
                }
                return@launchIO
            }
            if (!isActive) return@launchIO
            // The shared synthesizer is set up again for each playback, with the chosen locale and
            // token. SpeakListenerAction receives the animation for the playback callbacks.
            speechSynthesizerHelper.init(locale, tk?.token, tk?.region)
            if (!isActive) return@launchIO
            speechSynthesizerHelper.speak(speechText, SpeakListenerAction(this@RealTimeFragment, anim))
        }
    }

    override fun onDestroy() {
        // Unregisters this fragment from ActivityManager after the base teardown.
        super.onDestroy()
        ActivityManager.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // For non-members, user info is reloaded on every resume.
        if (!isMember()){
            NetManager.getMyInfo()
        }
    }

    override fun onReceiveEvent(eventCode: String, data: Any?) {
        // An "updateRecord" event replaces the matching row object in place and redraws it. The
        // record is saved through TranslateManager even when no row matches.
        if (eventCode == "updateRecord") {
            val translateBean = data as? TranslateBean ?: return
            adapter.data.find { it.id == translateBean.id }?.let { bean ->
                val index = adapter.data.indexOf(bean)
                adapter.data[index] = translateBean
                adapter.notifyItemChanged(index)
            }
            TranslateManager.update(translateBean)
        }
    }

    // 复用的 SpeechSynthesizerHelper，避免每次创建实例
    private val speechSynthesizerHelper: SpeechSynthesizerHelper by lazy {
        // One synthesizer instance serves all playbacks. cancelSpeechPlayback calls stopSpeak on
        // this same instance.
        SpeechSynthesizerHelper()
    }

    /**
     * The display labels of MainActivity's two language switches. They are used only to build the
     * text-mode hint.
     */
    private val fromText : String
        get() = (activity as? MainActivity)?.binding?.switchLanguage1?.text.toString()

    private val toText : String
        get() = (activity as? MainActivity)?.binding?.switchLanguage2?.text.toString()

    /** 当前源语言 */
    internal val fromLanguage: String
        get() = (activity as? MainActivity)?.fromLanguage ?: "zh-CN"

    /** 当前目标语言 */
    internal val toLanguage: String
        get() = (activity as? MainActivity)?.toLanguage ?: "en-US"

    /** 启动语音连接的结果 */
    internal enum class VoiceConnectResult { Success, PermissionDenied, TokenFailed, EngineFailed }

}
