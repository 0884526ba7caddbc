/*
 * Chooses the plugins offered in the chat input extension for a given conversation type. Image,
 * short video and location plugins are offered for every type, and the gift plugin only for
 * private chats.
 */
package com.norroza.secret_chat.chat;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.LocationPlugin;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 融云扩展模块重写
 */

public class RongExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list and new plugin objects are built on each call, so each GiftPlugin returned
        // keeps its own dialog and gift state.
        List<IPluginModule> pluginModules = new ArrayList();
        // 图片
        ImagePlugin imagePlugin = new ImagePlugin();
        pluginModules.add(imagePlugin);
        // 视频
        SightPlugin sightPlugin = new SightPlugin();
        pluginModules.add(sightPlugin);
        // 位置
        LocationPlugin locationPlugin = new LocationPlugin();
        pluginModules.add(locationPlugin);
        // The gift plugin is added last, after the three shared plugins, and only when the type is
        // PRIVATE.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // 赠送礼物
            GiftPlugin givePrisePlugin = new GiftPlugin();
            pluginModules.add(givePrisePlugin);
        }
        return pluginModules;
    }

}
