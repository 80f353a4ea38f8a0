/*
 * Shows speech-to-text results, one row per RealTimeBean. Each row has the audio length, the
 * recognized text or a spinner while recognition is pending, a tap area that plays the recording
 * with an animated icon, and copy and share buttons for the text. The adapter owns typeList:
 * setData replaces its contents, addData appends and clean empties it, and each of these redraws
 * every row, while setRead changes an entry without redrawing. Every bound holder is marked
 * non-recyclable, so the handlers and visibility changes made in a bind stay with that row and its
 * captured position.
 */
package com.quasalor.pt.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalor.pt.R;
import com.quasalor.pt.bean.RealTimeBean;
import com.quasalor.pt.utils.LocalShareUtil;
import com.quasalor.pt.utils.MediaManager;
import com.wzq.mvvmsmart.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tech.oom.idealrecorder.utils.Log;

public class SpeechToTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public List<RealTimeBean> typeList = new ArrayList<>();

    public SpeechToTextAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter until setData is called again.
     */
    public void setData(List<RealTimeBean> list) {
        typeList.clear();
        typeList.addAll(list);
        notifyDataSetChanged();
    }

    public void clean() {
        typeList.clear();
        notifyDataSetChanged();
    }

    public void addData(RealTimeBean bean) {
        typeList.add(bean);
        notifyDataSetChanged();

    }
    /**
     * Updates the entry in place without notifying, so the row keeps its current look until it is
     * bound again; an out-of-range position throws IndexOutOfBoundsException.
     */
    public void setRead(int position,String isRead){
         typeList.get(position).setLANGUAGEREADING(isRead);

    }

    private MainAdapter.OnChildClickListener listener;

    public void setOnChildClickListener(MainAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private RecyclerView recyclerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters declared on the layout's root are not
        // applied; every row uses ViewHolderLeft whatever the view type.
        View v = LayoutInflater.from(mContext).inflate(R.layout.speech_left_item, null);
        return new ViewHolderLeft(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder from being reused for another position, which the click handlers
        // depend on because they capture both position and holder.
        holder.setIsRecyclable(false);
        bindViewHolderOne((ViewHolderLeft) holder, position);

    }

    @Override
    public int getItemCount() {
        return typeList.size();
    }


    private void bindViewHolderOne(ViewHolderLeft holder, int position) {
        // Returns without touching the views when the list is empty or the entry is null.
        if (typeList.size() == 0 || position > typeList.size() || typeList.get(position) == null) {
            return;
        }
        // The duration is followed by a closing double-quote sign, e.g. 12 is shown as 12”.
        holder.play_source_voice_text_2.setText(typeList.get(position).getAudioTime() + "”");

        // An after-text equal to "&&&&&" marks a result still in progress: the spinner shows and
        // the text view is hidden. Any other value shows the text, and a null after-text throws
        // here.
        if (typeList.get(position).getAfterText().equals("&&&&&")) {
            holder.progressBar_speech.setVisibility(View.VISIBLE);
            holder.speech_item_text_1.setVisibility(View.GONE);
        } else {
            holder.progressBar_speech.setVisibility(View.GONE);
            holder.speech_item_text_1.setVisibility(View.VISIBLE);
            // The unrecognized-speech message is drawn in the title color; other text keeps
            // whatever color the view already has.
            if (typeList.get(position).getAfterText().equals("语音无法被识别")) {
                holder.speech_item_text_1.setText(typeList.get(position).getAfterText());
                holder.speech_item_text_1.setTextColor(mContext.getColor(R.color.color_title));
            } else {
                holder.speech_item_text_1.setText(typeList.get(position).getAfterText());
            }
        }
        Log.e("zsy", "状态=" + typeList.get(position).isVoiceStatus());
        // This method only ever hides the unplayed-status indicator; it never makes it visible
        // again.
        if (!typeList.get(position).isVoiceStatus()) {
            holder.play_source_voice_status_1.setVisibility(View.INVISIBLE);
        }
        holder.ispeech_to_text_voice_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is marked played and its indicator hidden as soon as playback starts,
                // not when it ends.
                typeList.get(position).setVoiceStatus(false);
                // The background must be an animation-list drawable, since the next line casts it
                // to AnimationDrawable before starting the frames.
                holder.voice_play_image.setBackgroundResource(R.drawable.anim_list);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.voice_play_image.getBackground();
                animationDrawable.start();
                holder.play_source_voice_status_1.setVisibility(View.INVISIBLE);
                MediaManager.playSound(typeList.get(position).getAudioPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Skips the update if the list was emptied or shrank below this position
                        // during playback.
                        if (position < typeList.size()) {
                            typeList.get(position).setVoiceStatus(false);
                        }
                        // Swapping in the static icon replaces the animated background once the
                        // sound has finished.
                        holder.voice_play_image.setBackgroundResource(R.mipmap.voice_play);
                    }
                });
            }
        });
        holder.copy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard =
                        (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
//创建一个新的文本clip对象
                ClipData clip = ClipData.newPlainText("Label", typeList.get(position).getAfterText());
//把clip对象放在剪切板中
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("已复制到粘贴板");

            }
        });
        holder.share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity here; any other Context makes this cast throw
                // ClassCastException.
                LocalShareUtil.shareText((Activity) mContext, typeList.get(position).getAfterText(), "");
            }
        });

    }


    class ViewHolderLeft extends RecyclerView.ViewHolder {
        private ImageView play_source_voice_status_1;
        private TextView play_source_voice_text_2;
        private TextView speech_item_text_1;
        private RelativeLayout ispeech_to_text_voice_bottom;
        private LinearLayout copy_button;
        private LinearLayout share_button;
        private ImageView voice_play_image;
        private ProgressBar progressBar_speech;


        public ViewHolderLeft(View v) {
            super(v);
            ispeech_to_text_voice_bottom = v.findViewById(R.id.ispeech_to_text_voice_bottom);
            play_source_voice_status_1 = v.findViewById(R.id.play_source_voice_status_1);
            play_source_voice_text_2 = v.findViewById(R.id.play_source_voice_text_2);
            speech_item_text_1 = v.findViewById(R.id.speech_item_text_1);
            copy_button = v.findViewById(R.id.copy_button);
            share_button = v.findViewById(R.id.share_button);
            voice_play_image = v.findViewById(R.id.voice_play_image);
            progressBar_speech = v.findViewById(R.id.progressBar_speech);
        }
    }

    public interface OnChildClickListener {

        /**
         * 声明一个点击子项的方法，参数为父项RecyclerView、当前点击的itemView、当前点击的item的位置
         */
        void onChildClick(RecyclerView parent, View view, int position, RealTimeBean typeBean);
    }
}
