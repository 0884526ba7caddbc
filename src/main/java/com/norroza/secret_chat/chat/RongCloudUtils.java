/*
 * Static helpers around the RongCloud IM client. One routes incoming messages by CommandMessage
 * name; the other two deal with sending a video message. handleReceivedMessage returns false for
 * every message, whatever its content. The overload taking a context checks its arguments in order
 * and returns at the first failed check. The four-argument overload builds the video message and
 * sends it.
 */
package com.norroza.secret_chat.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;

import java.io.File;

public class RongCloudUtils {

    private static boolean isAddCollectClick;

    private static boolean isAddForwardClick;

    private static boolean isAddRecall;

    // 会话消息处理
    public static boolean handleReceivedMessage(Message message) {

        // Content that is not a CommandMessage skips the switch and goes straight to the false
        // return.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof CommandMessage) {
            CommandMessage commandMessage = (CommandMessage) messageContent;
            // getName() must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (commandMessage.getName()) {
                case "APPLY_FRIEND":                        // 请求添加好友
                    handleAddFriendMessage(commandMessage);
                    break;
                case "INVITE_FRIEND":                       // 同意加好友
                    handleApplyMessage();
                    break;
                case "DELETE_FRIEND":                       // 删除好友
                    handleDelContactMessage(commandMessage);
                    break;
                case "REQUIRE_IN":                          // 群聊申请
                    break;
                case "INVITE_IN":                           // 用户加入群齐聊
                    break;
                case "USER_OUT":                            // 用户退出群齐聊
                    break;
                case "UER_IN":// 用户接收
                    break;
            }
        }
        // Returns false whatever the content or command name.
        return false;
    }

    /**
     * 请求添加好友
     */
    public static void handleAddFriendMessage(CommandMessage commandMessage) {

    }

    /**
     * 同意添加好友
     */
    public static void handleApplyMessage() {

    }

    /**
     * 删除好友关系
     */
    public static void handleDelContactMessage(CommandMessage commandMessage) {
    }


    /**
     * 检查发送视频消息所需的参数
     *
     * @param context   content
     * @param firstPath 视屏文件第一帧的文件路径
     * @param videoPath 视频文件路径
     * @param width     视频宽度
     * @param height    视频高度
     * @param duration  视频时间
     * @param targetId  发往的会话的对象ID
     * @param type   发往的会话的类型
     */
    public static void sendVideoMessage(Context context, String firstPath, String videoPath, int width, int height, int duration, String targetId, Conversation.ConversationType type) {
        // Checks run in this order: empty frame path, missing frame file, empty video path, null
        // type, empty target id. Each failed check returns at once.
        if (TextUtils.isEmpty(firstPath)) {
            new RuntimeException("firstImgPath is null");
            return;
        }
        if (!(new File(firstPath)).exists()) {
            new RuntimeException("image file is null");
            return;
        }

        if (TextUtils.isEmpty(videoPath) || !(new File(firstPath)).exists()) {
            new RuntimeException("videoPath is null");
            return;
        }

        if (type == null) {
            new RuntimeException("ConversationType is null");
            return;
        }


        if (TextUtils.isEmpty(targetId)) {
            new RuntimeException("targetId is null");
            return;
        }
    }

    public static void sendVideoMessage(String image, String video, String targetId, Conversation.ConversationType type) {
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, VideoMessage.obtain(Uri.parse(video), Uri.parse(image))), "", "", (IRongCallback.ISendMessageCallback) null);
    }
}
