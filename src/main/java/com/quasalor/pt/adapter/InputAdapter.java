/*
 * Shows a conversation of translation rows, each drawn as a left or right bubble chosen by the
 * row's leftAndRight value, with source text, translated text, copy, word lookup and speaker
 * controls. Rows come in through setData or addData. A row whose translated text equals the marker
 * string is pending and shows animated dots until a finished row replaces it. All pending rows
 * share one ValueAnimator: each pending bind adds an update listener for its own holder, and the
 * animator is cancelled and dropped on clean(), on detach, or when a finished row binds while no
 * row is pending. horn() must run before any finished row binds, because hornlist is searched
 * then.
 */
package com.quasalor.pt.adapter;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.wordlearning.WordLearningActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order, read by position in every bind and click handler, so a position
     * passed to setRead or captured at bind time must still be valid here.
     */
    public List<RealTimeBean> typeList = new ArrayList<>();
    /**
     * View type 1 inflates left_item and 2 inflates right_item; getItemViewType maps every other
     * case to 1.
     */
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;
    /**
     * Receives speaker taps from finished rows; it may stay null, in which case a tap only resets
     * the row's voice state.
     */
    private MainAdapter.OnChildClickListener listener;
    /**
     * Set while attached; taps reach the listener only while this is non-null.
     */
    private RecyclerView recyclerView;
    /**
     * Filled by horn(); a row's target language is searched in it as a substring, so "en" counts
     * as playable if it appears anywhere in the text.
     */
    private String hornlist;
    /**
     * One animator serves the whole adapter. The first pending item to bind creates it, and a
     * finished item bound when no item is pending any more cancels it and sets it back to null.
     */
    ValueAnimator valueAnimator;
    /**
     * Dot frames indexed by the animator value modulo 3: values 0, 1, 2 and 3 give one, two, three
     * and again one dot.
     */
    private String[] dotText = new String[]{" . ", " . . ", " . . ."};

    /**
     * 构造方法
     *
     * @param context
     */
    public InputAdapter(Context context) {
        mContext = context;
    }

    /**
     * 填充数据
     *
     * @param data
     */
    public void setData(List<RealTimeBean> data) {
        // Replaces the rows with the caller's items and rebinds all of them; binding each pending
        // row adds one more listener to the shared animator.
        typeList.clear();
        typeList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清除屏幕
     */
    public void clean() {
        // Cancelling and nulling the animator also drops every listener that pending binds added,
        // so the next pending bind starts with a fresh one.
        typeList.clear();
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        notifyDataSetChanged();
    }

    /**
     * 添加实时翻译
     *
     * @param data
     */
    public void addData(RealTimeBean data) {
        // A full rebind rather than an insert notice, so every visible pending row registers
        // another update listener on the shared animator.
        typeList.add(data);
        notifyDataSetChanged();
    }

    /**
     * 获取可以播放的语言列表
     */
    public void horn() {
        hornlist = CacheStoreKt.getAppInfo().getDataDictionary().getSpeech();
    }

    /**
     * 已经播放的语言状态
     *
     * @param position
     * @param Language
     */
    public void setRead(int position, String Language) {
        // Only the stored row changes; no notify is sent, so the view picks this up at its next
        // bind.
        typeList.get(position).setLANGUAGEREADING(Language);
    }


    /**
     * 读取对话消息
     *
     * @param listener
     */
    public void setOnChildClickListener(MainAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so speaker taps can hand the parent list to the listener.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the reference stops taps from reaching the listener, and cancelling the
        // animator stops dot updates on views that are no longer shown.
        this.recyclerView = null;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 1 and 2 are built; getItemViewType returns nothing else, so the holder
        // returned is never null. Rows are inflated with no parent view.
        RecyclerView.ViewHolder viewholder = null;
        View view;
        if (viewType == ITEM_TYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.left_item, null);
            viewholder = new ViewHolderLeft(view);

        } else if (viewType == ITEM_TYPE_TWO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.right_item, null);
            viewholder = new ViewHolderRight(view);
        }
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //这句是true控制要不要回收View对象
        holder.setIsRecyclable(false);//不回收view
        // Holders are kept out of the recycle pool, so the views an animator listener holds are
        // not handed to another row through recycling.
        if (holder instanceof ViewHolderLeft) {
            //逻辑跟onCreata一样，可以把变化的属性抽出来，设置一个值，然后判断赋值
            bindViewHolderOne((ViewHolderLeft) holder, position);
        } else if (holder instanceof ViewHolderRight) {
            //逻辑跟onCreata一样，可以把变化的属性抽出来，设置一个值，然后判断赋值
            bindViewHolderTwo((ViewHolderRight) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // An out-of-range position, a null row, any other leftAndRight value or an exception
            // falls through to the left layout; e.g. a leftAndRight of 0 or 3 renders as left.
            if (this.typeList != null && this.typeList.size() > position && this.typeList.get(position) != null) {
                if (this.typeList.get(position).getLeftAndRight() == 1) {
                    return ITEM_TYPE_ONE;
                } else if (this.typeList.get(position).getLeftAndRight() == 2) {
                    return ITEM_TYPE_TWO;
                }
            }
        } catch (Exception e) {
        }
        return ITEM_TYPE_ONE;

    }

    private boolean isPending(int position) {
        // Negative positions are rejected, which covers NO_POSITION (-1) returned by
        // getAdapterPosition for a holder that is not bound.
        return position >= 0 && position < typeList.size() && TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&");
    }

    private boolean hasPending() {
        // Linear scan over all rows; decides whether the shared animator is still needed.
        for (int i = 0; i < typeList.size(); i++) {
            if (isPending(i)) return true;
        }
        return false;
    }

    /**
     * 左面消息加载
     *
     * @param holder
     * @param position
     */
    private void bindViewHolderOne(final ViewHolderLeft holder, int position) {
        //如果值为空，发送动态小圆点
        if (TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&")) {
            //翻译进度发送
            if (valueAnimator == null) {
                // Created and started only when none exists; later pending binds reuse the running
                // animator. ofInt(0, 3) over 800 ms yields values 0 to 3 each cycle, repeating
                // until cancelled.
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.start();
            }
            // Each pending bind adds a listener for its own holder, which writes the dots only while
            // that holder's row is still pending.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int intValue = (int) animation.getAnimatedValue();
                    // The position is read at each update, not at bind time, so a row that has
                    // finished since binding stops receiving dots.
                    if (isPending(holder.getAdapterPosition())) {
                        holder.input_translated_language_1.setText(" " + dotText[intValue % dotText.length]);
                    }
                }
            });
            //显示翻译进度
            holder.progressBar_speech.setVisibility(View.VISIBLE);
            // The speaker area keeps its space but is hidden, and the word lookup is removed while
            // the row waits.
            holder.play_source_voice_layout.setVisibility(View.INVISIBLE);
            holder.left_word_dictionary.setVisibility(View.GONE);
        } else {
            //初始化动画
            if (valueAnimator != null && !hasPending()) {
                // The shared animation stops once no row is pending.
                valueAnimator.cancel();
                valueAnimator = null;
            }
            // Speaker icons are hidden when the target language does not occur in hornlist.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                holder.play_source_voice_image_2.setVisibility(View.INVISIBLE);
                holder.play_source_voice_image_1.setVisibility(View.INVISIBLE);
            } else {
                //是否发现播放状态
                if (typeList.get(position).isVoiceStatus()) {
                    // image_2 is only ever switched on here; when voiceStatus is false this bind
                    // leaves its visibility as it was.
                    holder.play_source_voice_image_2.setVisibility(typeList.get(position).isVoiceStatus() ? View.VISIBLE : View.INVISIBLE);
                }
                //发现喇叭
                holder.play_source_voice_image_1.setVisibility(View.VISIBLE);
            }
            String language_2 = typeList.get(position).getInputLanguage();
            String language_3 = typeList.get(position).getAfterLanguage();
            // Only the first two characters are compared, e.g. "zh-CN" becomes "zh" and "en" stays
            // as it is; lookup shows only when both sides are en or zh.
            if (language_2.length() > 2) {
                language_2 = language_2.substring(0, 2);
            }
            if (language_3.length() > 2) {
                language_3 = language_3.substring(0, 2);
            }
            //如果存在英文跟中文，显示查词
            if ((TextUtils.equals(language_2, "en") || TextUtils.equals(language_2, "zh")) && (TextUtils.equals(language_3, "en") || TextUtils.equals(language_3, "zh"))) {
                holder.left_word_dictionary.setVisibility(View.VISIBLE);
            } else {
                holder.left_word_dictionary.setVisibility(View.GONE);
            }
            //隐藏翻译进度
            holder.progressBar_speech.setVisibility(View.GONE);
            holder.input_translated_language_1.setText(typeList.get(position).getInputText());
            holder.input_translated_language_2.setText(typeList.get(position).getAfterText());
            holder.input_translated_language_2.setVisibility(View.VISIBLE);
            // For this literal input text the speaker icon is removed and the copy button is left
            // untouched; otherwise the copy button is shown and wired.
            if (TextUtils.equals(typeList.get(position).getInputText(), "翻译失败")) {
                holder.play_source_voice_image_1.setVisibility(View.GONE);
            } else {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the translated text of the row at its bind-time position, then
                        // shows the two-second prompt.
                        clip.setPrimaryClip(ClipData.newPlainText("Label", typeList.get(position).getAfterText()));
                        copydialog();
                    }
                });
            }
            holder.left_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens word learning with the translated text under the "content" extra.
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            holder.play_source_voice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the playing indicator and clears voiceStatus before forwarding, so a
                    // later rebind does not show it again; the bind-time position and its row are
                    // passed on.
                    holder.play_source_voice_image_2.setVisibility(View.INVISIBLE);
                    typeList.get(position).setVoiceStatus(false);
                    if (recyclerView != null && listener != null) {
                        listener.onChildClick(recyclerView, v, position, typeList.get(position));
                    }
                }
            });
        }

    }

    /**
     * 右面消息加载
     *
     * @param holder
     * @param position
     */
    private void bindViewHolderTwo(final ViewHolderRight holder, final int position) {
        //如果值为空，发送动态小圆点
        if (TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&")) {
            //显示翻译进度
            holder.progressBar_speech_right.setVisibility(View.VISIBLE);
            // The speaker area keeps its space but is hidden, and the word lookup is removed while
            // the row waits.
            holder.right_voice_layout.setVisibility(View.INVISIBLE);
            //清空查词
            holder.right_word_dictionary.setVisibility(View.GONE);
            //翻译进度发送
            if (valueAnimator == null) {
                // Same 800 ms cycle as on the left; each listener updates right_language_text_1 of
                // its own holder.
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int intValue = (int) animation.getAnimatedValue();
                    // Same guard as the left side: dots are written only while this holder's
                    // current row is pending.
                    if (isPending(holder.getAdapterPosition())) {
                        holder.right_language_text_1.setText(" " + dotText[intValue % dotText.length]);
                    }
                }
            });
            // Unlike the left side, start() runs on every pending right-hand bind, so each such
            // bind restarts the shared cycle from 0 for all pending rows.
            valueAnimator.start();
        } else {
            //初始化动画
            if (valueAnimator != null && !hasPending()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            // The right side removes the speaker icons with GONE rather than hiding them.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                //设置隐藏
                holder.right_translation_image_1.setVisibility(View.GONE);
                holder.right_translation_image_2.setVisibility(View.GONE);
            } else {
                // 设置已经发现喇叭
                holder.right_translation_image_1.setVisibility(View.VISIBLE);
                if (typeList.get(position).isVoiceStatus()) {
                    holder.right_translation_image_2.setVisibility(View.VISIBLE);
                }
            }
            String language_2 = typeList.get(position).getInputLanguage();
            String language_3 = typeList.get(position).getAfterLanguage();
            // Same two-letter comparison as the left side, e.g. "en-US" becomes "en".
            if (language_2.length() > 2) {
                language_2 = language_2.substring(0, 2);
            }
            if (language_3.length() > 2) {
                language_3 = language_3.substring(0, 2);
            }
            //如果存在英文跟中文，显示查词
            if ((TextUtils.equals(language_2, "en") || TextUtils.equals(language_2, "zh")) && (TextUtils.equals(language_3, "en") || TextUtils.equals(language_3, "zh"))) {
                holder.right_word_dictionary.setVisibility(View.VISIBLE);
            } else {
                holder.right_word_dictionary.setVisibility(View.GONE);
            }
            //隐藏翻译进度
            holder.progressBar_speech_right.setVisibility(View.GONE);
            holder.right_language_text_1.setText(typeList.get(position).getInputText());
            holder.right_language_text_2.setText(typeList.get(position).getAfterText());
            holder.right_language_text_2.setVisibility(View.VISIBLE);
            // For this literal input text the speaker icon is removed and the copy button is left
            // untouched; otherwise the copy button is shown and wired.
            if (TextUtils.equals(typeList.get(position).getInputText(), "翻译失败")) {
                holder.right_translation_image_1.setVisibility(View.GONE);
            } else {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("Label", typeList.get(position).getAfterText()));
                        copydialog();
                    }
                });
            }
            holder.right_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            holder.right_voice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.right_translation_image_2.setVisibility(View.INVISIBLE);
                    // Clears voiceStatus before forwarding so a later rebind does not show the
                    // indicator again.
                    typeList.get(position).setVoiceStatus(false);
                    if (recyclerView != null && listener != null) {
                        listener.onChildClick(recyclerView, v, position, typeList.get(position));
                    }
                }
            });
        }
    }


    /**
     * Shape of a row tap: the parent list, the tapped view, the row position and its item.
     */
    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position, RealTimeBean bean);
    }

    /**
     * Left bubble views, looked up once in left_item when the holder is created.
     */
    class ViewHolderLeft extends RecyclerView.ViewHolder {

        private LinearLayout copy_button;
        private ImageView play_source_voice_image_1;
        private TextView input_translated_language_1;
        private TextView input_translated_language_2;
        private RelativeLayout play_source_voice_layout;
        private ImageView play_source_voice_image_2;
        private TextView left_word_dictionary;
        private ProgressBar progressBar_speech;

        public ViewHolderLeft(@NonNull View itemView) {
            super(itemView);
            copy_button = itemView.findViewById(R.id.copy_button);
            play_source_voice_image_1 = itemView.findViewById(R.id.play_source_voice_image_1);
            input_translated_language_1 = itemView.findViewById(R.id.input_translated_language_1);
            input_translated_language_2 = itemView.findViewById(R.id.input_translated_language_2);
            play_source_voice_layout = itemView.findViewById(R.id.play_source_voice_layout);
            play_source_voice_image_2 = itemView.findViewById(R.id.play_source_voice_image_2);
            left_word_dictionary = itemView.findViewById(R.id.left_word_dictionary);
            progressBar_speech = itemView.findViewById(R.id.progressBar_speech);

        }
    }

    /**
     * Right bubble views from right_item; copy_button is a RelativeLayout here, unlike the left
     * side's LinearLayout, though both use the same id.
     */
    class ViewHolderRight extends RecyclerView.ViewHolder {
        private RelativeLayout copy_button;
        private ImageView right_translation_image_1;
        private TextView right_language_text_1;
        private TextView right_language_text_2;
        private RelativeLayout right_voice_layout;
        private ImageView right_translation_image_2;
        private TextView right_word_dictionary;
        private ProgressBar progressBar_speech_right;

        public ViewHolderRight(@NonNull View itemView) {
            super(itemView);
            copy_button = itemView.findViewById(R.id.copy_button);
            right_translation_image_1 = itemView.findViewById(R.id.right_translation_image_1);
            right_language_text_1 = itemView.findViewById(R.id.right_language_text_1);
            right_language_text_2 = itemView.findViewById(R.id.right_language_text_2);
            right_voice_layout = itemView.findViewById(R.id.right_voice_layout);
            right_translation_image_2 = itemView.findViewById(R.id.right_translation_image_2);
            right_word_dictionary = itemView.findViewById(R.id.right_word_dictionary);
            progressBar_speech_right = itemView.findViewById(R.id.progressBar_speech_right);
        }
    }

    /**
     * Shows the copy prompt at the top at full width and closes it after 2000 ms.
     */
    public void copydialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);//创建Dialog并设置样式主题
        View mView = View.inflate(mContext, R.layout.copy_prompt_window, null);
        dialog.setContentView(mView);//设置布局
        Window win = dialog.getWindow();
        win.setGravity(Gravity.TOP);//设置窗口置顶
        // Full width and content height, pinned to the top by the gravity set above.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();//显示对话框
        //二秒后自动消失
        final Timer t = new Timer();
        // The task runs once on the Timer's own thread after 2000 ms; cancelling the Timer inside
        // it lets that thread end.
        t.schedule(new TimerTask() {
            public void run() {
                dialog.dismiss();
                t.cancel();
            }
        }, 2000);
    }

}
