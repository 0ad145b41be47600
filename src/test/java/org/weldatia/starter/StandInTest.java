package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/** Enables RacesPlugin on a new stand-in server, from plugin.yml, and runs server lines on it. */
abstract class StandInTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    StandInServer server;

    @BeforeEach
    void enable() throws Exception {
        server = new StandInServer(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Runs the lines and returns what they printed; a fault in the plug-in fails the test. */
    String run(String... lines) {
        output.reset();
        for (String line : lines) server.handle(line);
        String printed = output.toString(StandardCharsets.UTF_8);
        assertFalse(printed.contains("error:") || printed.contains("usage:"), printed);
        return printed;
    }

    Player player(String name) {
        return server.player(name);
    }

    /** Puts a special item into the player's first free slot, the held one when the hand is empty. */
    void give(String name, ItemStack item) {
        player(name).getInventory().addItem(item);
    }
}
