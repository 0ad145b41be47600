// Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, Plugin owner) {
        super(name);
        this.usage = usage;
        this.owner = owner;
    }

    public Plugin getPlugin() {
        return owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** A command with no executor, or whose executor returns false, answers with its usage. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done;
        try {
            done = executor != null && executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Unhandled exception executing command '" + label + "'", e);
        }
        if (!done && usage != null) sender.sendMessage(usage);
        return done;
    }
}
