/*
 * RecyclerView adapter for a customer-service chat. It owns its message list: addData appends and
 * refreshes, and clear empties it. getItemViewType picks the left (system) or right (user) layout
 * from each message's getDisPlay value. Left rows show HTML content and an optional nested list of
 * suggested questions. Right rows show the current user's avatar and HTML content. Taps on a
 * suggested question are forwarded to this adapter's own listener.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.CustomerOnlineValues;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserCustomerAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM_VIEW_TYPE_LEFT = 1;//系统
    private static final int ITEM_VIEW_TYPE_RIGHT = 2;//用户
    private OnItemViewClickEvent onItemViewClickEvent;
    private int disPlay;
    private Context mContext;
    /**
     * Created empty in the constructor and changed only through addData and clear.
     */
    private List<CustomerOnlineValues> dataList;

    public UserCustomerAdapter(Context mContext) {
        this.mContext = mContext;
        this.dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Appends after the existing messages and redraws the whole list; the argument must not be
     * null.
     */
    public void addData(List<CustomerOnlineValues> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reads the adapter's own list, so an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public CustomerOnlineValues getItem(int pos) {
        return dataList.get(pos);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        CustomerOnlineValues values = dataList.get(position);
        // Only 1 selects the left layout; any other value, including 0, is shown as a user message
        // on the right.
        if (values.getDisPlay() == 1) {//1为系统 2为用户
            return ITEM_VIEW_TYPE_LEFT;
        } else {
            return ITEM_VIEW_TYPE_RIGHT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_VIEW_TYPE_LEFT://系统信息
                View viewLeft = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_online_left, parent, false);
                return new ViewHolderLeft(viewLeft);
            case ITEM_VIEW_TYPE_RIGHT://用户信息
                View viewRight = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_online_right, parent, false);
                return new ViewHolderRight(viewRight);
            default:
                // getItemViewType returns only 1 or 2, so this branch is not reached for items
                // from this adapter.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderLeft) {
            final ViewHolderLeft holderLeft = (ViewHolderLeft) holder;
            final CustomerOnlineValues values = dataList.get(position);
            if (values != null) {
                holderLeft.imgSyetemAvatar.setImageResource(R.mipmap.icon_customer);
                // Html.fromHtml renders tags in the content, so the text can carry formatting
                // markup.
                holderLeft.leftContent.setText(Html.fromHtml(values.getLeftContent()));
                holderLeft.leftContent.setBackgroundResource(R.drawable.bg_chat_left);

                // A new question adapter is built on every bind. The nested list is hidden when a
                // message has no questions, so a recycled holder does not keep the previous
                // message's questions.
                if (values.getQuestionList() != null && values.getQuestionList().size() > 0) {
                    UserCustomerQuestionAdapter questionAdapter = new UserCustomerQuestionAdapter(mContext, values.getQuestionList());
                    holderLeft.rvQuestion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    holderLeft.rvQuestion.setAdapter(questionAdapter);

                    holderLeft.rvQuestion.setVisibility(View.VISIBLE);
                    questionAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
                        @Override
                        public void clickEvent(int position) {
                            // The position passed on is the index within that message's question
                            // list, not within the chat list. This inner parameter hides the outer
                            // bind position.
                            onItemViewClickEvent.clickEvent(position);
                        }
                    });
                } else {
                    holderLeft.rvQuestion.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ViewHolderRight) {
            final ViewHolderRight holderRight = (ViewHolderRight) holder;
            final CustomerOnlineValues values = dataList.get(position);
            if (values != null) {
                // The avatar comes from UserUtils for every right-hand row, not from the message.
                // The same drawable serves as placeholder and error image.
                Glide.with(mContext)
                        .asBitmap()
                        .load(UserUtils.getUserAvatar())
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar)
                        .into(holderRight.imgUserAvatar);

                holderRight.rightContent.setText(Html.fromHtml(values.getRightContent()));
                holderRight.rightContent.setBackgroundResource(R.drawable.bg_chat_right);
            }
        }
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    /**
     * Caches the left layout's views once per holder so binding avoids repeated findViewById
     * calls.
     */
    class ViewHolderLeft extends RecyclerView.ViewHolder {
        CircleImageView imgSyetemAvatar;
        TextView leftContent;
        RecyclerView rvQuestion;

        public ViewHolderLeft(@NonNull View itemView) {
            super(itemView);
            imgSyetemAvatar = itemView.findViewById(R.id.img_sys_avatar);
            leftContent = itemView.findViewById(R.id.tv_left_content);
            rvQuestion = itemView.findViewById(R.id.rv_question);
        }
    }

    /**
     * Cache for the right layout's avatar and text views.
     */
    class ViewHolderRight extends RecyclerView.ViewHolder {
        CircleImageView imgUserAvatar;
        TextView rightContent;

        public ViewHolderRight(@NonNull View itemView) {
            super(itemView);
            imgUserAvatar = itemView.findViewById(R.id.img_user_avatar);
            rightContent = itemView.findViewById(R.id.tv_right_content);
        }
    }
}
