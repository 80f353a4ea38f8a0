/*
 * Shows translation results as a two-sided chat list, one row per RealTimeBean in typeList, placed
 * in a left or right layout by its getLeftAndRight value. Callers fill the list through setData,
 * addData and clean, and must call horn() before any finished row binds, because both bind methods
 * search hornlist. A row whose afterText is "&&&&&" is pending: it shows a progress bar and
 * cycling dots, driven by one ValueAnimator that all rows share and that stops once no pending row
 * is left, on clean, or on detach. Finished rows show the source and translated text, a copy
 * button, a word-learning link for Chinese/English pairs, and a voice area whose taps are passed
 * to OnChildClickListener.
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

import com.common.frame.extension.ViewExtKt;
import com.quasalor.pt.R;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.cache.CacheStoreKt;
import com.quasalor.pt.ui.wordlearning.WordLearningActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tech.oom.idealrecorder.utils.Log;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes from getItemViewType: 1 builds a left_item row and 2 builds a right_item
     * row.
     */
    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;

    private RecyclerView recyclerView;
    /**
     * Frames of the waiting dots. The animator yields 0..3 and the value is taken modulo 3, so 3
     * shows the first frame again.
     */
    private String[] dotText = new String[]{" . ", " . . ", " . . ."};
    private Context mContext;
    /**
     * Public and read directly by every bind and click handler; positions passed to listeners
     * index into it.
     */
    public List<RealTimeBean> typeList = new ArrayList<>();
    /**
     * Speech-capable languages read from the cached app info by horn(). A row shows its speaker
     * icons only when its afterLanguage occurs in this string. It is null until horn() runs.
     */
    private String hornlist;
    /**
     * Mode flag for left rows only: 0 hides the left voice icons and attaches no touch handler,
     * and any other value shows the icons and enables taps.
     */
    private int type = 0;

    /**
     * Replaces the contents by copying the given list's elements, so later adds or removes on the
     * caller's list are not seen here.
     */
    public void setData(List<RealTimeBean> list) {
        typeList.clear();
        typeList.addAll(list);
        notifyDataSetChanged();
    }

    public void setType(int a){
        this.type=a;
    }


    /**
     * Also cancels and drops the shared animator, so no dot animation keeps running against an
     * empty list.
     */
    public void clean() {
        typeList.clear();
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one row. The full refresh rebinds every row, and each rebind re-checks whether the
     * animator is still needed.
     */
    public void addData(RealTimeBean realTimeBean) {
        typeList.add(realTimeBean);
        notifyDataSetChanged();
    }

    public void horn() {
        // Must run before the first finished row binds, since both bind methods call indexOf on
        // this value.
        hornlist = CacheStoreKt.getAppInfo().getDataDictionary().getSpeech();
    }

    /**
     * Changes the bean in place without a notify call, so a row already on screen is not redrawn.
     * A position outside the list throws.
     */
    public void setRead(int position, String lang) {
        typeList.get(position).setLANGUAGEREADING(lang);
    }

    public interface OnChildClickListener {

        /**
         * Called with the bind-time position on a single tap of a row's voice area, after that
         * row's voiceStatus has been cleared.
         */
        void onChildClick(RecyclerView recyclerView, View childView, int position, RealTimeBean realTimeBean);

        /**
         * Same as onChildClick, but for a double tap.
         */
        void onDoubleClick(RecyclerView recyclerView, View childView, int position, RealTimeBean realTimeBean);
    }

    private OnChildClickListener listener;

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so listener calls can pass the RecyclerView. Taps are dropped while it is null.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels the shared animator so it stops updating holders that are no longer shown.
        this.recyclerView = null;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }


    /**
     * Views of left_item. Here copy_button is a LinearLayout, while the right row uses a
     * RelativeLayout, so each cast must match its layout.
     */
    class ViewHolderLeft extends RecyclerView.ViewHolder {
        private LinearLayout copy_button;
        private TextView input_translated_language_1;
        private TextView input_translated_language_2;
        private RelativeLayout play_source_voice_layout;
        private ImageView play_source_voice_image_2;
        private ProgressBar progressBar_speech;
        private TextView left_word_dictionary;
        private ImageView play_source_voice_image_1;

        public ViewHolderLeft(View itemView) {
            super(itemView);
            copy_button = (LinearLayout) itemView.findViewById(R.id.copy_button);
            input_translated_language_1 = itemView.findViewById(R.id.input_translated_language_1);
            input_translated_language_2 = itemView.findViewById(R.id.input_translated_language_2);
            play_source_voice_layout = itemView.findViewById(R.id.play_source_voice_layout);
            play_source_voice_image_2 = itemView.findViewById(R.id.play_source_voice_image_2);
            progressBar_speech = itemView.findViewById(R.id.progressBar_speech);
            left_word_dictionary = itemView.findViewById(R.id.left_word_dictionary);
            play_source_voice_image_1 = itemView.findViewById(R.id.play_source_voice_image_1);
        }
    }

    class ViewHolderRight extends RecyclerView.ViewHolder {
        private ImageView right_translation_image_1;
        private RelativeLayout copy_button;
        private TextView right_language_text_1;
        private TextView right_language_text_2;
        private RelativeLayout right_voice_layout;
        private ImageView right_translation_image_2;
        private ProgressBar progressBar_speech_right;
        private RelativeLayout right_voice_layout_pro;
        private TextView right_word_dictionary;

        public ViewHolderRight(View itemView) {
            super(itemView);
            right_translation_image_1 = itemView.findViewById(R.id.right_translation_image_1);
            copy_button = (RelativeLayout) itemView.findViewById(R.id.copy_button);
            right_language_text_1 = itemView.findViewById(R.id.right_language_text_1);
            right_language_text_2 = itemView.findViewById(R.id.right_language_text_2);
            right_voice_layout = itemView.findViewById(R.id.right_voice_layout);
            right_translation_image_2 = itemView.findViewById(R.id.right_translation_image_2);
            progressBar_speech_right = itemView.findViewById(R.id.progressBar_speech_right);
            right_voice_layout_pro = itemView.findViewById(R.id.right_voice_layout_pro);
            right_word_dictionary = itemView.findViewById(R.id.right_word_dictionary);
        }
    }


    public MainAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2. getItemViewType never returns another
        // value.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case ITEM_TYPE_ONE:
                // Inflated with no parent, so the layout_ attributes on the row's root are not
                // applied.
                view = LayoutInflater.from(mContext).inflate(R.layout.left_item, null);
                holder = new ViewHolderLeft(view);
                break;
            case ITEM_TYPE_TWO:
                view = LayoutInflater.from(mContext).inflate(R.layout.right_item, null);
                holder = new ViewHolderRight(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps holders out of RecyclerView's recycled pool, so a holder that scrolls away is not
        // reused for another row.
        holder.setIsRecyclable(false);
        if (holder instanceof ViewHolderLeft) {
            bindViewHolderOne((ViewHolderLeft) holder, position);
        } else if (holder instanceof ViewHolderRight) {
            bindViewHolderTwo((ViewHolderRight) holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return typeList.size();
    }

    // 根据数据的position和对象判断的返回item类型
    @Override
    public int getItemViewType(int position) {
        //判断具体的子类，获得返回值
        if (typeList != null && typeList.size() > position) {
            // A value of 1 gives the left layout and 2 gives the right layout. Any other value, or
            // a position past the end, falls through to the left layout.
            if (typeList.get(position).getLeftAndRight() == 1) {//左侧布局
                return ITEM_TYPE_ONE;
            } else if (typeList.get(position).getLeftAndRight() == 2) {//右侧布局
                return ITEM_TYPE_TWO;
            }
        }
        return ITEM_TYPE_ONE;
    }

    /**
     * One animator is shared by every row. Each pending row's listener writes to its own holder
     * while that row is pending. A finished row that binds when no row is pending cancels it.
     */
    ValueAnimator valueAnimator;

    /**
     * The bounds check makes NO_POSITION (-1), which a holder reports after its row is removed,
     * count as not pending instead of throwing.
     */
    private boolean isPending(int position) {
        return position >= 0 && position < typeList.size() && TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&");
    }

    /**
     * Linear scan of the whole list, run each time a finished row binds.
     */
    private boolean hasPending() {
        for (int i = 0; i < typeList.size(); i++) {
            if (isPending(i)) return true;
        }
        return false;
    }

    // 处理子项类型一的数据
    private void bindViewHolderOne(ViewHolderLeft holder, int position) {
        if (TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&")) {
            // Created and started only once while pending rows exist. Each 0→3 pass takes 800 ms
            // and repeats until it is cancelled.
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                //设定无限循环
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                valueAnimator.start();
            }
            //添加更新监听
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // Uses the holder's current adapter position, not the bind-time position. Once
                    // the row's text is no longer "&&&&&", the listener stops writing even though
                    // it is still registered.
                    if (isPending(holder.getAdapterPosition())) {
                        // Example: an animated value of 2 gives " " + " . . .".
                        holder.input_translated_language_1.setText(" " + dotText[value % dotText.length]);
                    }
                }
            });
            holder.progressBar_speech.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the row keeps its height while it waits.
            holder.play_source_voice_layout.setVisibility(View.INVISIBLE);
        } else {
            // Cancels only when no row anywhere is pending. A finished row that binds while
            // another row still waits leaves the dots running.
            if (valueAnimator != null && !hasPending()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            // Matches the full, untruncated afterLanguage as a substring of hornlist. When there
            // is no match, both speaker icons are hidden.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                holder.play_source_voice_image_2.setVisibility(View.INVISIBLE);
                holder.play_source_voice_image_1.setVisibility(View.GONE);
            } else {
                // When voiceStatus is true, image 2 is gone for type 0 and visible otherwise. When
                // it is false, image 2 keeps whatever visibility it had before.
                if (typeList.get(position).isVoiceStatus())
                    if (type == 0) {
                        holder.play_source_voice_image_2.setVisibility(View.GONE);
                    } else {
                        holder.play_source_voice_image_2.setVisibility(typeList.get(position).isVoiceStatus() ? View.VISIBLE : View.INVISIBLE);
                    }
                if (type == 0) {
                    holder.play_source_voice_image_1.setVisibility(View.GONE);
                } else {
                    holder.play_source_voice_image_1.setVisibility(View.VISIBLE);
                }

            }

            // Shortened to the first two characters for the dictionary check below, so "en-US"
            // becomes "en". Shorter values are kept as they are.
            String afterLanguage = typeList.get(position).getAfterLanguage();
            String inputLanguage = typeList.get(position).getInputLanguage();
            if (afterLanguage.length() > 2) {
                afterLanguage = afterLanguage.substring(0, 2);
            }
            if (inputLanguage.length() > 2) {
                inputLanguage = inputLanguage.substring(0, 2);
            }
            Log.e("zsy", typeList.get(position).getAfterLanguage());
            holder.progressBar_speech.setVisibility(View.GONE);
            holder.input_translated_language_2.setVisibility(View.VISIBLE);
            // The recognised source text goes on the first line and the translation on the second,
            // which replaces any waiting dots.
            holder.input_translated_language_1.setText(typeList.get(position).getInputText());
            holder.input_translated_language_2.setText(typeList.get(position).getAfterText());

            // Opens WordLearningActivity with the translation in the "content" extra. The text is
            // read from typeList at click time, using the bind-time position.
            holder.left_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开单词学习界面
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            // The copy button is shown and wired only for recognised speech. For the failure text,
            // this method does not change its visibility.
            if (!TextUtils.equals(typeList.get(position).getInputText(), "语音无法被识别") ) {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard receives the translation, not the source text. A brief
                        // confirmation dialog follows.
                        ClipData clip = ClipData.newPlainText("Label", typeList.get(position).getAfterText());
                        clipboard.setPrimaryClip(clip);
                        copydialog();
                    }
                });
            }
            // Failure rows replace the translation with a hint in smaller grey text and hide both
            // the dictionary link and the voice area.
            if (TextUtils.equals(typeList.get(position).getInputText(), "语音无法被识别")) {
                holder.left_word_dictionary.setVisibility(View.GONE);
                holder.play_source_voice_layout.setVisibility(View.INVISIBLE);
                holder.input_translated_language_2.setText("请确保网络稳定和讲话清晰并继续尝试");
                holder.input_translated_language_2.setTextSize(12);
                holder.input_translated_language_2.setTextColor(mContext.getColor(R.color.me_fragment_color));
            } else {
                // Size and colour are set again here because the same holder may have shown the
                // failure style on an earlier bind.
                holder.input_translated_language_2.setTextSize(14);
                holder.input_translated_language_2.setTextColor(mContext.getColor(R.color.black));
                // Both languages must be "zh" or "en". The non-short-circuit | and & give the same
                // result here. Example: input "en", after "zh" gives true; after "ja" gives false.
                boolean language_en_zh = (TextUtils.equals(afterLanguage, "zh") | TextUtils.equals(afterLanguage, "en")) & ((TextUtils.equals(inputLanguage, "zh") | TextUtils.equals(inputLanguage, "en")));
                if (language_en_zh) {
                    holder.left_word_dictionary.setVisibility(View.VISIBLE);
                } else {
                    holder.left_word_dictionary.setVisibility(View.GONE);
                }
                holder.play_source_voice_layout.setVisibility(View.VISIBLE);
            }
            // With type 0 no handler is attached, so taps on the voice area do nothing.
            if (type != 0) {
                // The first handler runs on a double tap and the second on a single tap, as their
                // log tags show. Both clear voiceStatus and hide image 2 before the listener is
                // called. Each returns null to satisfy the Kotlin function type.
                ViewExtKt.addTouchListener(holder.play_source_voice_layout, view -> {
                    holder.play_source_voice_image_2.setVisibility(View.GONE);
                    typeList.get(position).setVoiceStatus(false);

                    if (recyclerView != null && listener != null) {
                        Log.d("@@@", "play_source_voice：双击");
                        listener.onDoubleClick(recyclerView, view, position, typeList.get(position));
                    }

                    return null;
                }, view -> {
                    holder.play_source_voice_image_2.setVisibility(View.GONE);
                    typeList.get(position).setVoiceStatus(false);

                    if (recyclerView != null && listener != null) {
                        Log.d("@@@", "play_source_voice：单击");
                        listener.onChildClick(recyclerView, view, position, typeList.get(position));
                    }

                    return null;
                });
            }
        }

    }


    // 处理子项类型二的数据。
    private void bindViewHolderTwo(ViewHolderRight holder, int position) {
        // Pending right row. It uses the same marker and shared animator as the left row.
        if (TextUtils.equals(typeList.get(position).getAfterText(), "&&&&&")) {
            //显示翻译等待动画
            holder.progressBar_speech_right.setVisibility(View.VISIBLE);
            // The dictionary link is hidden as well while the row waits, which the left row does
            // not do.
            holder.right_voice_layout.setVisibility(View.INVISIBLE);
            holder.right_word_dictionary.setVisibility(View.GONE);
            // Unlike the left branch, creating the animator does not start it. start() below is
            // called on every pending right bind.
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(800);
                //设定无限循环
                valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            //添加更新监听
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    //更新文本
                    if (isPending(holder.getAdapterPosition())) {
                        // Writes the dots into the source-text line, which is overwritten by the
                        // real input text once the row finishes.
                        holder.right_language_text_1.setText(" " + dotText[value % dotText.length]);
                    }
                }
            });
            valueAnimator.start();
        } else {
            // Same rule as the left row: the animator stops only when no row is pending.
            if (valueAnimator != null && !hasPending()) {
                valueAnimator.cancel();
                valueAnimator = null;
            }


            String afterLanguage = typeList.get(position).getAfterLanguage();
            if (afterLanguage.length() > 2) {
                afterLanguage = afterLanguage.substring(0, 2);
            }
            String inputLanguage = typeList.get(position).getInputLanguage();
            if (inputLanguage.length() > 2) {
                inputLanguage = inputLanguage.substring(0, 2);
            }


            // Full-string substring match against hornlist, as on the left row. When there is no
            // match, both icons are gone.
            if (hornlist.indexOf(typeList.get(position).getAfterLanguage()) == -1) {
                holder.right_translation_image_1.setVisibility(View.GONE);
                holder.right_translation_image_2.setVisibility(View.GONE);
            } else {
                // Icon 1 is shown for any speech-capable language regardless of type. Icon 2
                // becomes visible only when voiceStatus is true and is otherwise left unchanged.
                holder.right_translation_image_1.setVisibility(View.VISIBLE);
                if (typeList.get(position).isVoiceStatus()) {
                    holder.right_translation_image_2.setVisibility(View.VISIBLE);
                }
            }

            //隐藏翻译等待动画
            holder.progressBar_speech_right.setVisibility(View.GONE);
            holder.right_language_text_2.setVisibility(View.VISIBLE);
            holder.right_language_text_1.setText(typeList.get(position).getInputText());
            holder.right_language_text_2.setText(typeList.get(position).getAfterText());
            holder.right_word_dictionary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开单词学习界面
                    mContext.startActivity(new Intent(mContext, WordLearningActivity.class).putExtra("content", typeList.get(position).getAfterText()));
                }
            });
            // As on the left row, failed recognition is marked in inputText.
            if (!TextUtils.equals(typeList.get(position).getInputText(), "语音无法被识别") ) {
                holder.copy_button.setVisibility(View.VISIBLE);
                holder.copy_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", typeList.get(position).getAfterText());
                        clipboard.setPrimaryClip(clip);
                        copydialog();
                    }
                });
            }
            // The failure style matches the left row: a grey 12sp hint, with no dictionary link
            // and a hidden voice area.
            if (TextUtils.equals(typeList.get(position).getInputText(), "语音无法被识别")) {
                holder.right_word_dictionary.setVisibility(View.GONE);
                holder.right_voice_layout.setVisibility(View.INVISIBLE);
                holder.right_language_text_2.setText("请确保网络稳定和讲话清晰并继续尝试");
                holder.right_language_text_2.setTextSize(12);
                holder.right_language_text_2.setTextColor(mContext.getColor(R.color.me_fragment_color));
            } else {
                holder.right_language_text_2.setTextSize(14);
                holder.right_language_text_2.setTextColor(mContext.getColor(R.color.black));
                // Same rule as the left row, using short-circuit operators: both two-letter codes
                // must be "en" or "zh".
                boolean language_en_zh = (TextUtils.equals(afterLanguage, "en") || TextUtils.equals(afterLanguage, "zh")) && (TextUtils.equals(inputLanguage, "en") || TextUtils.equals(inputLanguage, "zh"));
                if (language_en_zh) {
                    holder.right_word_dictionary.setVisibility(View.VISIBLE);
                } else {
                    holder.right_word_dictionary.setVisibility(View.GONE);
                }
                holder.right_voice_layout.setVisibility(View.VISIBLE);
            }
            // Attached whatever the type, unlike the left row. A double tap, then a single tap,
            // clears voiceStatus and makes icon 2 INVISIBLE rather than GONE.
            ViewExtKt.addTouchListener(holder.right_voice_layout, view -> {
                typeList.get(position).setVoiceStatus(false);
                holder.right_translation_image_2.setVisibility(View.INVISIBLE);

                if (recyclerView != null && listener != null) {
                    Log.d("@@@", "right_voice_layout：双击");
                    listener.onDoubleClick(recyclerView, view, position, typeList.get(position));
                }

                return null;
            }, view -> {
                typeList.get(position).setVoiceStatus(false);
                holder.right_translation_image_2.setVisibility(View.INVISIBLE);

                if (recyclerView != null && listener != null) {
                    Log.d("@@@", "right_voice_layout 单击");
                    listener.onChildClick(recyclerView, view, position, typeList.get(position));
                }

                return null;
            });


        }

    }

    /**
     * Shows a full-width copy_prompt_window dialog anchored to the top of the window, using
     * DialogTheme.
     */
    public void copydialog() {

        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(mContext, R.layout.copy_prompt_window, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取对话框的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体顶部弹出
        dialogWindow.setGravity(Gravity.TOP);
        //设置窗体宽高
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示对话框
        dialog.show();

        // Each call creates its own Timer, which cancels itself after dismissing the dialog at
        // 2000 ms so its background thread ends.
        Timer t = new Timer();
        //设定指定的时间time,此处为2000毫秒
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();//关闭dialog
                t.cancel();
            }
        }, 2000);
    }
}
