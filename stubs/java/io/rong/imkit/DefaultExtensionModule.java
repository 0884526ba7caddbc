/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.DefaultExtensionModule): only the members the app calls. */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the plugins of the chat input bar's "+" panel. Subclass and register the subclass with
 * RongExtensionManager to change them.
 */
public class DefaultExtensionModule {

    public DefaultExtensionModule() {
    }

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        // Only the image plugin is offered here; the SDK's default module also adds others, such
        // as its file plugin.
        plugins.add(new ImagePlugin());
        return plugins;
    }
}
