/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.RongExtensionManager): only what registering the app's extension module needs. */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the extension modules whose plugins the chat input bar shows. Starts with one
 * DefaultExtensionModule; the app may unregister it and register its own subclass.
 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<DefaultExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<DefaultExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public synchronized void registerExtensionModule(DefaultExtensionModule module) {
        if (module != null && !modules.contains(module)) modules.add(module);
    }

    public synchronized void unregisterExtensionModule(DefaultExtensionModule module) {
        modules.remove(module);
    }

    /** The plugins of every registered module for the conversation type, in registration order. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> out = new ArrayList<>();
        for (DefaultExtensionModule m : getExtensionModules()) {
            List<IPluginModule> ps = m.getPluginModules(type);
            if (ps != null) out.addAll(ps);
        }
        return out;
    }
}
